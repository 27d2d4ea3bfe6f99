/*
 * Builds the rows for the user settings screen and the list of ring remote-control entries, and
 * publishes each through LiveData for the UI to observe. It also passes ring requests (bonding,
 * screen size, battery, firmware, remote-control refresh) on to BondManager or BleCommandSender.
 * The constructor fills the menu and starts the customer-service unread query, so both begin as
 * soon as the ViewModel is created. The menu depends on connection state, stored device
 * capabilities and the API level at the moment loadMenuItems runs, so it must be called again to
 * show later changes. Both list loaders use setValue and must run on the main thread.
 */
package com.dravelio.ring.user;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.dravelio.ring.user.touch.SmartTouchModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.api.PolluxApiClient;

import app.prefs.CustomDisplaySettings;
import app.prefs.DeviceInfo;
import app.prefs.NotificationList;
import app.prefs.VibrationSettings;

import app.chart2.GlobalFlag;

import account.AccountManager;
import ble.BleManager;

import device.command.BondManager;

import mainthread.MainThreadScheduler;

import background.IoScheduler;

import callback.ResultConsumer;

import device.command.BleCommandSender;

import logging.Logger;

public class UserSettingViewModel extends ViewModel {

    /**
     * Replaced by a new list on every loadMenuItems call; the UI never receives a partially built
     * list.
     */
    MutableLiveData<List<UserItemModel>> menuItems = new MutableLiveData<>();

    /**
     * Stays null until a customer-service reply with status 0 arrives; errors and other statuses
     * leave it unchanged.
     */
    MutableLiveData<Boolean> customerServiceUnread = new MutableLiveData<>();

    /**
     * Holds four entries, or five when loadSmartTouchModels was called with mode 0.
     */
    MutableLiveData<List<SmartTouchModel>> smartTouchModels = new MutableLiveData<>();

    public UserSettingViewModel() {

        // The menu is set synchronously here, while the unread flag is filled later by the
        // asynchronous network call.
        loadMenuItems();
        queryCustomerServiceUnread();

    }


