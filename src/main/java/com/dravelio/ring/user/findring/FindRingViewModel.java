/*
 * Holds the find state as observable event data and pairs state changes with ring commands.
 * startFinding sets 1 and sends a find command, and stopFinding sets 0 and sends a cancel.
 * setFindState only changes the state and sends nothing.
 */
package com.dravelio.ring.user.findring;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.common.event.EventLiveData;

import device.command.BleCommandSender;

public class FindRingViewModel extends AndroidViewModel {

    private final EventLiveData findStateLiveData = new EventLiveData();
    private final EventLiveData connectionStateLiveData = new EventLiveData();

    public FindRingViewModel(Application application) {
        super(application);
    }

    public EventLiveData getFindState() {
        return findStateLiveData;
    }

    public void setFindState(int state) {
        findStateLiveData.setValue(state);
    }

    public void startFinding() {
        // The state is set before the command goes out, so observers switch panels first.
        findStateLiveData.setValue(1);
        BleCommandSender.getInstance().findDevice();
    }

    public void stopFinding() {
        findStateLiveData.setValue(0);
        BleCommandSender.getInstance().cancelFindDevice();
    }

}
