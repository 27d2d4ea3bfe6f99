/*
 * Turns the band's battery reports, both polled and real-time, into stored state and a low-battery
 * warning. Each level is saved, mapped to a charging flag and posted to the event view model, then
 * checked on the main thread. Below 5 while connected, a warning dialog is shown over the top
 * activity, or, with no activity open, a low-battery screen is launched.
 */
package app.listener;

import android.app.Activity;

import activity.ActivityTracker;
import account.AccountManager;
import logging.Logger;
import navigation.ActivityNavigator;
import app.prefs.BandElectricitySettings;
import app.prefs.MeasureState;
import mainthread.MainThreadScheduler;
import app.ui.dialog.BatteryReminderDialog;

import com.caltenex.ble.conn.listener.CRPBatteryListener;
import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BatteryListener implements CRPBatteryListener {
    /**
     * True after the warning dialog has been shown, which stops further dialogs from this
     * instance; the screen-launch path does not set it.
     */
    private boolean lowBatteryShown;

    @Override
    public void onBattery(int i) {
        Logger.debug("onBattery: " + i);
        handleBatteryLevel(i);
    }

    @Override
    public void onRealTimeBattery(int level, int loadState) {
        Logger.debug("onRealTimeBattery: " + level + "-" + loadState);
        handleBatteryLevel(level);
    }

    private void handleBatteryLevel(int batteryLevel) {
        BandElectricitySettings.setBandElectricity(batteryLevel);
        // Levels above 100 are read as charging: 101 sets charging true, while 100 sets it false.
        MeasureState.setCharging(batteryLevel > 100);
        RingApplication.eventViewModel.batteryLevel.postValue(batteryLevel);

        // The connection check and dialog run on the main thread, and the level travels as the
        // emitted item so the inner observer sees this call's value.
        Observable.just(batteryLevel).observeOn(MainThreadScheduler.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer batteryLevel) {
                if (AccountManager.getInstance().isConnected()) {
                    checkLowBattery(batteryLevel);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void checkLowBattery(int batteryLevel) {
        if (batteryLevel < 5 && !lowBatteryShown) {
            if (ActivityTracker.getInstance().getActivityCount() > 0) {
                showBatteryDialog(ActivityTracker.getInstance().getTopActivity());
            } else {
                ActivityNavigator.navigateToLowBattery(RingApplication.getAppContext());
            }
        }
    }

    private void showBatteryDialog(Activity topActivity) {
        lowBatteryShown = true;
        new BatteryReminderDialog(topActivity).show();
    }
}
