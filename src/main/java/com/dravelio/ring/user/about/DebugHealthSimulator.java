/*
 * Fabricates one day of health records for debugging and writes them to the local stores. generate
 * picks one builder per Type. The four timing metrics each draw 48 random samples, take min, max
 * and average from the non-zero ones, store the samples as JSON and tag the row with the address
 * "debug-simulator". Before writing, each looks up today's row by its start-of-day date and reuses
 * that row's id. Sleep instead builds a fixed 480-minute night split into stages, plus a
 * segment-by-segment timeline.
 */
package com.dravelio.ring.user.about;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.convert.HeartRateConverter;

import app.dao.BloodOxygenRepository;
import app.dao.HeartRateRepository2;
import app.dao.SleepRepository;
import app.dao.TimingHrvDao;
import app.dao.TimingStressDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.util.DateUtils;

import app.chart2.JsonUtils;

public abstract class DebugHealthSimulator {

    public enum Type { SLEEP, HEART_RATE, HRV, BLOOD_OXYGEN, STRESS }

    /**
     * Unseeded and shared by every generator, so each run produces different values.
     */
    private static final Random random = new Random();

    /**
     * Appends one segment of total minutes beginning at start and returns its end minute, so calls
     * can be chained with each end becoming the next start. The start and end strings wrap past
     * midnight through formatTime, while total keeps the raw length.
     */
    private static int addDetail(List<SleepTimeDistributionModel.DetailBean> detail, int start, int total, int type) {
        int end = start + total;
        SleepTimeDistributionModel.DetailBean d = new SleepTimeDistributionModel.DetailBean();
        d.setStart(formatTime(start));
        d.setEnd(formatTime(end));
        d.setTotal(total);
        d.setType(type);
        detail.add(d);
        return end;
    }

    // 48 random samples in [min, max], with zeroCount random slots set to 0
    private static List<Integer> generateSamples(int min, int max, int zeroCount) {
        List<Integer> data = new ArrayList<>(48);
        for (int i = 0; i < 48; i++) {
            // nextInt(max - min + 1) + min can reach both bounds, e.g. 92..100 gives nine possible
            // values.
            data.add(random.nextInt(max - min + 1) + min);
        }
        // Each zero slot is drawn on its own, so two draws can land on the same index and leave
        // fewer than zeroCount zeros.
        for (int i = 0; i < zeroCount; i++) {
            data.set(random.nextInt(data.size()), 0);
        }
        return data;
    }

    /**
     * Builds nine segments: five fixed opening segments, then the rest of each stage. The
     * remainder lines pair type 1 with light, 2 with deep, 3 with REM and 0 with awake. Each
     * remainder must be non-negative, which needs deep ≥ 70, light ≥ 160, rem ≥ 45 and awake ≥ 15.
     */
    private static SleepTimeDistributionModel buildSleepModel(
            int start, int deep, int light, int rem, int awake) {

        SleepTimeDistributionModel model = new SleepTimeDistributionModel();
        List<SleepTimeDistributionModel.DetailBean> detail = new ArrayList<>();

        // Example from 23:10 (1390): 1390 + 40 = 1430 gives "23:50", and the next end, 1500, wraps
        // to 60, which gives "01:00".
        start = addDetail(detail, start, 40, 1);
        start = addDetail(detail, start, 70, 2);
        start = addDetail(detail, start, 15, 0);
        start = addDetail(detail, start, 120, 1);
        start = addDetail(detail, start, 45, 3);

        // the remaining minutes of each stage
        start = addDetail(detail, start, deep - 70, 2);
        // Light already got 40 + 120 = 160 minutes above, deep 70, REM 45 and awake 15. These
        // remainders make each type's total equal its argument, so the timeline spans deep + light
        // + rem + awake minutes.
        start = addDetail(detail, start, light - 160, 1);
        start = addDetail(detail, start, rem - 45, 3);
        // The returned end is not needed. With generateSleep's 480-minute total it is 1390 + 480 =
        // 1870, which formats as "07:10" (1870 % 1440 = 430).
        addDetail(detail, start, awake - 15, 0);

        model.setDetail(detail);
        return model;
    }

