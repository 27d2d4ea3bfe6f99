/*
 * Drives the "me" settings tab for a paired ring: a header for the bound or unbound device, an
 * optional smart-touch header, and a list of setting rows that open other screens. Headers are
 * added and removed on the adapter as the app-wide events on RingApplication.eventViewModel
 * change, while the menu rows come from UserSettingViewModel.getMenuItems() and are reloaded on
 * several of those events. Firmware info from the shared model is mapped to a FirmwareModel and
 * becomes either a badge on the firmware row or a blocking update dialog. Smart-touch state is
 * stored as JSON in SmartTouch preferences, shown in its own header and sent to the ring through
 * BleCommandSender. The fragment-wide fields keep the header bindings, the current models and a
 * header counter in step across these callbacks.
 */
package com.dravelio.ring.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentMeBinding;
import com.dravelio.ring.databinding.HeaderDeviceBindBinding;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBinding;
import com.dravelio.ring.databinding.HeaderSmartTouchBinding;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.camera.GestureCameraActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.display.DisplaySettingsActivity;
import com.dravelio.ring.user.findring.FindRingActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.dravelio.ring.user.touch.GuideActivity;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.dravelio.ring.user.touch.SmartTouchSelectDialog;
import com.dravelio.ring.user.touch.SmartTouchTipsDialog;
import com.dravelio.ring.user.wechatsport.WeChatSportActivity;

import java.util.List;

import app.analytics.AppContextHolder;
import bind.BindHelper;
import device.command.BleCommandSender;
import app.chart2.GlobalFlag;
import app.chart2.JsonUtils;
import account.AccountManager;
import ble.BleManager;
import core.BoundDevice;
import device.DeviceManager;
import logging.Logger;
import app.prefs.BandElectricitySettings;
import app.prefs.DeviceInfo;
import app.prefs.PairingSettings;
import app.prefs.SmartTouch;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.temperature.PreferenceStore;
import helper.ClickGuard;
import com.dravelio.lib.chartwidgets.DensityUtils;
import utils.NetworkUtils;
import statusbar.StatusBarHelper;
import app.ui.dialog.ThemedDialogBuilder;

public class UserSettingFragment extends BaseDbFragment<FragmentMeBinding> implements OnItemClickListener {

    /**
     * Shared by the list and by both badge helpers, which locate rows through its data and header
     * count.
     */
    private final UserSettingAdapter adapter = new UserSettingAdapter();
    /**
     * Drops item clicks that isFastClick() reports as too close together, so one tap cannot open
     * two screens.
     */
    private final ClickGuard clickThrottle = new ClickGuard();

    private UserSettingViewModel viewModel;

    /**
     * Inflated once and then reused for every bound-device render. It stays null until a device is
     * bound, and the battery and state updates test that null to do nothing.
     */
    private HeaderDeviceBindBinding deviceHeaderBinding;

    /**
     * Non-null only while the smart-touch header exists. removeSmartTouchHeader nulls it together
     * with smartTouchModel.
     */
    private HeaderSmartTouchBinding smartTouchBinding;

    /**
     * Holds only the firmware update dialog. The remove-device dialog is never stored here, so
     * dismissDialog cannot close it.
     */
    private MaterialDialog dialog;
    /**
     * Latest firmware result, passed to the firmware screens. It is null after any reset,
     * including right after a type other than 0 or 2 is rendered.
     */
    private FirmwareModel firmwareModel;
    private SmartTouchModel smartTouchModel;

