/*
 * Handles the band's sedentary-reminder callbacks. A reminder event is moved onto the main thread
 * and then shown as a dialog over the top activity, or, when no activity is open, as a reminder
 * screen launched from the application context. A details event stores the enabled flag in
 * preferences and publishes it through the shared event view model.
 */
package app.listener;

import android.app.Activity;

import activity.ActivityTracker;
import logging.Logger;
import navigation.ActivityNavigator;
import app.prefs.SedentaryReminderSettings;
import mainthread.MainThreadScheduler;
import app.ui.dialog.SedentaryReminderDialog;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.conn.listener.CRPActivityReminderListener;
import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityReminderListener implements CRPActivityReminderListener {
    /**
     * Set once a dialog has been shown; while it is true, later reminder events are ignored. Only
     * the dialog path sets it, so the navigation path can run again on each event.
     */
    private boolean reminderShown;

    @Override
    public void onActivityReminder() {
        Logger.debug("onActivityReminder :");
        // Emits a single dummy item only so that promptActivityReminder runs on the main thread,
        // where the dialog must be shown; errors and completion are ignored.
        Observable.just("").observeOn(MainThreadScheduler.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                promptActivityReminder();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    private void promptActivityReminder() {
        if (reminderShown) {
            return;
        }
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            showReminderDialog(ActivityTracker.getInstance().getTopActivity());
        } else {
            ActivityNavigator.navigateToActivityReminder(RingApplication.getAppContext());
        }
    }

    private void showReminderDialog(Activity topActivity) {
        reminderShown = true;
        new SedentaryReminderDialog(topActivity).show();
    }

    @Override
    public void onActivityReminderDetails(CRPActivityReminderInfo activityReminderInfo) {
        Logger.debug("onActivityReminderDetails :" + activityReminderInfo);
        SedentaryReminderSettings.setSedentaryReminderEnabled(activityReminderInfo.isEnable());
        RingApplication.eventViewModel.activityReminderLiveData.postValue(activityReminderInfo.isEnable());
    }
}