    private static String formatTime(int minutes) {
        // Folds values of a day or more back into one day. Locale.US keeps the digits ASCII
        // whatever the device locale.
        minutes = minutes % (24 * 60);
        int hour = minutes / 60;
        int min = minutes % 60;
        return String.format(Locale.US, "%02d:%02d", hour, min);
    }

    public static void generate(Type type) {
        // There is no default branch. A null type throws NullPointerException at the switch.
        switch (type) {
            case SLEEP:       generateSleep(); break;
            case HEART_RATE:  generateHeartRate(); break;
            case HRV:         generateHrv(); break;
            case BLOOD_OXYGEN: generateBloodOxygen(); break;
            case STRESS:      generateStress(); break;
        }
    }

    private static void generateBloodOxygen() {
        // The zeroed slots stay in the stored series, but computeStats skips them, so they do not
        // affect min, max or average.
        List<Integer> data = generateSamples(92, 100, 6);
        int[] stats = computeStats(data);

        TimingBloodOxygenEntity entity = new TimingBloodOxygenEntity();
        entity.setDate(currentDate());
        entity.setUpdateDate(new Date());
        entity.setBloodOxygenStr(JsonUtils.toJson(data));
        entity.setMin(stats[0]);
        entity.setMax(stats[1]);
        entity.setAverage(stats[2]);
        entity.setAddress("debug-simulator");

        BloodOxygenRepository repo = BloodOxygenRepository.getInstance();
        // When today already has a row, its id is copied onto the new entity before insert, so the
        // write carries that row's id.
        TimingBloodOxygenEntity exist = repo.getByDate(entity.getDate());
        if (exist != null) {
            entity.setId(exist.getId());
        }
        repo.insert(entity);
    }

    private static void generateHeartRate() {
        List<Integer> data = generateSamples(58, 112, 8);
        int[] stats = computeStats(data);

        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        entity.setDate(currentDate());
        entity.setUpdateDate(new Date());
        entity.setHeartRate(JsonUtils.toJson(data));
        entity.setMinHeartRate(stats[0]);
        entity.setMaxHeartRate(stats[1]);
        entity.setAverage(stats[2]);

        // Receives the raw samples, zeros included, and a fixed 1800.0F argument. The five
        // returned counts are stored by index in this order.
        int[] zones = HeartRateConverter.countHeartRateZones(data, 1800.0F);
        entity.setLightCount(zones[0]);
        entity.setWeightCount(zones[1]);
        entity.setAerobicCount(zones[2]);
        entity.setAnaerobicCount(zones[3]);
        entity.setMaxCount(zones[4]);
        entity.setAddress("debug-simulator");

        HeartRateRepository2 repo = HeartRateRepository2.getInstance();
        TimingHeartRateEntity exist = repo.getByDate(entity.getDate());
        if (exist != null) {
            entity.setId(exist.getId());
        }
        repo.insert(entity);
    }

    private static void generateHrv() {
        List<Integer> data = generateSamples(35, 125, 10);
        int[] stats = computeStats(data);

        TimingHrvEntity entity = new TimingHrvEntity();
        entity.setDate(currentDate());
        entity.setUpdateDate(new Date());
        entity.setHrvStr(JsonUtils.toJson(data));
        // The average was already truncated by integer division before the float cast, e.g. a sum
        // of 250 over 3 samples is stored as 83.0.
        entity.setMin((float) stats[0]);
        entity.setMax((float) stats[1]);
        entity.setAverage((float) stats[2]);
        entity.setAddress("debug-simulator");

        TimingHrvDao dao = TimingHrvDao.getInstance();
        TimingHrvEntity exist = dao.findByDay(entity.getDate());
        if (exist != null) {
            entity.setId(exist.getId());
        }
        dao.save(entity);
    }

