/*
 * Checks the converters that turn one ring day into stored rows. HeartRateConverter folds 288
 * five-minute readings into 48 half-hour averages and records the day's minimum, maximum and
 * average. The HRV and temperature converters are run on a day that was only partly measured.
 * SleepConverter builds a night or a nap row from sleep stages, which the stage and sleep helpers
 * assemble for the last two tests.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.chart2.JsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * What the Today cards show rests on how the ring's day is turned into rows: five-minute heart
 * rates into half hours with the day's range, and sleep stages into one night or a nap.
 */
@RunWith(RobolectricTestRunner.class)
public class RingDayConvertersTest {

    /**
     * MORNING is 07:00 and EVENING is 21:00 on the evening before. The sleep test compares how
     * these two sync times change the date a night is stored under.
     */
    private static final Date MORNING = new GregorianCalendar(2024, Calendar.MAY, 15, 7, 0).getTime();
    private static final Date EVENING = new GregorianCalendar(2024, Calendar.MAY, 14, 21, 0).getTime();

    @Test
    public void aHalfHourShowsTheAverageOfItsReadingsAndMissedReadingsCountForNothing() {
        // The 288 slots make a day of five-minute steps, so half hour h covers slots 6h to 6h+5.
        // Slots 0 and 2 fall in the first half hour and slot 12 in the third. Zero slots are left
        // out of the mean, so (60 + 71) / 2 = 65.5 shows as 66 rather than 131 / 6.
        List<Integer> fiveMinutes = new ArrayList<>(Collections.nCopies(288, 0));
        fiveMinutes.set(0, 60);
        fiveMinutes.set(2, 71);
        fiveMinutes.set(12, 90);
        TimingHeartRateEntity day = HeartRateConverter.toTimingHeartRateEntity(
                new CRPHeartRateInfo(CRPHistoryDay.TODAY, fiveMinutes));

        List<Float> halfHours = JsonUtils.fromJsonList(day.getHeartRate(), Float[].class);
        assertEquals(48, halfHours.size());
        assertEquals(Arrays.asList(66f, 0f, 90f, 0f), halfHours.subList(0, 4));
        assertEquals(60, (int) day.getMinHeartRate());
        assertEquals(90, (int) day.getMaxHeartRate());
        // Over the day the three readings give 221 / 3 = 73.7, which is stored as 73. The zero
        // slots set neither the minimum of 60 nor the maximum of 90.
        assertEquals(73, (int) day.getAverage());
    }

    @Test
    public void aHalfHourEndingInSlotsNotYetMeasuredStillShowsItsAverage() {
        // Today's day so far: readings in the first half hour's first five slots, then the
        // slots still to come, which the ring's parsers leave null.
        List<Integer> beats = new ArrayList<>(Collections.nCopies(288, (Integer) null));
        List<Integer> hrv = new ArrayList<>(Collections.nCopies(288, (Integer) null));
        List<Float> temperatures = new ArrayList<>(Collections.nCopies(288, (Float) null));
        // Only slots 0 to 4 hold data, so the first half hour averages 60 to 64 into 62. The
        // second half hour is all null and must read 0 for heart rate, HRV and temperature alike.
        for (int i = 0; i < 5; i++) {
            beats.set(i, 60 + i);
            hrv.set(i, 45);
            temperatures.set(i, 36.5f);
        }
        TimingHeartRateEntity heartRate = HeartRateConverter.toTimingHeartRateEntity(new CRPHeartRateInfo(CRPHistoryDay.TODAY, beats));
        assertEquals(Arrays.asList(62f, 0f), JsonUtils.fromJsonList(heartRate.getHeartRate(), Float[].class).subList(0, 2));
        TimingHrvEntity dayHrv = HrvConverter.toTimingHrvEntity(new CRPTimingHrvInfo(CRPHistoryDay.TODAY, hrv));
        assertEquals(Arrays.asList(45f, 0f), JsonUtils.fromJsonList(dayHrv.getHrvStr(), Float[].class).subList(0, 2));
        TimingTemperatureEntity skin = TemperatureConverter.toTemperatureEntity(new CRPHistoryTempInfo(CRPHistoryDay.TODAY, temperatures));
        assertEquals(Arrays.asList(36.5f, 0f), JsonUtils.fromJsonList(skin.getSkinTemperatureStr(), Float[].class).subList(0, 2));
    }

