/*
 * Receives heart-rate-variability callbacks from the ring's BLE listener interface and stores
 * them. A single live reading is saved unless it is a duplicate, then posted to the UI event
 * model. History lists are saved in bulk. Each timing-HRV day reply is stored, posted when it is
 * for today or yesterday, and then drives the next day's request. The day walk is a chain:
 * onTimingHrv calls syncNextHrvDay, which either sends queryHistoryTimingHrv, whose reply
 * re-enters onTimingHrv, or skips the day by recursing. The walk stops when CollectionUtils.toDate
 * gives null for the next day.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
import com.caltenex.ble.conn.listener.CRPHrvChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.convert.HrvConverter;
import app.dao.HistoryRecordStore;
import app.dao.HrvRepository;
import app.dao.TimingHrvDao;
import app.factory.HrvEntityFactory;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.temperature.PreferenceStore;
import app.temperature.TimingHrvHelper;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import device.command.BandCommander;

public class HrvChangeListener implements CRPHrvChangeListener {

    private final TimingHrvHelper hrvStore = new TimingHrvHelper();

    @Override
    public void onHrv(int hrv) {
        Logger.log("BandHrvChangeListener onHrv : " + hrv);
        HrvEntity hrvEntity = HrvEntityFactory.createFromValue(hrv);
        if (hrvEntity != null) {
            HrvRepository repository = new HrvRepository();
            // Only a new reading is inserted and posted; a duplicate is dropped silently, with no
            // event.
            if (!repository.isDuplicate(hrvEntity)) {
                repository.insert(hrvEntity);
                RingApplication.eventViewModel.hrvEvent.postValue(hrvEntity);
            }
        } else {
            // When the factory yields null, an entity carrying only the current date is posted
            // without being saved, so observers still get an event for this reading.
            HrvEntity hrvEntityFake = new HrvEntity();
            hrvEntityFake.setDate(new Date());
            RingApplication.eventViewModel.hrvEvent.postValue(hrvEntityFake);
        }
    }

    @Override
    public void onTimingInterval(int i) {
        Logger.log(" hrv interval " + i);
    }

    @Override
    public void onTimingHrv(CRPTimingHrvInfo crpTimingHrvInfo) {
        Logger.log("crpTimingHrvInfo " + crpTimingHrvInfo);
        CRPHistoryDay historyDay = crpTimingHrvInfo.getHistoryDay();
        // The day is recorded before conversion, so a day whose data converts to null still counts
        // as received for the shouldRetryHrv check in syncNextHrvDay.
        HistoryRecordStore.getInstance().recordTimingHrvDay(historyDay);
        TimingHrvEntity timingHrvEntity = HrvConverter.toTimingHrvEntity(crpTimingHrvInfo);
        // A null conversion still advances the walk, so one empty day does not stall the sync.
        if (timingHrvEntity == null) {
            syncNextHrvDay(historyDay);
            return;
        }
        hrvStore.saveHrv(timingHrvEntity);

        // Only today and yesterday have live events; older days are stored only.
        if (historyDay == CRPHistoryDay.TODAY) {
            RingApplication.eventViewModel.todayTimingHrvEvent.postValue(timingHrvEntity);
        }
        if (historyDay == CRPHistoryDay.YESTERDAY) {
            RingApplication.eventViewModel.yesterdayTimingHrvEvent.postValue(timingHrvEntity);
        }
        syncNextHrvDay(historyDay);
    }

    @Override
    public void onHistoryHrv(List crRoHrvInfoList) {
        Logger.log("onHistoryHrv: " + JsonUtils.toJson(crRoHrvInfoList));
        HrvRepository repository = new HrvRepository();
        // Bulk save of the raw list; this path does not touch the day-by-day timing walk.
        repository.saveHrvInfos(crRoHrvInfoList);
    }

    /**
     * Decides, for the day after currentDay, whether to query the ring or skip on. It queries when
     * no record is stored and shouldRetryHrv is false, when the stored record has another device
     * address, or when the record is not yet complete; otherwise it recurses to the following day.
     * Each call sends at most one query, and that query's reply continues the walk.
     */
    private void syncNextHrvDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextHistoryDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextHistoryDay);
        // A null date is the walk's only stop.
        if (nextDate == null) {
            return;
        }
        // Reaching the seven-days-ago step saves the HRV sync time and posts progress, and the
        // walk still goes on to handle that day.
        if (nextHistoryDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("hrv_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.HRV);
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
        }
        TimingHrvDao dao = new TimingHrvDao();
        TimingHrvEntity existInDB = dao.findByDay(nextDate);
        if (existInDB == null) {
            // A true result skips this day without a query; a false result sends the query.
            boolean shouldRetry = HistoryRecordStore.getInstance().shouldRetryHrv(nextHistoryDay);
            if (shouldRetry) {
                syncNextHrvDay(nextHistoryDay);
                return;
            }
            BandCommander.getInstance().queryHistoryTimingHrv(nextHistoryDay);
            return;
        }
        String existInDBAddress = existInDB.getAddress();
        String currAddress = DeviceInfo.getMacAddress();
        Date existInDBUpdateDate = existInDB.getUpdateDate();
        Date hrvDate = existInDB.getDate();
        // equals is called on the current MAC, so it must not be null here; a stored record with a
        // null address counts as another device and is queried again.
        boolean isSameDevice = currAddress.equals(existInDBAddress);
        if (!isSameDevice) {
            BandCommander.getInstance().queryHistoryTimingHrv(nextHistoryDay);
            return;
        }

        // Records updated a day or more after their date are not requested again
        boolean isComplete = DateUtils.daysBetween(hrvDate, existInDBUpdateDate) >= 1;
        // For example, a record still last written on its own date gives a daysBetween of 0 and is
        // queried again, so a partial day gets refreshed.
        if (isComplete) {
            syncNextHrvDay(nextHistoryDay);
            return;
        }
        BandCommander.getInstance().queryHistoryTimingHrv(nextHistoryDay);
    }
}
