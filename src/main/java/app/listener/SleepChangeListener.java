/*
 * Pulls sleep data from the ring along two paths. In the day path, each onHistorySleepChange
 * stores one day and requestNextDaySleep either asks for the next day or skips it. In the record
 * path, onHistorySleepListChange keeps a list of sleep-time entries and walks it from the end
 * toward index 0. querySleepDetailsNext asks for details, and onSleepDetails either stores a short
 * nap or asks for sleep info. onSleepInfo stores the full record, and each of these calls
 * querySleepDetailsNext again until the list is used up. sleepList, sleepIndex, endDate and
 * chronotypeInfo are shared between these callbacks, so replies must match the entry last queried.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepChronotypeInfo;
import com.caltenex.ble.conn.bean.CRPSleepDetailsInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.convert.SleepConverter;
import app.dao.HeartRateRepository2;
import app.dao.SleepChronotypeRepository;
import app.dao.SleepRepository;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.prefs.GoMoreSettings;
import app.temperature.PreferenceStore;
import app.temperature.SleepDbStore;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import device.command.BandCommander;

public class SleepChangeListener implements CRPSleepChangeListener {
    private final SleepDbStore sleepStore = new SleepDbStore();
    /**
     * Last chronotype received; it is passed with each record saved on the detail path and is null
     * until onSleepChronotype stores one.
     */
    private CRPSleepChronotypeInfo chronotypeInfo;
    /**
     * Raw list from the ring; the casts below assume each element is a CRPHistorySleepTimeInfo.
     */
    private List sleepList = new ArrayList();
    /**
     * Index of the entry being queried; it counts down from the list size, so 0 or less means the
     * walk is done.
     */
    private int sleepIndex = 0;
    /**
     * End time from the last details reply; onSleepInfo uses it when building the full record.
     */
    Date endDate;

    @Override
    public void onHistorySleepChange(CRPHistoryDay crpHistoryDay, CRPSleepInfo crpSleepInfo) {
        Logger.log("onHistorySleepChange: " + crpHistoryDay + "-" + crpSleepInfo);

        // With GoMore supported, day-based sleep is ignored entirely, including the next-day
        // request, so the day walk stops here.
        if (GoMoreSettings.isGoMoreSupported()) {
            return;
        }
        // Today's entry is always saved, but it is posted as a one-element list only when its date
        // falls on the current day.
        SleepEntity sleepEntity = SleepConverter.createSleepEntity(crpSleepInfo, false, new Date(), null);
        if (sleepEntity != null) {
            if (crpHistoryDay == CRPHistoryDay.TODAY) {
                sleepStore.saveSleep(sleepEntity);
                if (DateUtils.isSameDay(sleepEntity.getDate(), new Date())) {
                    List<SleepEntity> newSleepEntityList = new ArrayList<>();
                    newSleepEntityList.add(sleepEntity);
                    RingApplication.eventViewModel.todaySleepEvent.postValue(newSleepEntityList);
                }
            } else {
                int distance = -crpHistoryDay.getValue();
                sleepStore.saveHistorySleep(distance, sleepEntity);
            }
        }

        // This runs even when conversion gave null, so an empty day still advances the walk.
        requestNextDaySleep(crpHistoryDay);
    }

    @Override
    public void onHistorySleepListChange(List list) {
        Logger.log("onHistorySleepListChange: " + JsonUtils.toJson(list));

        // hasUnqueriedSleep is false while an earlier list still has entries left, so a new list
        // arriving mid-walk is dropped.
        if (!hasUnqueriedSleep()) {
            Logger.log("onHistorySleepListChange hasUnqueriedSleep");
            return;
        }

        // An empty or null list ends the sync at once and records the sleep sync time.
        if (list == null || list.isEmpty()) {
            PreferenceStore.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
            return;
        }
        // The index starts at the size and is decremented before use. For example, a list of 3
        // queries indices 2, 1, then 0.
        sleepList = list;
        sleepIndex = list.size();
        // The chronotype reply sets chronotypeInfo on its own, so records saved before it arrives
        // carry the previous value.
        BandCommander.getInstance().querySleepChronotype();
        querySleepDetailsNext();
    }

    private boolean hasUnqueriedSleep() {
        return sleepList == null || sleepList.isEmpty() || sleepIndex <= 0;
    }

    private void querySleepDetailsNext() {
        // When the walk is finished, today's main sleep is posted, the sync time is saved,
        // progress is updated and today's heart rate is reposted.
        if (hasUnqueriedSleep()) {
            Logger.log("睡眠记录查询完成");
            RingApplication.eventViewModel.todaySleepEvent.postValue(SleepRepository.getInstance().getDayMainSleep(new Date()));
            PreferenceStore.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
            RingApplication.eventViewModel.todayHeartRateLiveData.postValue(new HeartRateRepository2().getByDate(new Date()));
            return;
        }
        sleepIndex--;
        Logger.log("querySleepDetails currentSleepId: " + sleepIndex);
        long sleepTimeMillis = ((CRPHistorySleepTimeInfo) sleepList.get(sleepIndex)).getTime();
        Logger.log("querySleepDetails date: " + new Date(sleepTimeMillis) + " new Date: " + new Date());
        // Entries whose time is 86400000 ms or less are skipped without a query.
        if (sleepTimeMillis > 86400000L) {
            boolean exists = SleepRepository.getInstance().existsByTimestamp(sleepTimeMillis);

            // An entry is fetched when it is not yet stored, or when its time is in the future
            // even if it is stored.
            boolean askSleeping = !exists || DateUtils.isFutureTime(sleepTimeMillis);
            if (askSleeping) {
                Logger.log("currentSleepId: " + sleepIndex);
                // The reply goes to onSleepDetails, which reads the same list entry by sleepIndex;
                // skipped entries recurse, once for each entry.
                BandCommander.getInstance().querySleepDetails(sleepIndex);
            } else {
                querySleepDetailsNext();
            }
        } else {
            querySleepDetailsNext();
        }
    }

    /**
     * This differs from the other day walks because it has no retry check. A day with nothing
     * stored is always queried. A stored day is queried again only when it is from this device and
     * was updated on its own date; otherwise the walk recurses to the following day.
     */
    private void requestNextDaySleep(CRPHistoryDay currentDay) {
        CRPHistoryDay nextDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextDay);
        Logger.log("requestNextDayData_sleep:" + nextDate);
        if (nextDate == null) {
            return;
        }

        if (nextDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
        }
        SleepEntity existSleep = SleepRepository.getInstance().getDaySession(nextDate);
        if (existSleep == null) {
            BandCommander.getInstance().queryHistorySleep(nextDay);
            return;
        }
        String existInDBAddress = existSleep.getAddress();
        String currAddress = DeviceInfo.getMacAddress();
        Date existInDBUpdateDate = existSleep.getUpdateDate();
        Date sleepDate = existSleep.getDate();
        // equals is called on the current MAC, so it must not be null; a stored null address
        // counts as another device.
        boolean isSameDevice = currAddress.equals(existInDBAddress);
        // Only a record of this device updated on its own day is requested again
        boolean shouldRequest = isSameDevice && DateUtils.isSameDay(existInDBUpdateDate, sleepDate);
        if (!shouldRequest) {
            requestNextDaySleep(nextDay);
            return;
        }
        BandCommander.getInstance().queryHistorySleep(nextDay);
    }

    @Override
    public void onSleepChronotype(CRPSleepChronotypeInfo crpSleepChronotypeInfo) {
        Logger.log("hj onSleepChronotype: " + crpSleepChronotypeInfo);
        if (crpSleepChronotypeInfo == null) {
            return;
        }
        // Only an info that carries a chronotype is kept, saved and posted; any other info leaves
        // the previous chronotypeInfo in place.
        if (crpSleepChronotypeInfo.getSleepChronotype() != null && Objects.nonNull(crpSleepChronotypeInfo.getSleepChronotype())) {
            chronotypeInfo = crpSleepChronotypeInfo;
            SleepChronotypeEntity entity = SleepConverter.toChronotypeEntity(crpSleepChronotypeInfo);
            SleepChronotypeRepository repository = new SleepChronotypeRepository();
            repository.save(entity);
            Logger.log("hj onSleepChronotype sleepChronotypeEntityEventLiveData" + JsonUtils.toJson(crpSleepChronotypeInfo));
            RingApplication.eventViewModel.sleepChronotype.postValue(entity);
        }
    }



    @Override
    public void onSleepDetails(CRPSleepDetailsInfo crpSleepDetailsInfo) {
        Logger.log("hj sleepDetailsInfo = " + crpSleepDetailsInfo);
        if (crpSleepDetailsInfo == null) {
            return;
        }
        // endDate is set for every details reply, naps included.
        endDate = crpSleepDetailsInfo.getEndDate();
        // A short nap is complete from its details, so it is saved here and the walk moves on.
        // Other types need a sleep-info query by id, and that reply comes to onSleepInfo.
        if (crpSleepDetailsInfo.getType() == CRPSleepDetailsInfo.SleepType.SHORT_NAP) {
            SleepEntity napSleepEntity = SleepConverter.createNapEntity(crpSleepDetailsInfo, (CRPHistorySleepTimeInfo) sleepList.get(sleepIndex));
            Logger.log("napSleep = " + JsonUtils.toJson(napSleepEntity));
            sleepStore.saveSleepEntity(napSleepEntity, chronotypeInfo);
            querySleepDetailsNext();
        } else {
            BandCommander.getInstance().querySleepInfo(crpSleepDetailsInfo.getId());
        }
    }

    @Override
    public void onSleepEnd(boolean b) {
        Logger.log("onSleepEnd b" + b);
    }

    @Override
    public void onSleepInfo(CRPSleepInfo crpSleepInfo) {
        Logger.log("onSleepInfo: " + crpSleepInfo);
        // sleepIndex still points at the entry queried in querySleepDetailsNext, which pairs this
        // reply with its list entry.
        SleepEntity sleepEntity = SleepConverter.createSleepEntity(crpSleepInfo, true, endDate, (CRPHistorySleepTimeInfo) sleepList.get(sleepIndex));
        if (sleepEntity != null) {
            Logger.log("SleepEntity = " + JsonUtils.toJson(sleepEntity));
            sleepStore.saveSleepEntity(sleepEntity, chronotypeInfo);
        }
        // The walk advances even when conversion gives null.
        querySleepDetailsNext();
    }
}
