/*
 * Handles temperature data from the ring: daily history replies, single measurements and the
 * timing mode. Each history reply is recorded, stored, posted when it is for today, and flagged
 * when the seven-days-ago day arrives. It is then passed to syncNextTempDay, which queries or
 * skips the following day like the other day walks. Unlike them, a stored day with a null or zero
 * average counts as missing. onTimingState saves the supported temperature type as code 1 or 2,
 * together with the interval.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.listener.CRPTempChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPTempType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.chart2.CollectionUtils;
import app.convert.TemperatureConverter;
import app.dao.HistoryRecordStore;
import app.dao.TemperatureRepository;
import app.dao.TimingTemperatureDao;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.prefs.TempSettings;
import app.temperature.TimingTemperatureHelper;
import app.util.DateUtils;

import java.util.Date;

import device.command.BandCommander;

public class TempChangeListener implements CRPTempChangeListener {

    @Override
    public void onHistoryTempChange(CRPHistoryTempInfo crpHistoryTempInfo) {
        Logger.log("onHistoryTempChange: " + crpHistoryTempInfo);
        CRPHistoryDay historyDay = crpHistoryTempInfo.getHistoryDay();
        // The day is recorded before conversion, so a day that converts to null still counts for
        // shouldRetryTemp.
        HistoryRecordStore.getInstance().recordTempDay(historyDay);
        if (historyDay == CRPHistoryDay.TODAY) {
            // Today's temperature is the last reply that BandCommander.refreshBandData asks for:
            // the ring's refresh has ended, and a new pull may start one.
            RingApplication.eventViewModel.refreshing.postValue(false);
        }
        TimingTemperatureEntity timingTemperature = TemperatureConverter.toTemperatureEntity(crpHistoryTempInfo);
        if (timingTemperature != null) {
            TimingTemperatureHelper.saveDailyTemperature(timingTemperature);
            if (historyDay == CRPHistoryDay.TODAY) {
                // The date is set after the save call, so the save sees the converter's date while
                // observers get the current time.
                timingTemperature.setDate(new Date());
                RingApplication.eventViewModel.todayTimingTemperatureEvent.postValue(timingTemperature);
            }
            // The synced event fires only when this day converted to a non-null entity; no sync
            // time is stored here.
            if (crpHistoryTempInfo.getHistoryDay() == CRPHistoryDay.DAYS_AGO_7) {
                RingApplication.eventViewModel.temperatureHistorySyncedEvent.postValue(true);
            }
        }

        // The walk advances even when conversion gives null.
        syncNextTempDay(historyDay);
    }

    private void syncNextTempDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextHistoryDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextHistoryDay);
        if (nextDate == null) {
            return;
        }
        TimingTemperatureDao dao = new TimingTemperatureDao();
        TimingTemperatureEntity existInDB = dao.findByDay(nextDate);
        // A stored day with a null or zero average is treated like a missing day: it goes through
        // the retry check and is otherwise queried again.
        if (existInDB == null || existInDB.getAverage() == null || existInDB.getAverage() == 0) {
            boolean shouldRetry = HistoryRecordStore.getInstance().shouldRetryTemp(nextHistoryDay);
            if (shouldRetry) {
                syncNextTempDay(nextHistoryDay);
                return;
            }
            BandCommander.getInstance().queryHistoryTemp(nextHistoryDay);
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
            BandCommander.getInstance().queryHistoryTemp(nextHistoryDay);
            return;
        }

        // Records updated a day or more after their date are not requested again
        boolean isComplete = DateUtils.daysBetween(timingDate, existInDBUpdateDate) >= 1;
        // For example, a record last written on its own date gives a daysBetween of 0 and is
        // queried again.
        if (isComplete) {
            syncNextTempDay(nextHistoryDay);
            return;
        }
        BandCommander.getInstance().queryHistoryTemp(nextHistoryDay);
    }

    @Override
    public void onMeasureComplete(float temp) {
        Logger.log("onMeasureComplete temp: " + temp);
        // Only readings strictly between 28 and 50 are kept. For example, 36.5 is stored, while
        // 28.0 and 50.0 are dropped.
        if (!(28f < temp && temp < 50f)) {
            return;
        }
        TemperatureEntity temperatureEntity = new TemperatureEntity();
        temperatureEntity.setSkinTemp(temp);
        temperatureEntity.setDate(new Date());
        TemperatureRepository repository = new TemperatureRepository();
        // A duplicate measurement is neither inserted nor posted.
        if (!repository.isDuplicate(temperatureEntity)) {
            repository.insert(temperatureEntity);
            RingApplication.eventViewModel.temperatureMeasuredEvent.postValue(temperatureEntity);
        }
    }

    @Override
    public void onTimingState(CRPTempType crpTempType, int interval) {
        Logger.log("BandTempChangeListener onTimingState: " + crpTempType.toString() + ", interval: " + interval);
        // Codes are 1 for SLEEP_TEMP and 2 for TIMING_TEMP. Any other type changes neither the
        // setting nor the event, but the interval below is still saved.
        switch (crpTempType) {
            case SLEEP_TEMP:
                TempSettings.setSupportTempType(1);
                RingApplication.eventViewModel.tempTypeEvent.postValue(1);
                break;
            case TIMING_TEMP:
                TempSettings.setSupportTempType(2);
                RingApplication.eventViewModel.tempTypeEvent.postValue(2);
                break;
        }
        TempSettings.setTempTimingInterval(interval);
    }
}
