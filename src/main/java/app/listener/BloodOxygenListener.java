/*
 * Stores blood-oxygen readings from the band and drives a day-by-day sync of timed history. Single
 * readings are saved and posted unless they are duplicates, and a failed conversion posts an empty
 * entity dated now. Each timed day received is marked in HistoryRecordStore and saved, then
 * syncBloodOxygenDay picks the next day to request, so band replies and this listener form a loop
 * that ends when a day has no date. The supported type and the timing interval go to settings and
 * are echoed through the event view model.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.type.CRPBloodOxygenType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.chart2.CollectionUtils;
import app.convert.BloodOxygenConverter;
import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenRepository;
import app.dao.HistoryRecordStore;
import logging.Logger;
import app.prefs.BloodOxygenSettings;
import app.prefs.DeviceInfo;
import app.temperature.TimingBloodOxygenRepository;
import app.util.DateUtils;
import device.command.BandCommander;

public class BloodOxygenListener implements CRPBloodOxygenChangeListener {
    /**
     * bloodOxygenDao holds single readings and history lists, while timingBloodOxygenDao, a
     * BloodOxygenRepository, is only read to look up a stored timing record by date.
     */
    private final BloodOxygenDao bloodOxygenDao = new BloodOxygenDao();
    private final BloodOxygenRepository timingBloodOxygenDao = new BloodOxygenRepository();

    @Override
    public void onBloodOxygen(int bloodOxygen) {
        Logger.debug("onBloodOxygenChange: " + bloodOxygen);
        BloodOxygenEntity bloodOxygenEntity = BloodOxygenConverter.createBloodOxygen(bloodOxygen);

        if (bloodOxygenEntity != null) {
            if (!bloodOxygenDao.isDuplicate(bloodOxygenEntity)) {
                bloodOxygenDao.save(bloodOxygenEntity);
                RingApplication.eventViewModel.bloodOxygenLiveData.postValue(bloodOxygenEntity);
            }
        } else {
            // The empty entity still carries a date, so observers receive a dated update even when
            // no value was produced.
            BloodOxygenEntity emptyEntity = new BloodOxygenEntity();
            emptyEntity.setDate(new Date());
            RingApplication.eventViewModel.bloodOxygenLiveData.postValue(emptyEntity);
        }
    }

    @Override
    public void onHistoryBloodOxygen(List list) {
        Logger.debug("onHistoryBloodOxygen ");
        bloodOxygenDao.saveHistory(list);
    }

    @Override
    public void onSupportBloodOxygenType(CRPBloodOxygenType crpBloodOxygenType) {
        Logger.debug("onSupportBloodOxygenType: " + crpBloodOxygenType);
        // Timing support is stored as 2 and sleep support as 1. Both then query the timing state,
        // post the type and register blood oxygen with the progress helper, while any other type
        // stores nothing.
        switch (crpBloodOxygenType) {
            case TIMING_OXYGEN:
                BloodOxygenSettings.setSupportBloodOxygenType(2);

                BandCommander.getInstance().queryTimingBloodOxygenState();

                RingApplication.eventViewModel.bloodOxygenTypeLiveData.postValue(2);

                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
                break;
            case SLEEP_OXYGEN:
                BloodOxygenSettings.setSupportBloodOxygenType(1);
                BandCommander.getInstance().queryTimingBloodOxygenState();
                RingApplication.eventViewModel.bloodOxygenTypeLiveData.postValue(1);

                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
                break;
        }
    }

    @Override
    public void onTimingBloodOxygen(CRPTimingBloodOxygenInfo crpTimingBloodOxygenInfo) {
        Logger.debug("onTimingBloodOxygen: " + crpTimingBloodOxygenInfo);

        CRPHistoryDay currentDay = crpTimingBloodOxygenInfo.getHistoryDay();
        // The day is marked before conversion, so a day the band answered counts as recorded even
        // if conversion yields null, and the sync then skips it instead of asking again.
        HistoryRecordStore.getInstance().markBloodOxygenRecorded(currentDay);

        TimingBloodOxygenEntity timingBloodOxygen = BloodOxygenConverter.convertTimingBloodOxygen(crpTimingBloodOxygenInfo);
        if (timingBloodOxygen != null) {
            TimingBloodOxygenRepository.save(timingBloodOxygen);

            if (currentDay == CRPHistoryDay.TODAY) {
                RingApplication.eventViewModel.timingBloodOxygenLiveData.postValue(timingBloodOxygen);
            }
        }
        syncBloodOxygenDay(currentDay);
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.debug("BloodOxygen onTimingMeasure: " + interval);
        BloodOxygenSettings.setTimingBloodOxygenInterval(interval);
        // Receiving the interval triggers the query for today's readings. An interval of 0 posts
        // false, and any positive value posts true.
        BandCommander.getInstance().queryTodayBloodOxygen();

        boolean enabled = interval > 0;
        RingApplication.eventViewModel.bloodOxygenTimingIntervalLiveData.postValue(enabled);
    }

    // Skip days already stored complete for this device; otherwise request them from the band.
    private void syncBloodOxygenDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextDay = currentDay.nextDay();

        Date nextDate = CollectionUtils.toDate(nextDay);
        // A null date means there is no further day to fetch, so blood-oxygen progress is marked
        // done and the chain ends here.
        if (nextDate == null) {
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
            return;
        }
        TimingBloodOxygenEntity history = timingBloodOxygenDao.getByDate(nextDate);
        if (history == null) {
            HistoryRecordStore recordStore = HistoryRecordStore.getInstance();
            if (recordStore.isBloodOxygenRecorded(nextDay)) {
                syncBloodOxygenDay(nextDay);
            } else {
                BandCommander.getInstance().queryTimingBloodOxygen(nextDay);
            }
        } else {
            String preMacAddress = history.getAddress();
            String macAddress = DeviceInfo.getMacAddress();
            Date lastSyncDate = history.getUpdateDate();
            Date date = history.getDate();

            // A stored row is requested again when it came from another device or was updated less
            // than a day after its own date. A row updated on its own day is fetched again, while
            // one updated a day later is skipped.
            if (!macAddress.equals(preMacAddress)
                    || DateUtils.daysBetween(date, lastSyncDate) < 1) {
                BandCommander.getInstance().queryTimingBloodOxygen(nextDay);
            } else {
                syncBloodOxygenDay(nextDay);
            }
        }
    }
}