    private static CRPSleepInfo.DetailBean stage(int type, int start, int end) {
        CRPSleepInfo.DetailBean stage = new CRPSleepInfo.DetailBean();
        stage.setType(type);
        stage.setStartTime(start);
        stage.setEndTime(end);
        // Stage length in minutes wraps past midnight, so 1390 to 30 gives 1440 + 30 - 1390 = 80.
        stage.setTotalTime(end >= start ? end - start : 1440 + end - start);
        return stage;
    }

    private static CRPSleepInfo sleep(int total, CRPSleepInfo.DetailBean... stages) {
        CRPSleepInfo sleep = new CRPSleepInfo();
        sleep.setTotalTime(total);
        sleep.setLightTime(total);
        sleep.setDetails(Arrays.asList(stages));
        return sleep;
    }

    @Test
    public void aNightOverMidnightIsOneSleepOfTheMorningWithItsLikeStagesJoined() {
        // 23:10 to 06:40: light, light again, deep, light.
        CRPSleepInfo night = sleep(450, stage(1, 1390, 30), stage(1, 30, 60), stage(2, 60, 180), stage(1, 180, 400));
        // Times are in minutes after midnight: 1390 is 23:10 and 400 is 06:40. Sleep type 0 marks
        // the main sleep, which is dated at the morning sync time.
        SleepEntity morning = SleepConverter.createSleepEntity(night, false, MORNING, null);
        assertEquals(1390, (int) morning.getFallAsleepTime());
        assertEquals(400, (int) morning.getWakeUpTime());
        assertEquals(0, (int) morning.getSleepType());
        assertEquals(MORNING, morning.getDate());
        List<SleepTimeDistributionModel.DetailBean> stages =
                JsonUtils.fromJson(morning.getDetail(), SleepTimeDistributionModel.class).getDetail();
        // The first two light stages meet at minute 30 and merge into one stage of 80 + 30 = 110
        // minutes, from 23:10 to 01:00. That leaves three stages: light, deep, light.
        assertEquals(3, stages.size());
        assertEquals("23:10", stages.get(0).getStart());
        assertEquals("01:00", stages.get(0).getEnd());
        assertEquals(110, stages.get(0).getTotal());

        // Synced in the evening, the night belongs to the next day.
        SleepEntity evening = SleepConverter.createSleepEntity(night, false, EVENING, null);
        // Synced in the evening, the same night is dated at the midnight that starts the next day
        // rather than at the sync moment.
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 15).getTime(), evening.getDate());
    }

    @Test
    public void shortGoMoreSleepIsANapAndAStageListShorterThanItsTotalIsDropped() {
        CRPHistorySleepTimeInfo time = new CRPHistorySleepTimeInfo(1715760000L, 1715760000L);
        // With the GoMore flag set, a 90-minute sleep is stored as type 2 with its length as nap
        // time, while a 240-minute sleep stays type 0.
        SleepEntity nap = SleepConverter.createSleepEntity(sleep(90, stage(1, 780, 870)), true, MORNING, time);
        assertEquals(2, (int) nap.getSleepType());
        assertEquals(90, (int) nap.getNapTime());
        SleepEntity night = SleepConverter.createSleepEntity(sleep(240, stage(1, 0, 240)), true, MORNING, time);
        assertEquals(0, (int) night.getSleepType());

        // Without GoMore, a total of 300 minutes whose stages add up to only 240 yields no entity
        // at all.
        assertNull(SleepConverter.createSleepEntity(sleep(300, stage(1, 0, 240)), false, MORNING, null));
    }
}