    private static void generateSleep() {
        Date date = DateUtils.getStartOfDay(new Date());

        Date updateDate = new Date();

        // Ranges are awake 35..49, deep 115..134 and rem 70..89. That puts light in 208..260, and
        // the four stages always total 480 minutes, the span from 23:10 to 07:10.
        int awake = 35 + random.nextInt(15);
        int deep = 115 + random.nextInt(20);
        int rem = 70 + random.nextInt(20);
        int light = 480 - awake - deep - rem;

        int fallAsleepTime = 23 * 60 + 10;   // 23:10
        int wakeUpTime = 7 * 60 + 10;        // 07:10

        SleepEntity entity = new SleepEntity();
        entity.setDate(date);
        entity.setUpdateDate(updateDate);
        entity.setFallAsleepTime(fallAsleepTime);
        entity.setWakeUpTime(wakeUpTime);
        entity.setDeep(deep);
        entity.setLight(light);
        entity.setRem(rem);
        entity.setAwake(awake);
        // Equals (480 - awake) / 480, e.g. awake 40 gives 440 / 480 ≈ 0.917.
        entity.setCompletion((deep + light + rem) / 480f);
        entity.setSleepType(0);
        entity.setIsGoMore(false);
        entity.setNapTime(0);
        entity.setRawTime(updateDate.getTime());
        entity.setAddress("debug-simulator");

        entity.setDetail(JsonUtils.toJson(
                buildSleepModel(fallAsleepTime, deep, light, rem, awake)));

        // Unlike the timing metrics, no existing row for today is looked up first.
        SleepRepository.getInstance().save(entity);
    }

    private static void generateStress() {
        List<Integer> data = generateSamples(18, 88, 8);
        int[] stats = computeStats(data);

        TimingStressEntity entity = new TimingStressEntity();
        entity.setDate(currentDate());
        entity.setUpdateDate(new Date());
        entity.setStressStr(JsonUtils.toJson(data));
        entity.setMin(stats[0]);
        entity.setMax(stats[1]);
        entity.setAverage(stats[2]);
        setStressLevels(entity, data);
        entity.setAddress("debug-simulator");

        TimingStressDao dao = TimingStressDao.getInstance();
        TimingStressEntity exist = dao.findByDay(entity.getDate());
        if (exist != null) {
            entity.setId(exist.getId());
        }
        dao.save(entity);
    }

    private static int[] computeStats(List<Integer> data) {
        int min = 0, max = 0, sum = 0, count = 0;
        for (Integer v : data) {
            // Nulls and non-positive values are skipped, so the zeros from generateSamples count
            // neither toward the minimum nor the average.
            if (v == null || v <= 0) continue;
            // min starts at 0 as an "unset" marker. Only positive values get this far, so 0 can
            // never be a real minimum.
            if (min == 0 || v < min) min = v;
            if (v > max) max = v;
            sum += v;
            count++;
        }
        // The average truncates, e.g. 60, 0, 81 gives min 60, max 81 and average 141 / 2 = 70. An
        // all-zero list gives {0, 0, 0}.
        return new int[]{min, max, count == 0 ? 0 : sum / count};
    }

    private static void setStressLevels(TimingStressEntity entity, List<Integer> data) {
        int relaxed = 0, normal = 0, medium = 0, stressed = 0;
        for (Integer v : data) {
            if (v == null || v <= 0) continue;
            // Each non-zero sample adds 30 to one bucket, and 48 slots × 30 = 1440 minutes. Bounds
            // are inclusive: 30 is relaxed, 31..60 normal, 61..80 medium, above 80 stressed.
            if (v <= 30) relaxed += 30;
            else if (v <= 60) normal += 30;
            else if (v <= 80) medium += 30;
            else stressed += 30;
        }
        entity.setRelaxed(relaxed);
        entity.setNormal(normal);
        entity.setMedium(medium);
        entity.setStressed(stressed);
    }

    private static java.util.Date currentDate() {
        // Every timing row is dated with this value, and the same value is the key passed to
        // getByDate and findByDay.
        return DateUtils.getStartOfDay(new java.util.Date());
    }
}