    /**
     * Starts bonding with the ring at the given address only when it has no bond yet; the outcome
     * goes to the app-wide bondResult LiveData rather than back to the caller.
     */
    public void pairDevice(String deviceAddress) {
        // Wrapping the address in Observable.just and observing on the main thread makes the bond
        // attempt run on the main thread, even when pairDevice is called from another thread.
        Observable.just(deviceAddress).observeOn(MainThreadScheduler.mainThread()).subscribe(new ResultConsumer<String>() {


            @Override
            public void accept(String deviceAddress) {
                Logger.debug("hj blePair ");
                BluetoothDevice device = BleManager.getInstance().getBleDevice(deviceAddress).getBluetoothDevice();
                Logger.debug("hj device.getBondState() ="+device.getBondState());
                // BOND_BONDING and BOND_BONDED skip this block, so no bondResult is posted in
                // those cases.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    BondManager bondManager = new BondManager();
                    boolean isBond = bondManager.createBond(device);
                    // postValue hands whatever createBond returned to observers of the shared
                    // event view model.
                    RingApplication.eventViewModel.bondResult.postValue(isBond);
                    Logger.debug("hj createBond: "+isBond);
                }


            }
        });

    }


    /**
     * Within this class the value is written only by handleState.
     */
    public MutableLiveData<Boolean> getCustomerServiceUnread() {
        return customerServiceUnread;
    }

    public MutableLiveData<List<SmartTouchModel>> getSmartTouchModels() {
        return smartTouchModels;
    }


    public LiveData<List<UserItemModel>> getMenuItems() {
        return menuItems;
    }

    /**
     * Only sends the refresh request to the ring; nothing in this class updates smartTouchModels
     * from the reply.
     */
    public void querySmartTouch() {
        Logger.debug("hj querySmartTouch");
        BleCommandSender.getInstance().refreshRemoteControlDetails();
    }

    //显示屏幕尺寸接口 单位像素
    public void sendScreenSize(Context context){
        // Reads the default display's metrics in pixels; for example, a 1080 by 2400 pixel display
        // is sent as setScreenResolution(1080, 2400), width first.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidthPx = metrics.widthPixels;  // 屏幕宽度（像素）
        int screenHeightPx = metrics.heightPixels; // 屏幕高度（像素）
        BleCommandSender.getInstance().setScreenResolution(screenWidthPx,screenHeightPx);
    }

    /**
     * Mode 0 picks the first status label of each pair and adds a camera entry; any other value
     * picks the second label and leaves the camera out. The order is short video, reader, player,
     * camera (mode 0 only), then PPT. For example, mode 1 gives four entries labelled STR_delete
     * or remote_connect.
     */
    public void loadSmartTouchModels(int mode) {
        List<SmartTouchModel> smartTouchModels = new ArrayList<>();

        //抖音
        SmartTouchModel smartTouchModelTik = new SmartTouchModel();
        //设置图标
        smartTouchModelTik.setIcon(R.drawable.smart_touch_douyin_icon);
        //设置名称
        smartTouchModelTik.setName(R.string.remote_tok);
        //设置状态
        smartTouchModelTik.setActive((mode == 0) ? R.string.STR_1528 : R.string.STR_delete);
        //设置type
        smartTouchModelTik.setTouchType(CRPRemoteControlType.SHORT_VIDEO);
        // Each entry carries the mode it was built with, alongside its label.
        smartTouchModelTik.setMode(mode);
        smartTouchModels.add(smartTouchModelTik);

        //ppt
        SmartTouchModel smartTouchModelPPT = new SmartTouchModel();
        smartTouchModelPPT.setIcon(R.drawable.smart_touch_ppt_icon);
        smartTouchModelPPT.setName(R.string.remote_ppt);
        smartTouchModelPPT.setActive((mode == 0) ? R.string.setting_connected : R.string.remote_connect);
        smartTouchModelPPT.setTouchType(CRPRemoteControlType.READER);
        smartTouchModelPPT.setMode(mode);
        smartTouchModels.add(smartTouchModelPPT);

        //音乐播放器
        SmartTouchModel smartTouchModelPlayer = new SmartTouchModel();
        smartTouchModelPlayer.setIcon(R.drawable.smart_touch_player_icon);
        smartTouchModelPlayer.setName(R.string.remote_music);
        smartTouchModelPlayer.setActive((mode == 0) ? R.string.STR_1528 : R.string.STR_delete);
        smartTouchModelPlayer.setTouchType(CRPRemoteControlType.PLAYER);
        smartTouchModelPlayer.setMode(mode);
        smartTouchModels.add(smartTouchModelPlayer);


        //相机
        if(mode == 0){
            // Inside this branch mode is always 0, so the camera status label is
            // setting_uninitialized.
            SmartTouchModel smartTouchModelCam = new SmartTouchModel();
            smartTouchModelCam.setIcon(R.drawable.smart_touch_cam_icon);
            smartTouchModelCam.setName(R.string.remote_photo);
            smartTouchModelCam.setActive((mode == 0) ? R.string.setting_uninitialized : R.string.remote_from_band);
            smartTouchModelCam.setTouchType(CRPRemoteControlType.CAMERA);
            smartTouchModelCam.setMode(mode);
            smartTouchModels.add(smartTouchModelCam);
        }

        SmartTouchModel smartTouchModelWechat = new SmartTouchModel();
        smartTouchModelWechat.setIcon(R.drawable.smart_touch_wxslideshow_icon);
        smartTouchModelWechat.setName(R.string.wechat_slideshow);
        smartTouchModelWechat.setActive((mode == 0) ? R.string.setting_connected : R.string.remote_connect);
        smartTouchModelWechat.setTouchType(CRPRemoteControlType.PPT);
        smartTouchModelWechat.setMode(mode);
        smartTouchModels.add(smartTouchModelWechat);

        // setValue must be called on the main thread, and it replaces the whole list held by the
        // LiveData.
        this.smartTouchModels.setValue(smartTouchModels);
    }


    /**
     * Rows are added in a fixed order. Six always appear (goal, alarm, profile, others, Strava,
     * about), and up to seven more depend on conditions checked at call time.
     */
    public void loadMenuItems() {
        List<UserItemModel> menuItems = new ArrayList<>();

        // The user guide row needs both a connected state and a stored vibration intensity; the
        // same two checks gate the device search row further down.
        if(AccountManager.getInstance().isConnected() && VibrationSettings.hasVibrationIntensity()){
            UserItemModel userItemUserGuid = new UserItemModel();
            userItemUserGuid.setIconResId(R.drawable.setting_user_guid);
            userItemUserGuid.setTextResId(R.string.user_guide_text);
            userItemUserGuid.setSettingType(UserItemModel.SettingType.DEVICE_USER_GUIDE);
            menuItems.add(userItemUserGuid);

        }
        //是否显示指示灯设置
        if(NotificationList.hasNotificationList()){
            // Added only when a notification list is stored.
            UserItemModel userItemRemind = new UserItemModel();
            userItemRemind.setIconResId(R.drawable.setting_indicator_light);
            userItemRemind.setTextResId(R.string.STR_1455);
            userItemRemind.setSettingType(UserItemModel.SettingType.INDICATOR_LIGHT);
            menuItems.add(userItemRemind);
        }

        //活动目标
        UserItemModel userItemGoal = new UserItemModel();
        userItemGoal.setIconResId(R.drawable.setting_goal);
        userItemGoal.setTextResId(R.string.activity_target);
        userItemGoal.setSettingType(UserItemModel.SettingType.GOAL);
        menuItems.add(userItemGoal);

        //闹钟
        UserItemModel userItemAlarm = new UserItemModel();
        userItemAlarm.setIconResId(R.drawable.ic_clock_black_24dp);
        userItemAlarm.setTextResId(R.string.lnar);
        userItemAlarm.setSettingType(UserItemModel.SettingType.ALARM);
        menuItems.add(userItemAlarm);


        //个人设置
        UserItemModel userItemProfile = new UserItemModel();
        userItemProfile.setIconResId(R.drawable.setting_profile);
        userItemProfile.setTextResId(R.string.personal_setting);
        userItemProfile.setSettingType(UserItemModel.SettingType.PROFILE);
        menuItems.add((userItemProfile));

        //显示类型
        Logger.debug("hasDisplayCustom: "+CustomDisplaySettings.isCustomDisplaySet());
        // isCustomDisplaySet is read twice, once for the log and once for the decision, so the two
        // reads are separate.
        if (CustomDisplaySettings.isCustomDisplaySet()) {
            UserItemModel userItemDisplay = new UserItemModel();
            userItemDisplay.setIconResId(R.drawable.setting_watch_face);
            userItemDisplay.setTextResId(R.string.dial_setting);
            userItemDisplay.setSettingType(UserItemModel.SettingType.DISPLAY_SETTING);
            menuItems.add(userItemDisplay);
        }

        //其他
        UserItemModel userItemOthers = new UserItemModel();
        userItemOthers.setIconResId(R.drawable.setting_others);
        userItemOthers.setTextResId(R.string.others);
        userItemOthers.setSettingType(UserItemModel.SettingType.OTHERS);
        menuItems.add(userItemOthers);


        //是否显示隔空拍照（手势）
        if(AccountManager.getInstance().isConnected() && GlobalFlag.getEnabled() ){
            // Needs a connected state and GlobalFlag enabled.
            UserItemModel userItemCamera = new UserItemModel();
            userItemCamera.setIconResId(R.drawable.setting_camera);
            userItemCamera.setTextResId(R.string.STR_730);
            userItemCamera.setSettingType(UserItemModel.SettingType.GESTURE_CAMERA);
            menuItems.add(userItemCamera);
        }

        // The firmware row appears only in band state. Its visible flag comes from the firmware
        // info present at build time, so info that arrives later shows only after another
        // loadMenuItems call.
        if(DeviceInfo.isBandState()){
            //固件升级
            UserItemModel firmwareUpdate = new UserItemModel();
            firmwareUpdate.setIconResId(R.drawable.setting_firmware_update);
            firmwareUpdate.setTextResId(R.string.firmware_update);
            firmwareUpdate.setSettingType(UserItemModel.SettingType.FIRMWARE);
            if (RingApplication.eventViewModel.firmwareVersionInfo.getValue() != null) {
                firmwareUpdate.setVisible(true);
            }
            menuItems.add(firmwareUpdate);
        }

        //Strava
        UserItemModel strava = new UserItemModel();
        strava.setIconResId(R.drawable.setting_strava);
        strava.setTextResId(R.string.STR_338);
        strava.setSettingType(UserItemModel.SettingType.STRAVA);
        menuItems.add(strava);


        if(AccountManager.getInstance().isConnected() && VibrationSettings.hasVibrationIntensity()){
            //设备寻回
            UserItemModel retrieveDevice = new UserItemModel();
            retrieveDevice.setIconResId(R.drawable.setting_search);
            retrieveDevice.setTextResId(R.string.device_retrieve);
            retrieveDevice.setSettingType(UserItemModel.SettingType.SEARCH_RING);
            menuItems.add(retrieveDevice);
        }


        //关于我们
        UserItemModel about = new UserItemModel();
        about.setIconResId(R.drawable.settings_about);
        about.setTextResId(R.string.about_us);
        about.setSettingType(UserItemModel.SettingType.ABOUT);
        menuItems.add(about);

        // The customer service row is added only on API level 23 and above; below that the menu
        // has no entry for it.
        int version = Build.VERSION.SDK_INT;
        //sdk 23 以上 有客服模块
        if(23 <= version){
            UserItemModel customerService = new UserItemModel();
            customerService.setIconResId(R.drawable.settings_kefu);
            customerService.setTextResId(R.string.customer_service);
            customerService.setSettingType(UserItemModel.SettingType.CUSTOMER_SERVICE);
            menuItems.add(customerService);
        }



        // Must run on the main thread because of setValue.
        this.menuItems.setValue(menuItems);
    }

    /**
     * Asks the connected ring for its battery level and firmware version; the version report also
     * starts the check for newer firmware, which badges the firmware row.
     */
    public void queryDeviceInfo() {
        BleCommandSender.getInstance().refreshBattery();
        BleCommandSender.getInstance().refreshFirmwareVersion();
    }

    /**
     * Asks the customer-service API whether this device has unread messages, keyed by ANDROID_ID
     * and the app name.
     */
    public void queryCustomerServiceUnread() {

        String androidId = Settings.Secure.getString(RingApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The app name is read from the app_name string resource through another package's R
        // class.
        String appName = RingApplication.getAppContext().getString(com.tencent.bugly.R.string.app_name);

        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // lets handleState call setValue directly.
        PolluxApiClient.getInstance().getCustomerServiceApi()
                .getCustomServiceUnread(androidId, appName)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<CustomerServiceStateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CustomerServiceStateEntity customerServiceStateEntity) {

                        handleState(customerServiceStateEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleState(CustomerServiceStateEntity customerServiceStateEntity) {

                        // Only status 0 counts as a usable reply; a null entity or any other
                        // status leaves the flag untouched, and onError is empty, so failures
                        // change nothing either.
                        if (customerServiceStateEntity != null && customerServiceStateEntity.getStatus() == 0) {
                            // For example, num 3 gives true and num 0 gives false; getState() has
                            // to be non-null whenever status is 0.
                            boolean unread = customerServiceStateEntity.getState().getNum() > 0;
                            customerServiceUnread.setValue(unread);
                        }
                    }
                });
    }


}