    /**
     * Pixels per battery percent, so the full bar is 20dp wide. It stays 0 until the first battery
     * update computes it.
     */
    private float scale = 0;
    /**
     * Counts header setups: +1 in initBoundState and renderSmartTouch, -1 in
     * removeSmartTouchHeader. onSmartTouchLoaded builds the smart-touch header only while this is
     * at most 1. After a bound start it is 1, so the first load renders and raises it to 2, and
     * later loads only refresh the header text.
     */
    private int headConnectCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("UserSetting onResume");
        // Pulls the current shared value on every resume, so the badge or dialog matches it even
        // when no change event arrives. The dialog guard keeps this from stacking a second dialog.
        renderFirmwareVersion();
    }

    /**
     * 检测是否是新发现了固件
     */
    public void renderFirmwareVersion() {
        CRPFirmwareVersionInfo versionInfo = RingApplication.eventViewModel.firmwareVersionInfo.getValue();
        if (versionInfo == null) {
            return;
        }
        Logger.debug("renderFirmwareVersion CRPFirmwareVersionInfo: " + versionInfo);
        FirmwareModel newFirmwareModel = FirmwareModelMapper.fromVersionInfo(versionInfo);
        renderFirmwareModel(newFirmwareModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initBinding() {
        // The list gets a top margin equal to the status bar height so its first header starts
        // below the bar.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rcvUserBandOptions.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        binding.rcvUserBandOptions.setLayoutParams(params);
    }

    @Override
    protected void loadData() {
        // 初始化
        adapter.setOnItemClickListener(this);
        binding.rcvUserBandOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvUserBandOptions.setAdapter(adapter);
        // setNewInstance replaces the whole row list on every menu reload.
        viewModel.getMenuItems().observe(getViewLifecycleOwner(), adapter::setNewInstance);
        initBoundState();
        registerEvent();
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
    }

    private void registerEvent() {
        // All observers use the view lifecycle as owner, so they are removed when the view is
        // destroyed and do not fire while binding is null.
        viewModel.getCustomerServiceUnread().observe(getViewLifecycleOwner(), unread -> {
            setCustomerServiceBadge(unread);
        });
        viewModel.getSmartTouchModels().observe(getViewLifecycleOwner(), smartTouchModels -> {
            // The picker only opens when a current model exists, because that model supplies the
            // preselected type, read-book mode and touch mode.
            if (smartTouchModel == null) {
                return;
            }
            SmartTouchSelectDialog selectDialog = new SmartTouchSelectDialog(requireContext());
            // On confirm, the choice is saved as JSON first so that later renderSmartTouch calls
            // read it back. For READER, the read-book mode is sent before the control type.
            selectDialog.setOnDoneClickListener(model -> {
                SmartTouch.setSmartTouchModel(JsonUtils.toJson(model));
                renderSmartTouchInfo(model);
                if (model.getTouchType() == CRPRemoteControlType.READER) {
                    BleCommandSender.getInstance().setReadBookMode(model.getReadBookMode());
                }
                BleCommandSender.getInstance().setRemoteControlType(model.getTouchType());
            });
            selectDialog.show();
            // Marks the row whose type matches the current model. For READER it also copies the
            // saved read-book mode into that row so the picker starts from it.
            for (SmartTouchModel model : smartTouchModels) {
                if (model.getTouchType() == smartTouchModel.getTouchType()) {
                    model.setChecked(true);
                    if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                        model.setReadBookMode(smartTouchModel.getReadBookMode());
                    }
                }
            }
            // The dialog is shown before its mode and list are set, so those values are applied to
            // an open dialog.
            selectDialog.setMode(smartTouchModel.getMode());
            selectDialog.setSmartTouchList(smartTouchModels);
        });
        RingApplication.eventViewModel.connectionState.observe(getViewLifecycleOwner(), this::onConnectStateChanged);
        RingApplication.eventViewModel.boundState.observe(getViewLifecycleOwner(), this::onBoundStateChanged);
        RingApplication.eventViewModel.batteryLevel.observe(getViewLifecycleOwner(), this::updateBattery);
        RingApplication.eventViewModel.bluetoothEnabled.observe(getViewLifecycleOwner(), this::onBluetoothStateChanged);
        RingApplication.eventViewModel.firmwareVersionInfo.observe(getViewLifecycleOwner(), this::onFirmwareVersionChanged);
        RingApplication.eventViewModel.firmwareCheckFinished.observe(getViewLifecycleOwner(), this::onFirmwareCheckFinished);
        RingApplication.eventViewModel.tabSelectedEvent.observe(getViewLifecycleOwner(), bundle -> {
            openTargetTab(bundle);
        });
        RingApplication.eventViewModel.smartTouchLoaded.observe(getViewLifecycleOwner(), this::onSmartTouchLoaded);
        RingApplication.eventViewModel.notificationListChanged.observe(getViewLifecycleOwner(), aBoolean -> {
            Logger.debug("hj update notificationList");
            viewModel.loadMenuItems();
        });
        RingApplication.eventViewModel.smartTouchUpdated.observe(getViewLifecycleOwner(), this::onSmartTouchUpdated);
        RingApplication.eventViewModel.smartTouchListChanged.observe(getViewLifecycleOwner(), this::onSmartTouchListChanged);
        RingApplication.eventViewModel.notificationChanged.observe(getViewLifecycleOwner(), aBoolean -> {
            viewModel.loadMenuItems();
        });
    }

    private void setCustomerServiceBadge(boolean visible) {
        // Header views take adapter positions ahead of the data, so the data index is shifted by
        // getHeaderLayoutCount() before notifying. For example, row 3 with one header is adapter
        // position 4. Only the first matching row is updated, and nothing happens if no row
        // matches.
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel itemModel = data.get(i);
            if (itemModel.getSettingType() == UserItemModel.SettingType.CUSTOMER_SERVICE) {
                itemModel.setVisible(visible);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    private void setFirmwareBadge(boolean visible) {
        // Same lookup and header offset as the customer-service badge, applied to the firmware
        // row.
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel itemModel = data.get(i);
            if (itemModel.getSettingType() == UserItemModel.SettingType.FIRMWARE) {
                itemModel.setVisible(visible);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Picks the header from the stored bound flag. The counter ends at 1 for a bound start and at
     * 0 for an unbound one, since addUnboundHeader first decrements it through
     * removeSmartTouchHeader.
     */
    public void initBoundState() {
        if (DeviceInfo.isBandState()) {
            bindBoundDevice();
        } else {
            addUnboundHeader();
        }
        headConnectCount++;
    }

    // 10: bluetooth off, 2: bound, 1: not bound
    private int getConnectState() {
        // Bluetooth off is tested first, so it yields 10 even when the account reports a
        // connection.
        if (!BleManager.getInstance().isBluetoothEnable()) {
            return 10;
        } else if (AccountManager.getInstance().isConnected()) {
            return 2;
        } else {
            return 1;
        }
    }

    private void onConnectStateChanged(Integer state) {
        // A pushed state of 0 reloads the menu. Any state other than 2 turns GlobalFlag off. The
        // header is then redrawn from getConnectState(), not from the pushed value.
        if (state == 0) {
            viewModel.loadMenuItems();
        }
        if (state != 2) {
            GlobalFlag.setEnabled(false);
        }
        updateBatteryAndState();
    }

    private void openTargetTab(Bundle bundle) {
        // Only a switch to the user tab asks the ring for a fresh battery level. Other tab ids are
        // ignored.
        int tabItemId = bundle.getInt("extra_tab_item_id");
        if (tabItemId == R.id.navigation_user) {
            BleCommandSender.getInstance().refreshBattery();
        }
    }

    public void updateConnectState(int state) {
        int state_app;
        // States 2 and 10 also post refreshRequired, while any other value, such as 1, just shows
        // the not-bound text. If no bound header exists, the text is skipped but the post still
        // happens.
        if (state == 2) {
            RingApplication.eventViewModel.refreshRequired.postValue(true);
            state_app = R.string.status_bound;
        } else if (state == 10) {
            RingApplication.eventViewModel.refreshRequired.postValue(true);
            state_app = R.string.status_disconnect;
        } else {
            state_app = R.string.status_not_bound;
        }
        if (deviceHeaderBinding != null) {
            deviceHeaderBinding.tvUserDeviceConnectState.setText(state_app);
        }
    }

    private void onBoundStateChanged(Boolean isBound) {
        // An unbind clears the firmware result and dialog before swapping in the unbound header,
        // so the firmware badge and dialog do not outlive the device.
        if (isBound) {
            bindBoundDevice();
        } else {
            resetFirmwareState();
            addUnboundHeader();
            viewModel.loadMenuItems();
        }
    }

    private void bindBoundDevice() {
        BoundDevice boundDevice = DeviceManager.getInstance().getBoundDevice();
        // A bound flag with no device record is treated as unbound: the unbound header is shown
        // and the binding is removed so the stored state agrees.
        if (boundDevice == null) {
            Logger.debug("hj boundBand == null");
            addUnboundHeader();
            BindHelper.unbindDevice(requireContext());
            return;
        }
        // Must run before the header fields below are set, because it creates deviceHeaderBinding
        // the first time.
        addBoundDeviceHeader();
        deviceHeaderBinding.tvUserDeviceName.setText(boundDevice.getName());
        deviceHeaderBinding.tvUserDeviceAddress.setText(boundDevice.getAddress());
        boundDevice.showScreenshot(deviceHeaderBinding.ivUserDeviceScreenshot, boundDevice.getScreenshot());
        viewModel.loadMenuItems();
        updateBatteryAndState();
        viewModel.queryDeviceInfo();
        viewModel.querySmartTouch();
    }

    public void addBoundDeviceHeader() {
        if (deviceHeaderBinding == null) {
            // Inflated with attachToParent false because the adapter places the view itself as a
            // header.
            deviceHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_device_bind,
                    binding.rcvUserBandOptions, false);
        }
        deviceHeaderBinding.btnUserRemoveDevice.setOnClickListener(this::onRemoveDeviceClick);
        // setHeaderView replaces the first header view, so switching between bound and unbound
        // headers swaps them instead of stacking them.
        adapter.setHeaderView(deviceHeaderBinding.getRoot());
    }

    private void onRemoveDeviceClick(View view) {
        showRemoveDeviceDialog();
        AppContextHolder.getInstance().logScreen("Click_Remove_Device");
    }

    public void renderSmartTouch() {
        Logger.debug("hj renderSmartTouch");
        // The header is built from the JSON saved in SmartTouch preferences, which overrides any
        // model passed in by the caller. If parsing gives null, no header is added.
        String json2 = SmartTouch.getSmartTouchModel();
        smartTouchModel = JsonUtils.fromJson(json2, SmartTouchModel.class);
        if (smartTouchModel == null) {
            Logger.debug("hj smartTouchModel == null");
            Logger.debug("hj json == " + json2);
            return;
        }
        // Any existing header view is removed before being added again at the end, so repeated
        // renders never show it twice. The binding itself is reused.
        if (smartTouchBinding != null) {
            adapter.removeHeaderView(smartTouchBinding.getRoot());
        }
        if (smartTouchBinding == null) {
            smartTouchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_smart_touch,
                    binding.rcvUserBandOptions, false);
        }
        // The first time this runs, the switch listener is not attached yet, so restoring the
        // checked state here does not send commands to the ring.
        if (smartTouchModel.isChecked()) {
            initSmartTouch(smartTouchModel);
        }
        headConnectCount++;
        smartTouchBinding.ivHomeUserTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSmartTouchGuide();
            }
        });
        smartTouchBinding.sbtnSmartTouch.setOnCheckedChangeListener(this::onSmartTouchSwitchChanged);
        smartTouchBinding.llHomeUserTouchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the type picker through the view model. The smartTouchModels observer then
                // builds the dialog using the current mode.
                viewModel.loadSmartTouchModels(smartTouchModel.getMode());
            }
        });
        adapter.addHeaderView(smartTouchBinding.getRoot());
    }

    public void removeSmartTouchHeader() {
        // Decrements even when no smart-touch header exists, which is why an unbound start leaves
        // the counter at 0 instead of 1.
        headConnectCount--;
        if (smartTouchBinding != null) {
            adapter.removeHeaderView(smartTouchBinding.getRoot());
            smartTouchModel = null;
            smartTouchBinding = null;
        }
    }

    private void initSmartTouch(SmartTouchModel smartTouchModel) {
        Logger.debug("hj initSmartTouch");
        viewModel.sendScreenSize(requireContext());
        smartTouchBinding.sbtnSmartTouch.setChecked(smartTouchModel.isChecked());
        smartTouchBinding.llHomeUserTouchType.setVisibility(View.VISIBLE);
        renderSmartTouchInfo(smartTouchModel);
    }

    private void openSmartTouchGuide() {
        Intent intent = new Intent(requireActivity(), GuideActivity.class);
        intent.putExtra("guide_mode", 1);
        startActivity(intent);
    }

    private boolean checkSmartTouchAllowed() {
        // Returns true when smart touch must stay off, after showing a tip. A battery level of 5
        // or less is checked first, so a low battery shows its tip even when the ring is also
        // disconnected.
        if (BandElectricitySettings.getBandElectricity() <= 5) {
            SmartTouchTipsDialog smartTouchTipsDialog = new SmartTouchTipsDialog(requireContext());
            smartTouchTipsDialog.show();
            smartTouchTipsDialog.setTips(R.string.dialog_smart_touch_unavailable);
            return true;
        }
        if (getConnectState() != 2) {
            SmartTouchTipsDialog smartTouchTipsDialog = new SmartTouchTipsDialog(requireContext());
            smartTouchTipsDialog.show();
            smartTouchTipsDialog.setTips(R.string.dialog_smart_touch_ble_disconnect);
            return true;
        }
        return false;
    }

    private void showFirstOpenGuide() {
        // The flag defaults to true and is cleared before the guide opens, so the guide appears
        // once per install of the preferences.
        boolean isFirstOpenSmartTouch = PreferenceStore.getInstance().getBoolean("first_open_smart_touch", true);
        if (isFirstOpenSmartTouch) {
            PreferenceStore.getInstance().putBoolean("first_open_smart_touch", false);
            openSmartTouchGuide();
        }
    }

    public void updateBatteryAndState() {
        // Both parts read current values (the live connection state and the stored battery level)
        // rather than any pushed event value.
        updateConnectState(getConnectState());
        updateBattery(BandElectricitySettings.getBandElectricity());
    }

    private void onSmartTouchSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // When blocked, the switch is turned back off and the listener returns.
            if (checkSmartTouchAllowed()) {
                buttonView.setChecked(false);
                return;
            }
            showFirstOpenGuide();
            // Pairing is requested only for a MAC address not already recorded as paired. The
            // remote-control state is sent right after, without waiting for pairing to finish.
            if (!PairingSettings.isDevicePaired(DeviceInfo.getMacAddress())) {
                viewModel.pairDevice(DeviceInfo.getMacAddress());
            }
            BleCommandSender.getInstance().setRemoteControlState(true);
            smartTouchBinding.llHomeUserTouchType.setVisibility(View.VISIBLE);
            viewModel.sendScreenSize(requireContext());
        } else {
            smartTouchBinding.llHomeUserTouchType.setVisibility(View.GONE);
            BleCommandSender.getInstance().setRemoteControlState(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (clickThrottle.isFastClick()) {
            return;
        }
        // Cast from the raw adapter data. The row type alone picks the target screen.
        UserItemModel itemModel = (UserItemModel) adapter.getData().get(position);
        switch (itemModel.getSettingType()) {
        case GOAL:
            startActivity(new Intent(requireActivity(), GoalSettingActivity.class));
            break;
        case PROFILE:
            startActivity(ProfileActivity.createIntent(requireActivity(), false));
            break;
        case OTHERS:
            startActivity(new Intent(requireActivity(), OtherSettingActivity.class));
            break;
        case FIRMWARE:
            Logger.debug("startActivity FIRMWARE newBandFirmwareModel: " + JsonUtils.toJson(firmwareModel));
            // Passes the last firmware result, which is null after any reset.
            startActivity(FirmwareActivity.createIntent(requireActivity(), firmwareModel, false));
            break;
        case ALARM:
            startActivity(new Intent(getContext(), AlarmMainActivity.class));
            break;
        case STRAVA:
            startActivity(new Intent(getContext(), StravaMainActivity.class));
            break;
        case GESTURE_CAMERA:
            startActivity(new Intent(getContext(), GestureCameraActivity.class));
            break;
        case CUSTOMER_SERVICE:
            startActivity(CustomerWebActivity.createIntent(getContext(), "https://service.example"));
            break;
        case SEARCH_RING:
            startActivity(new Intent(getContext(), FindRingActivity.class));
            break;
        case INDICATOR_LIGHT:
            startActivity(new Intent(requireActivity(), IndicatorLightActivity.class));
            break;
        case DISPLAY_SETTING:
            startActivity(new Intent(requireActivity(), DisplaySettingsActivity.class));
            break;
        case DEVICE_USER_GUIDE:
            startActivity(WebActivity.createIntent(getContext(), getString(R.string.device_user_guide),
                    "https://cdn.example/guide/guide.html"));
            break;
        case ABOUT:
            startActivity(new Intent(requireActivity(), AboutActivity.class));
            break;
        case WECHART_SPORT:
            startActivity(new Intent(requireActivity(), WeChatSportActivity.class));
        default:
            break;
        }
    }

    private void onSmartTouchUpdated(Boolean aBoolean) {
        viewModel.loadMenuItems();
    }

    private void onSmartTouchListChanged(List list) {
        viewModel.loadMenuItems();
    }

    private void updateBattery(int battery) {
        if (deviceHeaderBinding == null) {
            return;
        }
        // The scale is computed lazily on the first update and reused after that. For example, if
        // 20dp is 60px, the scale is 0.6.
        if (scale <= 0) {
            scale = DensityUtils.dp2px(requireActivity(), 20.0f) / 100.0f;
            updateBatteryView(battery);
        } else {
            updateBatteryView(battery);
        }
    }

    private void updateBatteryView(int battery) {
        // values above 100 are shown as a full bar without text
        boolean overFull = false;
        if (battery < 0) {
            battery = 1;
        } else if (100 < battery) {
            battery = 100;
            overFull = true;
        }
        // Without a connection, the unbound frame and level drawables are shown and the percentage
        // is hidden, whatever the level.
        if (AccountManager.getInstance().isConnected()) {
            deviceHeaderBinding.rlUserBandBattery.setBackgroundResource(R.drawable.device_battery_frame);
            if (overFull) {
                deviceHeaderBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.device_battery_full);
                deviceHeaderBinding.tvUserDeviceBattery.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = deviceHeaderBinding.ivUserDeviceBattery.getLayoutParams();
                layoutParams.width = (int) (scale * 100.0f);
                deviceHeaderBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            } else {
                if (battery <= 0) {
                    deviceHeaderBinding.tvUserDeviceBattery.setVisibility(View.GONE);
                    return;
                }
                deviceHeaderBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.device_battery_level);
                deviceHeaderBinding.tvUserDeviceBattery.setText(battery + getString(R.string.percent));
                deviceHeaderBinding.tvUserDeviceBattery.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = deviceHeaderBinding.ivUserDeviceBattery.getLayoutParams();
                layoutParams.width = (int) (scale * battery);
                deviceHeaderBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            }
        } else {
            deviceHeaderBinding.rlUserBandBattery.setBackgroundResource(R.drawable.device_battery_frame_unbound);
            deviceHeaderBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.device_battery_level_unbound);
            deviceHeaderBinding.tvUserDeviceBattery.setVisibility(View.GONE);
        }
    }

    private void onBluetoothStateChanged(Boolean isOpen) {
        if (!isOpen) {
            updateBatteryAndState();
        }
    }

    public void resetFirmwareState() {
        // Clears the badge and drops the model before closing the update dialog, so a later click
        // cannot open a firmware screen with stale data.
        clearFirmwareModel();
        dismissDialog();
    }

    private void clearFirmwareModel() {
        firmwareModel = null;
        setFirmwareBadge(false);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onFirmwareVersionChanged(CRPFirmwareVersionInfo versionInfo) {
        if (versionInfo == null) {
            resetFirmwareState();
            return;
        }
        FirmwareModel newFirmwareModel = FirmwareModelMapper.fromVersionInfo(versionInfo);
        renderFirmwareModel(newFirmwareModel);
    }

    public void renderFirmwareModel(FirmwareModel newFirmwareModel) {
        // The model is stored before the switch runs. Type 0 shows the row badge, type 2 opens the
        // update dialog, and any other type clears the model again through resetFirmwareState.
        firmwareModel = newFirmwareModel;
        Logger.debug("renderBandNewFirmwareVersion newBandFirmwareModel: " + JsonUtils.toJson(newFirmwareModel));
        switch (newFirmwareModel.getType()) {
        case 0:
            setFirmwareBadge(true);
            break;
        case 2:
            showFirmwareUpdateDialog(newFirmwareModel.getVersion(), newFirmwareModel.getChangeNote());
            break;
        default:
            resetFirmwareState();
        }
    }

    private void showFirmwareUpdateDialog(String newBandVersion, String changeLog) {
        // Returns early while a dialog is already visible, so repeated events do not stack
        // dialogs. The existing dialog keeps its old title and text.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // The dialog cannot be cancelled with back or by tapping outside, so the positive button
        // is its only action.
        dialog = new MaterialDialog.Builder(requireActivity())
                .title(newBandVersion)
                .content(changeLog)
                .positiveText(R.string.download)
                .onPositive(this::onUpdateConfirmClick)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    private void onUpdateConfirmClick(MaterialDialog dialog, DialogAction which) {
        onUpgradeClick();
    }

    private void onFirmwareCheckFinished(Boolean isFinished) {
        resetFirmwareState();
    }

    private void onRemoveConfirmClick(MaterialDialog dialog, DialogAction which) {
        // After unbinding, the firmware badge and model are cleared and the rows reloaded so
        // device-only entries can change. The bound-state event handles the header.
        BindHelper.unbindDevice(requireContext());
        clearFirmwareModel();
        viewModel.loadMenuItems();
    }

    private void showRemoveDeviceDialog() {
        new ThemedDialogBuilder(requireContext())
                .title(R.string.dialog_device_remove)
                .positiveText(R.string.confirm_removal)
                .onPositive(this::onRemoveConfirmClick)
                .negativeText(R.string.cancel)
                .show();
    }

    private void onUpgradeClick() {
        // The checks run in order (connection, battery warning, network), and only the first
        // failing one shows its toast before returning.
        if (!AccountManager.getInstance().isConnected()) {
            showBindFailedToast();
            return;
        }
        if (BandElectricitySettings.isBandElectricityWarning()) {
            showBusyToast();
            return;
        }
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            showOtherToast();
            return;
        }

        startFirmwareUpgrade();
    }

    public void showBindFailedToast() {
        Toasty.showLong(requireActivity(), getString(R.string.sync_out_date_time_error));

    }

    public void showBusyToast() {
        Toasty.showLong(requireActivity(), getString(R.string.otaUpdatePowerToast));
    }

    public void showOtherToast() {
        Toasty.showLong(requireActivity(), getString(R.string.otaUpdateNetworkToast));
    }

    public void startFirmwareUpgrade() {
        startActivity(FirmwareUpgradeActivity.newIntent(requireActivity(), firmwareModel, true));
    }

    public void addUnboundHeader() {
        // A new unbound header is inflated on every call. setHeaderView puts it in place of the
        // first header, and the smart-touch header is then removed.
        HeaderDeviceUnbindBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_device_unbind,
                binding.rcvUserBandOptions, false);

        headerBinding.btnBoundDevice.setOnClickListener(this::onAddDeviceClick);
        adapter.setHeaderView(headerBinding.getRoot());
        removeSmartTouchHeader();

    }

    private void onAddDeviceClick(View view) {
        startActivity(DeviceScanActivity.getCallingIntent(requireActivity()));
        AppContextHolder.getInstance().logScreen("Click_Add_Device");
    }

    private void onSmartTouchLoaded(SmartTouchModel smartTouchModel) {
        Logger.debug("hj getSmartTouch");
        // When this stored flag is true, loaded smart-touch data is ignored completely, with no
        // header and no state change.
        boolean isRemovePair = PreferenceStore.getInstance().getBoolean("is_smart_touch_off", false);
        Logger.debug("hj isRemovePair = " + isRemovePair);
        if (isRemovePair) {
            Logger.debug("hj !BandSmartTouchProvider.hasSmartTouch()");
            return;
        }
        this.smartTouchModel = smartTouchModel;
        // Only builds the header while at most one header setup has been counted. After that, only
        // the text is refreshed, using the loaded model rather than the one renderSmartTouch read
        // from preferences.
        if (headConnectCount <= 1) {
            renderSmartTouch();
        }
        renderSmartTouchInfo(smartTouchModel);
    }

    public void renderSmartTouchInfo(SmartTouchModel smartTouchModel) {
        if (smartTouchModel != null) {
            Logger.debug("renderSmartTouchInfo smartTouchModel: " + smartTouchModel.toString());
            this.smartTouchModel = smartTouchModel;

            smartTouchBinding.tvHomeUserTouchType.setText(smartTouchModel.getName());
            // Mode 0 maps to the double-touch strings and mode 1 to the single-touch ones. Other
            // modes leave the label unchanged.
            if (smartTouchModel.getMode() == 0) {
                smartTouchBinding.tvHomeUserTouch.setText(R.string.menu_main_double_touch);
            } else if (smartTouchModel.getMode() == 1) {
                smartTouchBinding.tvHomeUserTouch.setText(R.string.menu_main_single_touch_2);
            }

            // READER types show a page-turn or volume action chosen by read-book mode and touch
            // mode. Every other type shows the model's own active text.
            if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                if (smartTouchModel.getReadBookMode() == CRPReadBookMode.PAGE_UP_DOWN) {
                    int stringId = smartTouchModel.getMode() == 0 ? R.string.menu_main_double_left_page
                            : R.string.menu_main_single_left_page_2;
                    smartTouchBinding.tvHomeUserTouchActive.setText(stringId);
                } else {
                    int stringId = smartTouchModel.getMode() == 0 ? R.string.menu_main_double_volume
                            : R.string.menu_main_single_volume;
                    smartTouchBinding.tvHomeUserTouchActive.setText(stringId);
                }
            } else {
                smartTouchBinding.tvHomeUserTouchActive.setText(smartTouchModel.getActive());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held. The view-lifecycle observers are already gone
        // by then, so none of them reach the null binding.
        binding = null;
    }

}
