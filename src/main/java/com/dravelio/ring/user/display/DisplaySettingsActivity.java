/*
 * Settings screen for the device display: screen-off time, brightness, a continuous-screen switch
 * and a link to DisplayCustomFunctionActivity. initBinding binds DisplaySettingsViewModel,
 * observes its three LiveData values and asks it to load the stored ones, which fill the labels
 * and the switch. loadData then attaches the click and switch listeners. Each choice goes back
 * through the view model, which saves it and sends it to the device. A cover view is shown over
 * the page while the device is not connected.
 */
package com.dravelio.ring.user.display;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.dialog.UnitFormatDialog;
import app.ui.dialog.UserInfoChoiceDialog;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.prefs.ScreenBrightnessSettings;
import app.prefs.ScreenOffSettings;

import account.AccountManager;

import logging.Logger;

/**
 * @describe 表盘设置
 */
public class DisplaySettingsActivity
        extends BaseGrayStatusBarDbActivity<ActivityDisplaySettingsBinding> {

    DisplaySettingsViewModel viewModel;

    /**
     * Stays false until the screen-enable value has been applied to the switch once, so switch
     * events before that are not sent to the view model.
     */
    private boolean isReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_settings;
    }

    @Override
    protected void initBinding() {
        setTitle();
        initView();

        // viewModel must already have been set by initViewModel at this point, or binding and
        // observing fail.
        binding.setViewModel(viewModel);
        // 数据监听
        viewModel.getDisplayTimeLiveData().observe(this, (Observer<String>) this::setDisplayTimeText);
        viewModel.loadDisplayTime();
        viewModel.getBrightnessLiveData().observe(this, (Observer<String>) this::setBrightnessText);
        viewModel.loadBrightness();
        viewModel.getScreenEnableLiveData().observe(this, (Observer<Boolean>) this::onScreenEnableChanged);
        viewModel.loadScreenEnable();

    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(DisplaySettingsViewModel.class);
    }

    @Override
    protected void loadData() {
        initListeners();

    }

    private void initListeners() {
        // 屏幕常亮时间调节
        binding.rlDisplayTime.setOnClickListener(this::onDisplayTimeClicked);
        // 屏幕更量度调节
        binding.rlBrightness.setOnClickListener(this::showBrightnessPicker);
        // 自定义表盘功能跳转
        binding.rlCustomDisplayFunction.setOnClickListener(v -> openCustomFunction(v));
        // 持续亮屏
        binding.ivDisplayContinueSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onContinueSwitchChanged(buttonView, isChecked));
        //  监听蓝牙的链接和断开连接的事件
        RingApplication.eventViewModel.connectionState.observe(this, (Observer<Integer>) (connectState) -> onConnectStateChanged(connectState));

        // Covers the page at once if the device is not connected, without waiting for a
        // connection-state change.
        if (!AccountManager.getInstance().isConnected()) {
            this.binding.viewCover.setVisibility(View.VISIBLE);
            Toasty.showShort(this, R.string.device_not_connected);
        }
    }


    private void onScreenEnableChanged(Boolean isScreenEnable) {
        updateScreenSwitch(isScreenEnable);
    }

    private void updateScreenSwitch(boolean isChecked) {
        // setChecked fires onContinueSwitchChanged only when the state actually changes, so
        // echoing the view model's own value back does not loop.
        binding.ivDisplayContinueSwitch.setChecked(isChecked);
        // The screen-time row and the custom-function entry are shown only while the switch is on.
        binding.llDisplayTimeLight.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.rlCustomDisplayFunction.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Set after setChecked, so the call just above is not sent back as a user change.
        isReady = true;
    }

    /**
     * Ignores changes until isReady is true; after that, every toggle is saved and sent through
     * the view model.
     */
    private void onContinueSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isReady) {
            return;
        }
        viewModel.setScreenEnable(isChecked);
    }

    /**
     * The dialog supplies both the label and its position; the position becomes the stored index,
     * and the label is shown as it is.
     */
    private void onBrightnessSelected(String value, int position) {
        viewModel.setBrightness(position, value);
    }

    private void showBrightnessPicker(View v) {
        // Preselects the stored brightness index in the dialog.
        int key = ScreenBrightnessSettings.getScreenBrightness();
        showBrightnessDialog(key, this::onBrightnessSelected);
    }

    private void openCustomFunction(View v) {
        Intent intent = DisplayCustomFunctionActivity.getCallingIntent(this);
        startActivity(intent);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClicked);
        int titleBarColor = ContextCompat.getColor(this, R.color.colorBackground);
        binding.bar.toolbar.setBackgroundColor(titleBarColor);
        binding.bar.appbar.setBackgroundColor(titleBarColor);
    }

    /**
     * i is the preselected index; the listener receives the chosen entry of brightness_array and
     * its position.
     */
    private void showBrightnessDialog(int i, UnitFormatDialog.OnUnitSelectedListener onUnitSelectedListener) {
        String[] brightnessFormats = this.getResources().getStringArray(R.array.brightness_array);
        new UnitFormatDialog(this, brightnessFormats)
                .setSelectedIndex(i)
                .setListener(onUnitSelectedListener)
                .show();
    }

    /**
     * Uses display_sec_array, with the sec string passed as the unit the dialog shows.
     */
    private void showDisplayTimeDialog(int i, UserInfoChoiceDialog.OnUserInfoChosenListener onUserInfoChosenListener) {
        String[] items = this.getResources().getStringArray(R.array.display_sec_array);
        String unit = this.getResources().getString(R.string.sec);
        new UserInfoChoiceDialog(this, items, unit)
                .setSelectedIndex(i)
                .setOnItemChosenListener(onUserInfoChosenListener)
                .show();
    }

    private void onDisplayTimeClicked(View v) {
        int key = ScreenOffSettings.getScreenOffTime();
        showDisplayTimeDialog(key, this::onDisplayTimeSelected);
    }

    private void onDisplayTimeSelected(String value, int position) {
        viewModel.setDisplayTime(position, value);
    }


    private void initView() {

    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.remote_device_display_set);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back_arrow_black);
    }

    private void setDisplayTimeText(String item) {
        // Appends the sec unit to the value; for example, an entry "10" shows as "10" followed by
        // that string.
        String text = item + getResources().getString(R.string.sec);
        binding.tvDisplayTime.setText(text);
    }

    private void setBrightnessText(String item) {
        binding.tvBrightnessValue.setText(item);
    }

    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);
        // Same mapping as the custom-function screen: 0 shows the cover and a toast, 2 leaves the
        // cover unchanged, and any other value hides it.
        if (connectState == 0) {
            this.binding.viewCover.setVisibility(View.VISIBLE);
            Toasty.showShort(this, R.string.device_not_connected);
        } else if (connectState == 2) {
            // 正在链接
        } else {
            this.binding.viewCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
