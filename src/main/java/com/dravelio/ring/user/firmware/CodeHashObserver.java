/*
 * Receives a firmware hash string from an RxJava stream, upper-cases it, shows it on the owning
 * FirmwareInformationActivity and stores it through DeviceInfo. Subscription, error and completion
 * events are ignored.
 */
package com.dravelio.ring.user.firmware;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.prefs.DeviceInfo;

class CodeHashObserver implements Observer {

    final FirmwareInformationActivity activity;

    CodeHashObserver(FirmwareInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object object) {
        setCodeHash((String) object);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void setCodeHash(String string) {
        // When the activity's binding is null, the hash is neither shown nor stored.
        if (activity.binding != null) {
            activity.binding.tvCodeHash.setText(string.toUpperCase());
            DeviceInfo.setBandHash(string.toUpperCase());
        }
    }
}
