/*
 * Runs two one-shot RxJava timers on the io scheduler: a reconnect timer of caller-given seconds
 * and a fixed two-minute countdown. When either fires, it posts false to the app-wide
 * progress-loading event on the main thread. The Disposables are static, so every instance shares
 * them. Starting a timer overwrites the stored handle, and each stop method disposes whichever
 * handle is stored at that moment.
 */
package com.dravelio.ring.health;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import background.IoScheduler;
import mainthread.MainThreadScheduler;
import logging.Logger;

public class ProgressBarViewModel extends AndroidViewModel {

    private static Disposable reconnectTimer;
    private static Disposable countDownTimer;

    public ProgressBarViewModel(@NonNull Application application) {
        super(application);
    }

    public void startReconnectTimer(long time) {
        Logger.info("updateReConnectStatusData time :" + time);
        // Observable.timer emits one value after the delay and completes; a time of 0 fires almost
        // at once.
        reconnectTimer = Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(ProgressBarViewModel::handleReconnectTimeout);
    }

    private static void handleReconnectTimeout(Long aLong) {
        Logger.info("updateReConnectStatusData TimeOut");
        RingApplication.eventViewModel.progressLoadingEvent.postValue(false);
    }

    public void stopReconnectTimer() {
        // Null until the first start; disposing a timer that has already fired or been disposed
        // has no further effect.
        if (reconnectTimer != null) {
            Logger.info("stopCountDown  closeTimer");
            reconnectTimer.dispose();
        }
    }

    public void startTimeOutCountDown() {
        Logger.info("startTimeOutCountDown");
        countDownTimer = Observable.timer(2, TimeUnit.MINUTES)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(ProgressBarViewModel::handleCountDownTimeout);
    }

    private static void handleCountDownTimeout(Long aLong) {
        Logger.info("startTimeOutCountDown TimeOut");
        RingApplication.eventViewModel.progressLoadingEvent.postValue(false);
    }

    public  void  stopTimeOutCountDown(){
        if (countDownTimer != null){
            Logger.info("refreshCountDown closeTimer");
            countDownTimer.dispose();
        }
    }
}
