package app.ring.notify;

import android.Manifest;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import app.convert.MessagePushManager;
import app.dao.MessagePushDao;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;

import device.command.BondManager;

import helper.ActivityHelper;

import io.reactivex.Observable;

import permission.PermissionChecker;

import ble.BleManager;
import device.DeviceManager;

import mainthread.MainThreadScheduler;

import callback.ResultConsumer;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class NotifySettingsPresenter {

    /**
     * Receives the item list built by loadItems; posted with postValue, so observers see it on the
     * main thread.
     */
    private MutableLiveData selectionLiveData;
    private MessagePushDao repository;
    private IndicatorLightActivity activity;
    /**
     * Position of the item whose permission request is in progress; -1 means none, and
     * dispatchLight ignores it.
     */
    private int pendingPosition;

    public NotifySettingsPresenter() {
        repository = new MessagePushDao();
        pendingPosition = -1;
        selectionLiveData = new MutableLiveData();
    }

    /**
     * A null stored flag becomes false, so every item starts with a definite checked state.
     */
    private NotificationItem createItem(int type, int iconRes, int titleRes, Boolean data) {
        return new NotificationItem(type, iconRes, titleRes, orFalse(data));
    }

    private boolean hasPermission(String permission) {
        return PermissionChecker.hasSelfPermissions(activity, permission);
    }

    /**
     * Falls back to a fresh entity when nothing is stored, so callers never get null.
     */
    private MessagePushEntity loadEntity() {
        MessagePushEntity entity = repository.getMessage();
        if (entity == null) {
            entity = new MessagePushEntity();
        }
        return entity;
    }

    private boolean orFalse(Boolean value) {
        if (value == null) {
            return false;
        }
        return value;
    }

    /**
     * Needs attachActivity to have been called; dispatchLight checks this before posting.
     */
    private void sendLightState(boolean state, int position) {
        activity.updateItemChecked(position, state);
    }

    /**
     * Skips when no activity is attached or no position is pending, and otherwise posts the update
     * to the main thread.
     */
    private void dispatchLight(int position, boolean state) {
        if (activity == null || position == -1) {
            return;
        }
        Observable.just(0)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<Integer>() {
                    @Override
                    public void accept(Integer o) {
                        sendLightState(state, position);
                    }
                });
    }

    /**
     * Starts bonding only when the device is in BOND_NONE; a device that is bonding or bonded gets
     * no result posted to blePairResult.
     */
    public void pairDevice(String mac) {
        Observable.just(mac)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<String>() {
                    @Override
                    public void accept(String mac) {
                        Logger.log("xq blePair ");
                        //配对
                        BluetoothDevice device = BleManager.getInstance().getBleDevice(mac).getBluetoothDevice();
                        Logger.log("xq device.getBondState() =" + device.getBondState());
                        final int bondState = device.getBondState();
                        if (bondState == BluetoothDevice.BOND_NONE) {
                            BondManager bondManager = new BondManager();
                            boolean pair = bondManager.createBond(device);
                            RingApplication.eventViewModel.blePairResult.postValue(pair);
                            Logger.log("xq pair " + pair);
                        }
                    }
                });
    }

    public void loadItems() {
        MessagePushEntity message = loadEntity();
        List lists = new ArrayList<>();
        // Call and SMS items show as on only when the stored flag is set and the matching runtime
        // permission is still granted, so a revoked permission shows the item as off.
        lists.add(createItem(0, R.mipmap.call, R.string.phone_call, Boolean.valueOf(orFalse(message.getPhoneEnable()) && hasPermission(Manifest.permission.READ_CALL_LOG))));
        lists.add(createItem(1, R.mipmap.message, R.string.text_message, Boolean.valueOf(orFalse(message.getMessageEnable()) && hasPermission(Manifest.permission.READ_SMS))));
        DeviceManager.checkDevice();
        // Type codes must match the cases in saveItems: QQ is 3 and WeChat is 2, so they are
        // listed out of numeric order.
        lists.add(createItem(3, R.mipmap.qq, R.string.qq, message.getQqEnable()));
        lists.add(createItem(2, R.mipmap.wechat, R.string.wechat, message.getWechatEnable()));
        lists.add(createItem(5, R.mipmap.twitter, R.string.twitter, message.getTwitterEnable()));
        // 128 is the type code for the catch-all others entry, handled by the last case in
        // saveItems.
        lists.add(createItem(128, R.mipmap.greendot, R.string.others, message.getOthersEnable()));
        selectionLiveData.postValue(lists);
    }

    public void attachActivity(IndicatorLightActivity attachTo) {
        this.activity = attachTo;
    }

    public MutableLiveData getSelectionLiveData() {
        return selectionLiveData;
    }

    /**
     * Only the types listed in contents are changed; every other flag keeps its stored value.
     * Unknown types, including 42, are ignored.
     */
    public void saveItems(List<NotificationItem> contents) {
        MessagePushEntity message = loadEntity();
        for (NotificationItem data : contents) {
            boolean enable = data.isEnabled();
            Logger.log(data.getType() + " : " + enable);
            switch (data.getType()) {
                case 0:
                    message.setPhoneEnable(enable);
                    break;
                case 1:
                    message.setMessageEnable(enable);
                    break;
                case 2:
                    message.setWechatEnable(enable);
                    break;
                case 3:
                    message.setQqEnable(enable);
                    break;
                case 4:
                    message.setFacebookeEnable(enable);
                    break;
                case 5:
                    message.setTwitterEnable(enable);
                    break;
                case 6:
                    message.setWhatsappEnable(enable);
                    break;
                case 7:
                    message.setInstagramEnable(enable);
                    break;
                case 8:
                    message.setSkypeEnable(enable);
                    break;
                case 9:
                    message.setKakaotalkEnable(enable);
                    break;
                case 10:
                    message.setLineEnable(enable);
                    break;
                case 11:
                    message.setMessengerEnable(enable);
                    break;
                case 12:
                    message.setGmailEnable(enable);
                    break;
                case 13:
                    message.setTelegramEnable(enable);
                    break;
                case 14:
                    message.setViberEnable(enable);
                    break;
                case 15:
                    message.setNateOnEnable(enable);
                    break;
                case 16:
                    message.setFlipkartEnable(enable);
                    break;
                case 17:
                    message.setCalendarEnable(enable);
                    break;
                case 18:
                    message.setOutlookEnable(enable);
                    break;
                case 19:
                    message.setDailhuntEnable(enable);
                    break;
                case 20:
                    message.setPhonepeEnable(enable);
                    break;
                case 21:
                    message.setInshortsEnable(enable);
                    break;
                case 22:
                    message.setSwiggyEnable(enable);
                    break;
                case 23:
                    message.setZomatoEnable(enable);
                    break;
                case 24:
                    message.setOlaEnable(enable);
                    break;
                case 25:
                    message.setUberEnable(enable);
                    break;
                case 26:
                    message.setReflexappEnable(enable);
                    break;
                case 27:
                    message.setSnapchatEnable(enable);
                    break;
                case 28:
                    message.setYoutubeEnable(enable);
                    break;
                case 29:
                    message.setLinkedinEnable(enable);
                    break;
                case 30:
                    message.setPaytmEnable(enable);
                    break;
                case 31:
                    message.setAmazonEnable(enable);
                    break;
                case 32:
                    message.setNetflixEnable(enable);
                    break;
                case 33:
                    message.setGpayEnable(enable);
                    break;
                case 34:
                    message.setYahooEnable(enable);
                    break;
                case 35:
                    message.setGoogleChatEnable(enable);
                    break;
                case 36:
                    message.setAmazonPrimeEnable(enable);
                    break;
                case 37:
                    message.setYtmusicEnable(enable);
                    break;
                case 38:
                    message.setDunzoEnable(enable);
                    break;
                case 39:
                    message.setDriveEnable(enable);
                    break;
                case 40:
                    message.setGaanaEnable(enable);
                    break;
                case 41:
                    message.setZaloEnable(enable);
                    break;
                case 43:
                    message.setHotstarEnable(enable);
                    break;
                case 44:
                    message.setWynkEnable(enable);
                    break;
                case 45:
                    message.setWhatsAppBusinessEnable(enable);
                    break;
                case 46:
                    message.setMissCallEnable(enable);
                    break;
                case 47:
                    message.setDingtalkEnable(enable);
                    break;
                case 48:
                    message.setTiktokEnable(enable);
                    break;
                case 49:
                    message.setLyftEnable(enable);
                    break;
                case 50:
                    message.setGoogleMapsEnable(enable);
                    break;
                case 51:
                    message.setSlackEnable(enable);
                    break;
                case 52:
                    message.setMicrosoftTeamsEnable(enable);
                    break;
                case 53:
                    message.setMormaiiSmartwatchesEnable(enable);
                    break;
                case 128:
                    message.setOthersEnable(enable);
                    break;
            }
        }
        // The entity is stored first and then pushed out through MessagePushManager, so both hold
        // the same flags.
        repository.save(message);
        MessagePushManager.getInstance().sync(message);
    }

    public void checkLightPermission() {
        // Needs an attached activity. With notification access already granted nothing happens;
        // otherwise the activity shows its dialog.
        if (ActivityHelper.hasNotificationAccess(activity)) {
            return;
        }
        activity.showResetDialog();
    }

    /**
     * Unchecks the pending item, for example after a permission was refused.
     */
    public void refreshLight() {
        dispatchLight(pendingPosition, false);
    }

    /**
     * Position 0 is the phone item and 1 the SMS item, matching the order in loadItems; every
     * other item only needs notification access.
     */
    public void setLightState(int position) {
        pendingPosition = position;
        switch (position) {
            case 0: {
                activity.requestCallPermissions();
                break;
            }
            case 1: {
                activity.requestSmsPermissions();
                break;
            }
            default: {
                checkLightPermission();
            }
        }
    }

}
