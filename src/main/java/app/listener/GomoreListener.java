/*
 * Handles the band's key exchange. The band reports its support type and an EUID; the listener
 * fetches an auth code for that EUID over the network and writes the returned key to the band.
 * Once the band reports a saved or written key, the sleep history is queried; a missing key
 * triggers an EUID query, and a failed write repeats the fetch up to three times. The euid,
 * retryCount and gomoreIndex fields are shared between callbacks, and until onSupportGomore
 * arrives the platform index stays 0.
 */
package app.listener;

import com.caltenex.ble.conn.listener.CRPGomoreListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.api.GomoreAuthApi;
import app.api.GomoreAuthClient;
import logging.Logger;
import app.prefs.GoMoreSettings;
import background.IoScheduler;
import mainthread.MainThreadScheduler;
import utils.NetworkUtils;
import device.command.BandCommander;

public class GomoreListener implements CRPGomoreListener {
    private String euid;
    /**
     * Counts fetches repeated after failed key writes; onWriteKeyResult caps it at 3.
     */
    private int retryCount = 0;
    private int gomoreIndex = 0;

    @Override
    public void onEUID(String euid) {
        Logger.debug("GomoreLog onEUID: " + euid);
        this.euid = euid;
        requestAuthCode(euid);
    }

    @Override
    public void onSavedKey(boolean b) {
        Logger.debug("GomoreLog onSavedKey: " + b);
        GoMoreSettings.setHasGoMoreKey(b);
        if (b) {
            BandCommander.getInstance().queryHistorySleepList();
        } else {
            BandCommander.getInstance().queryGomoreEUID();
        }
    }

    @Override
    public void onSupportGomore(boolean b, int i) {
        Logger.debug("GomoreLog onSupportGomore: " + b);
        this.gomoreIndex = i;
        GoMoreSettings.setGoMoreType(i);
        GoMoreSettings.setGoMoreSupported(b);
    }

    @Override
    public void onWriteKeyResult(boolean b) {
        Logger.debug("GomoreLog onWriteKeyResult " + b);
        GoMoreSettings.setHasGoMoreKey(b);
        if (b) {
            BandCommander.getInstance().queryHistorySleepList();
        } else {
            if (retryCount < 3) {
                retryCount++;
                requestAuthCode(euid);
            }
        }
    }

    private void requestAuthCode(String euid) {
        // Without a network connection the request is dropped silently, and no later retry is
        // scheduled from here.
        if (!NetworkUtils.isNetworkConnected(RingApplication.getAppContext())) {
            return;
        }
        // An index past the end of authPlatforms has no platform to request for, so nothing is
        // sent.
        if (GomoreAuthApi.authPlatforms.length <= gomoreIndex) {
            return;
        }
        GomoreAuthClient.getInstance().getAuthApi()
                .getGomoreAuthCode(GomoreAuthApi.authPlatforms[gomoreIndex], "app", "1", euid)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<GomoreAuthCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GomoreAuthCodeEntity gomoreAuth) {
                        handleAuthCode(gomoreAuth);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void handleAuthCode(GomoreAuthCodeEntity data) {
        // Only status 0 is treated as success. The key is then written to the band, whose answer
        // comes back through onWriteKeyResult.
        if (data != null && data.getStatus() == 0) {
            String key = data.getKey();
            BandCommander.getInstance().sendGomoreKey(key);
        }
    }
}
