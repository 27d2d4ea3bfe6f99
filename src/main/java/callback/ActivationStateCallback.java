/*
 * Keeps a stored warranty record in step with the activation state the ring reports. When the ring
 * reports ACTIVATED, the stored record is marked activated with the reported time. queryHash then
 * makes sure a firmware hash is stored, asking the ring for one through submitHash and
 * HashCallback if needed, before uploadWarrantyInfo sends device details and activation times to
 * the server. For any other state, the code either starts activation with a new code when no
 * record exists, or resends ACTIVATED with the stored code once the record is more than 24 hours
 * old. Shared state lives in WarrantyInfo and DeviceInfo.
 */
package callback;

import com.dravelio.ring.R;
import android.text.TextUtils;

import com.caltenex.ble.conn.callback.CRPActivationStateCallback;
import com.caltenex.ble.conn.type.CRPActivationState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.meditation.utils.AppContextHolder;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.dravelio.ring.user.firmware.warranty.ActivationStateBean;

import app.api.PhactApiClient;
import app.prefs.DeviceInfo;
import app.prefs.WarrantyInfo;
import app.chart2.JsonUtils;
import background.IoScheduler;
import device.command.BleCommandSender;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.DateUtils;
import mainthread.MainThreadScheduler;
import logging.Logger;

import java.util.Date;

public class ActivationStateCallback implements CRPActivationStateCallback {

    /**
     * Numeric state codes for the server upload; toStateCode maps the ring's enum onto them.
     */
    private static final int ACTIVATION_STATE_UNACTIVATED = 0;
    private static final int ACTIVATION_STATE_ACTIVATING = 1;
    private static final int ACTIVATION_STATE_ACTIVATED = 2;

    @Override
    public void onActivationState(CRPActivationState activationState, Date activationTime) {
        Logger.info("onActivationState CRPActivationState: "+ JsonUtils.toJson(activationState) +" date: " + activationTime);
        // A null report returns here, before the received flag is posted.
        if (activationState == null) {
            return;
        }
        // Posted before any branch, so observers learn that a report arrived even when nothing
        // else changes.
        RingApplication.eventViewModel.isReceivedActivationState.postValue(true);
        if (activationState == CRPActivationState.ACTIVATED) {
            ActivationStateBean activationStateBean = WarrantyInfo.getWarrantyInfo();
            if (activationStateBean == null){
                return;
            }
            // A record already marked activated returns here, so repeated ACTIVATED reports
            // neither replace the first activation time nor upload again.
            if (activationStateBean.getActivationState() == CRPActivationState.ACTIVATED){
                return;
            }
            activationStateBean.setActivationState(CRPActivationState.ACTIVATED);
            // The ring's activation time replaces the time stored when activation began.
            activationStateBean.setTime(activationTime);
            WarrantyInfo.setWarrantyInfo(activationStateBean);
            queryHash();
        }else {
            // A stored record means activation was already started with a code; otherwise a new
            // activation is begun below.
            if (WarrantyInfo.hasWarrantyInfo()){
                ActivationStateBean activationStateBean = WarrantyInfo.getWarrantyInfo();
                if (activationStateBean == null){
                    return;
                }
                // If the record's time was 30 hours ago, the difference is 30, which is over 24,
                // so ACTIVATED is sent with the stored code. At 24 hours or less nothing is sent.
                if (DateUtils.diffInHours(activationStateBean.getTime(), new Date()) > 24){
                    BleCommandSender.getInstance().activate(CRPActivationState.ACTIVATED, activationStateBean.getCode());
                }
            }else {
                // The current time in milliseconds is the activation code; the same value goes to
                // the ring and into the record, so a later ACTIVATED resend carries it.
                long activationCode = System.currentTimeMillis();
                BleCommandSender.getInstance().activate(CRPActivationState.ACTIVATING, activationCode);
                // The stored date is the start point that the 24-hour check measures from.
                WarrantyInfo.setWarrantyInfo(new ActivationStateBean(CRPActivationState.ACTIVATING,activationCode,new Date()));

            }
        }
    }

