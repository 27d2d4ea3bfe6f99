/*
 * Stores sleep action details sent by the band for one history day at a time, then requests the
 * next day. Each callback marks the day in HistoryRecordStore, saves the converted entity when
 * there is one, and calls syncSleepDay. That method either skips days already held or issues
 * queryActionDetails, whose reply arrives back here; the chain ends when a day has no date.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPActionDetailsInfo;
import com.caltenex.ble.conn.listener.CRPActionDetailsListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import app.chart2.CollectionUtils;
import app.convert.SleepActionConverter;
import app.dao.HistoryRecordStore;
import app.dao.SleepActionDao;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.temperature.SleepActionRepository;
import app.util.DateUtils;
import device.command.BandCommander;

public class SleepActionDetailsListener implements CRPActionDetailsListener {

    @Override
    public void onActionDetails(CRPActionDetailsInfo info) {
        CRPHistoryDay day = info.getHistoryDay();
        // The day is marked before conversion, so a day that converted to null counts as answered
        // and is not asked for again.
        HistoryRecordStore.getInstance().markSleepRecorded(day);

        Logger.debug("onActionDetails: " + info);
        SleepActionEntity sleepAction = SleepActionConverter.createSleepAction(info);
        if (sleepAction != null) {
            SleepActionRepository.save(sleepAction);
        }

        syncSleepDay(day);
    }

    // Skip days already stored complete for this device; otherwise request them from the band.
    private void syncSleepDay(CRPHistoryDay day) {
        CRPHistoryDay crpHistoryDay = day.nextDay();
        Date nextDate = CollectionUtils.toDate(crpHistoryDay);
        if (nextDate == null) return;

        SleepActionEntity history = new SleepActionDao().findByDate(nextDate);
        if (history == null) {
            HistoryRecordStore recordStore = HistoryRecordStore.getInstance();
            if (recordStore.isSleepRecorded(crpHistoryDay)) {
                syncSleepDay(crpHistoryDay);
            } else {
                BandCommander.getInstance().queryActionDetails(crpHistoryDay);
            }
        } else {
            String preMacAddress = history.getAddress();
            String macAddress = DeviceInfo.getMacAddress();
            Date lastSyncDate = history.getUpdateDate();
            Date date = history.getDate();
            // A row counts as complete only if it came from the current device and was updated at
            // least a day after its date; otherwise that day is fetched again and re-enters
            // through onActionDetails.
            if (!macAddress.equals(preMacAddress) || DateUtils.daysBetween(date, lastSyncDate) < 1) {
                BandCommander.getInstance().queryActionDetails(crpHistoryDay);
            } else {
                syncSleepDay(crpHistoryDay);
            }
        }
    }
}
