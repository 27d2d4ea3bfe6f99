/*
 * Backs the alarm list screen. It deletes an alarm both on the device, through a BLE command, and
 * in the local AlarmDao store, and it reloads all stored alarms into
 * RingApplication.eventViewModel.alarmList, which AlarmMainActivity observes.
 */
package com.dravelio.ring.user.alarm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.common.event.EventLiveData;

import java.util.List;

import app.dao.AlarmDao;

import device.command.BleCommandSender;

public class AlarmAddViewModel extends AndroidViewModel {
    private final AlarmDao store;
    private final EventLiveData<List<AlarmEntity>> alarmListEvent = new EventLiveData<>();
    private final EventLiveData<Integer> deletedPosition = new EventLiveData<>();
    /**
     * The cap that getMaxCount hands to the new-alarm editor. It matches the 8-item limit that
     * AlarmMainActivity checks in updateList.
     */
    private int maxAlarmCount = 8;

    public AlarmAddViewModel(Application application) {
        super(application);
        store = new AlarmDao();
    }

    public void deleteAlarm(AlarmEntity alarm, int position) {
        // A null alarm is ignored. The id is cast to byte, so only its low 8 bits reach the
        // device, and the device command is sent before the local delete.
        if (alarm != null) {
            BleCommandSender.getInstance().removeAlarm((byte) alarm.getAlarm_id());
            store.delete(alarm);
            deletedPosition.setValue(position);
        }
    }

    public void postAlarmList() {
        List<AlarmEntity> list = store.findAll();
        // postValue can be called from any thread. Observers receive the list on the main thread.
        RingApplication.eventViewModel.alarmList.postValue(list);
    }

    public int getMaxCount() {
        return maxAlarmCount;
    }

    public boolean isMaxReached() {
        return maxAlarmCount == 8;
    }

    public void refreshAlarms() {
        postAlarmList();
    }
}