    /**
     * Receives the hash that submitHash emits on the main thread, stores it and starts the upload;
     * subscription, errors and completion are ignored.
     */
    class HashCallback implements Observer {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            String hash = (String) o;
            saveHash(hash);
        }

        public void saveHash(String hash) {
            // Stored in upper case, so the upload sends that form.
            DeviceInfo.setBandHash(hash.toUpperCase());
            uploadWarrantyInfo();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Wraps the hash the ring returns in a one-item Observable, so HashCallback handles it on the
     * main thread.
     */
    private void submitHash(String hash) {
        Observable<String> hashObservable = Observable.just(hash);
        hashObservable.observeOn(MainThreadScheduler.mainThread())
                .subscribe(new HashCallback());
    }

    /**
     * ACTIVATED becomes 2, ACTIVATING becomes 1, and any other state becomes 0; a null state
     * throws NullPointerException from the switch.
     */
    public int toStateCode(CRPActivationState activationState){
        int state;
        switch (activationState){
            case ACTIVATED:
                state = ACTIVATION_STATE_ACTIVATED;
                break;
            case ACTIVATING:
                state = ACTIVATION_STATE_ACTIVATING;
                break;
            default:
                state = ACTIVATION_STATE_UNACTIVATED;
                break;
        }

        return  state;
    }

    public void queryHash() {
        Logger.info("onActivationState queryHash ");
        // A stored hash of "--" makes the code ask the ring for a fresh hash, and the upload
        // follows in HashCallback; any other value is uploaded at once.
        if (DeviceInfo.getBandHash().equals("--")){
            BleCommandSender.getInstance().refreshFirmwareHash(this::submitHash);
        }else {
            uploadWarrantyInfo();
        }
    }

    /**
     * Sends one warranty report built from DeviceInfo and the stored record; without a stored
     * record nothing is sent.
     */
    public void uploadWarrantyInfo() {

        int state;
        String macAddress;
        String firmwareVersion;
        String firmwareHash;
        String deviceColor;
        String deviceSize;
        // The repair value is always sent as 0 from here.
        int repair = 0;

        // An empty MAC address or band version is replaced by the default_data string resource;
        // the hash, color and size are sent as stored.
        if (TextUtils.isEmpty(DeviceInfo.getMacAddress())){
            macAddress = AppContextHolder.getAppContext().getString(R.string.default_data);
        }else {
            macAddress = DeviceInfo.getMacAddress();
        }


        if (TextUtils.isEmpty(DeviceInfo.getBandVersion())){
            firmwareVersion = AppContextHolder.getAppContext().getString(R.string.default_data);
        }else {
            firmwareVersion = DeviceInfo.getBandVersion();
        }

        firmwareHash = DeviceInfo.getBandHash();
        deviceColor = String.valueOf(DeviceInfo.getDeviceColor());
        deviceSize = String.valueOf(DeviceInfo.getDeviceSize());


        ActivationStateBean activationStateBean = WarrantyInfo.getWarrantyInfo();
        if (activationStateBean == null){
            return;
        }

        state = toStateCode(activationStateBean.getActivationState());
        Date date = activationStateBean.getTime();

        String activationTime = DateUtils.formatDate(date, AppContextHolder.getAppContext().getResources().getString(R.string.warranty_time_format));
        // The delete time is the activation time plus 12 hours, in the same format; activation at
        // 08:00 gives 20:00.
        String deleteTime = DateUtils.formatDate(DateUtils.addHours(date, 12), AppContextHolder.getAppContext().getResources().getString(R.string.warranty_time_format));

        // The request runs on the IO scheduler and its result arrives on the main thread; the
        // reply and any error are only logged and never retried.
        PhactApiClient.getInstance()
                .getPhactApi()
                .uploadWarrantyInformation(macAddress, firmwareVersion, firmwareHash, deviceColor, deviceSize, state, activationTime, deleteTime, repair)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<CustomerServiceStateEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CustomerServiceStateEntity customerServiceStateEntity) {
                        Logger.info("uploadWarrantyInformation: " + JsonUtils.toJson(customerServiceStateEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("uploadWarrantyInformation onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


}
