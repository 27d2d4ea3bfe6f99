/*
 * Handles stress data from the ring. History lists are saved in bulk, and a live reading is stored
 * unless it is a duplicate, then posted. A reported timing interval is saved and triggers today's
 * timing-stress query. Each timing-stress reply is stored, posted if it is for today, and passed
 * to syncNextStressDay. That method queries or skips the following day like the other day walks,
 * but it sets no sync time and updates STRESS progress only when the walk reaches a null date.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.listener.CRPStressChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.convert.StressConverter;
import app.dao.HistoryRecordStore;
import app.dao.StressRepository;
import app.dao.TimingStressDao;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.prefs.StressSettings;
import app.temperature.TimingStressHelper;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import device.command.BandCommander;

public class StressChangeListener implements CRPStressChangeListener {
    /**
     * Reused for live readings, while onHistoryStressChange builds its own repository.
     */
    private final StressRepository stressStore = new StressRepository();
    private final TimingStressDao timingStressDao = new TimingStressDao();

    @Override
    public void onHistoryStressChange(List list) {
        Logger.log("onHistoryStressChange: " + JsonUtils.toJson(list));
        StressRepository stressRepository = new StressRepository();
        stressRepository.saveStressInfos(list);
    }

    @Override
    public void onStressChange(int i) {
        Logger.log("onStressChange: " + i);
        StressEntity stress = StressConverter.createStress(i);
        if (stress != null) {
            // Only a new reading is inserted and posted; a duplicate is dropped with no event.
            if (!stressStore.isDuplicate(stress)) {
                stressStore.insert(stress);
                RingApplication.eventViewModel.latestStress.postValue(stress);
            }
        } else {
            // When conversion yields null, an entity carrying only the current date is posted
            // without being saved.
            StressEntity stressEntity = new StressEntity();
            stressEntity.setDate(new Date());
            RingApplication.eventViewModel.latestStress.postValue(stressEntity);
        }
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.log("Stress onTimingInterval: " + interval);
        StressSettings.setStressInterval(interval);
        // This starts the timing walk, whose first reply comes to onTimingStress. STRESS is then
        // added to the tracked progress types, and syncNextStressDay updates it at the walk's end.
        BandCommander.getInstance().queryTodayStress();
        RingApplication.eventViewModel.stressIntervalEvent.postValue(interval);
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.STRESS);
    }

    @Override
    public void onTimingStress(CRPTimingStressInfo crpTimingStressInfo) {
        Logger.log("onTimingStress: " + JsonUtils.toJson(crpTimingStressInfo));
        CRPHistoryDay historyDay = crpTimingStressInfo.getHistoryDay();
        // The day is recorded before conversion, so a day that converts to null still counts for
        // shouldRetryStress.
        HistoryRecordStore.getInstance().recordTimingStressDay(historyDay);
        TimingStressEntity timingStressEntity = StressConverter.convertTimingStress(crpTimingStressInfo);
        if (timingStressEntity != null) {
            TimingStressHelper.saveStress(timingStressEntity);
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.eventViewModel.todayTimingStressEvent.postValue(timingStressEntity);
            }
        }

        // The walk advances even when conversion gives null.
        syncNextStressDay(crpTimingStressInfo.getHistoryDay());
    }

    private void syncNextStressDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextHistoryDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextHistoryDay);
        if (nextDate == null) {
            // The end of the walk is the only place where stress progress is updated.
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.STRESS);
            return;
        }

        TimingStressEntity existInDB = timingStressDao.findByDay(nextDate);
        if (existInDB == null) {
            // A true result skips this day without a query; a false result sends the query.
            boolean shouldRetry = HistoryRecordStore.getInstance().shouldRetryStress(nextHistoryDay);
            if (shouldRetry) {
                syncNextStressDay(nextHistoryDay);
                return;
            }
            BandCommander.getInstance().queryTimingStress(nextHistoryDay);
            return;
        }
        String existInDBAddress = existInDB.getAddress();
        String currAddress = DeviceInfo.getMacAddress();
        Date existInDBUpdateDate = existInDB.getUpdateDate();
        Date timingDate = existInDB.getDate();
        // equals is called on the current MAC, so it must not be null; a stored null address
        // counts as another device.
        boolean isSameDevice = currAddress.equals(existInDBAddress);
        if (!isSameDevice) {
            BandCommander.getInstance().queryTimingStress(nextHistoryDay);
            return;
        }

        // Records updated a day or more after their date are not requested again
        boolean isComplete = DateUtils.daysBetween(timingDate, existInDBUpdateDate) >= 1;
        // For example, a record last written on its own date gives a daysBetween of 0 and is
        // queried again.
        if (isComplete) {
            syncNextStressDay(nextHistoryDay);
            return;
        }
        BandCommander.getInstance().queryTimingStress(nextHistoryDay);
    }
}
