/*
 * Lets the user pick one of three custom display functions from a drop-down popup under a button,
 * saves the chosen index in CustomDisplaySettings and sends it to the device. loadData first shows
 * the stored choice on the button and then wires the listeners. A button click toggles the popup,
 * and picking an option or scrolling the content closes it again. mPopupShowing and mPopupWindow
 * are shared by these paths and are checked together before any dismiss. A connection-state
 * observer lays a cover view over the page while the device is disconnected.
 */
package com.dravelio.ring.user.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.prefs.CustomDisplaySettings;

import logging.Logger;

/**
 * @describe 自定义功能
 */
public class DisplayCustomFunctionActivity extends BaseGrayStatusBarDbActivity<ActivityDisplayCustomFunctionBinding> {

    /**
     * Set when showPopup opens the popup and cleared when it is dismissed. It is always checked
     * together with isShowing(), so a stale flag alone never causes a dismiss.
     */
    private boolean                                         mPopupShowing = false;
    /**
     * A new instance replaces it on every showPopup call; it is null until the first one.
     */
    private PopupWindow                                     mPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_custom_function;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Builds an explicit intent for this screen; the caller starts it, as DisplaySettingsActivity
     * does.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DisplayCustomFunctionActivity.class);
    }

    @Override
    protected void initBinding() {
        setTitle();
        initView();
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.device_display_set_custom_function);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back_arrow_black);
        int titleBarColor = ContextCompat.getColor(this, R.color.colorBackground);
        binding.bar.toolbar.setBackgroundColor(titleBarColor);
        binding.bar.appbar.setBackgroundColor(titleBarColor);
    }

    @Override
    protected void loadData() {
        //载入当前自定义表盘显示功能项
        int cstmDisplay = CustomDisplaySettings.getCustomDisplay();
        // The stored value is an index into custom_function_array, matching the 0, 1 and 2 saved
        // by the three option handlers. An index outside the array, for example -1, or 3 when the
        // array has three entries, leaves the button with its layout text.
        String[] displayFeatures = getApplication().getResources().getStringArray(R.array.custom_function_array);
        if (cstmDisplay >= 0 && cstmDisplay < displayFeatures.length) {
            binding.btnDisplayCustomFunction.setText(displayFeatures[cstmDisplay]);
        }
        // Listeners, including the connection observer, are attached only after the current choice
        // is on the button.
        bindListeners();
    }

    private void onCustomFunctionClick(View v) {
        //当前弹出框已经被显示出来，直接隐藏
        if (mPopupShowing && (mPopupWindow != null && mPopupWindow.isShowing())) {
            this.mPopupWindow.dismiss();
            this.mPopupShowing = false;
            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.display_custom_function_button_bg));
            binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_down_arrow,0);
            return;
        }

        // Otherwise a fresh popup is built and shown, and the button switches to its pressed
        // background with an up arrow.
        showPopup();

        binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.display_custom_function_button_bg_pressed));
        binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
    }

    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);
        // A value of 0 shows a full-height cover and a not-connected toast, 2 leaves the cover as
        // it is, and any other value hides it.
        if (connectState == 0) {
            //现在表盘页面控件没展示出来
            ViewGroup.LayoutParams layoutParams = binding.viewCover.getLayoutParams();
            // The cover is stretched to the full parent height before it becomes visible, so it
            // blocks the whole page.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.viewCover.setLayoutParams(layoutParams);
            binding.viewCover.setVisibility(View.VISIBLE);
            Toasty.showShort(this, R.string.device_not_connected);
        } else if (connectState == 2) {
            //正在链接，覆盖层保持不变
        } else {
            binding.viewCover.setVisibility(View.GONE);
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void showPopup() {
        final View popupView;
        popupView = getLayoutInflater().inflate(R.layout.item_custom_function_popup, null);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(popupView);
        // Copies the button's measured width; this runs from a click on the button, so the button
        // has already been laid out.
        mPopupWindow.setWidth(binding.btnDisplayCustomFunction.getWidth());
        //设置背景图片
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored to the button, so the option list opens directly beneath it.
        mPopupWindow.showAsDropDown(binding.btnDisplayCustomFunction);

        // One listener serves all three option rows and dispatches on the clicked view's id; any
        // other id does nothing.
        View.OnClickListener clickListener = v -> {
            switch(v.getId()) {
                case R.id.ll_display_custom_first:
                    onFirstOptionClick(v);
                    return;
                case R.id.ll_display_custom_second:
                    onSecondOptionClick(v);
                    return;
                case R.id.ll_display_custom_third:
                    onThirdOptionClick(v);
                    return;
                default:
            }
        };
        popupView.findViewById(R.id.ll_display_custom_first).setOnClickListener(clickListener);
        popupView.findViewById(R.id.ll_display_custom_second).setOnClickListener(clickListener);
        popupView.findViewById(R.id.ll_display_custom_third).setOnClickListener(clickListener);
        // Runs on each dismissal, including those from the option handlers, and resets the flag
        // and the button background.
        mPopupWindow.setOnDismissListener(this::onPopupDismissed);
        // Set last, after the popup is shown and wired, so the toggle and scroll paths then treat
        // it as open.
        this.mPopupShowing = true;
    }

    private void initView() {
    }

    /**
     * Closes the popup, shows the chosen label, saves index 0 and sends it to the device. The
     * second and third handlers do the same with 1 and 2, and these indexes must line up with
     * custom_function_array in loadData.
     */
    private void onFirstOptionClick(View view) {
        //关闭弹窗
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
        // The label comes from its own string resource rather than custom_function_array, so the
        // two must be kept in step.
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.display_custom_first));
        CustomDisplaySettings.setCustomDisplay(0);
        CustomDisplaySettings.sendDisplayFeatures(0);
    }

    private void onSecondOptionClick(View view) {
        //关闭弹窗
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.display_custom_second));
        CustomDisplaySettings.setCustomDisplay(1);
        CustomDisplaySettings.sendDisplayFeatures(1);
    }

    private void onThirdOptionClick(View view) {
        //关闭弹窗
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.display_custom_third));
        CustomDisplaySettings.setCustomDisplay(2);
        CustomDisplaySettings.sendDisplayFeatures(2);
    }

    private void onPopupDismissed() {
        // Resets the button only while the flag still marks the popup as open.
        if (mPopupShowing) {
            this.mPopupShowing = false;
            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.display_custom_function_button_bg));
        }
    }

    private void bindListeners() {
        //自定义功能列表点击事件
        binding.btnDisplayCustomFunction.setOnClickListener(v -> onCustomFunctionClick(v));

        //监听主内容滑动事件，滑动后Popup消失
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any scroll of the content closes an open popup and restores the normal
                    // button background.
                    if (DisplayCustomFunctionActivity.this.mPopupShowing
                            && mPopupWindow != null
                            && mPopupWindow.isShowing()) {
                        DisplayCustomFunctionActivity.this.mPopupWindow.dismiss();
                        DisplayCustomFunctionActivity.this.mPopupShowing = false;
                        binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.display_custom_function_button_bg));
                    }
                }
            });
        }

        // Observed with this activity as the lifecycle owner, so updates arrive only while it is
        // started, and the observer is removed when it is destroyed.
        RingApplication.eventViewModel.connectionState.observe(this, (Observer<Integer>) connectState -> onConnectStateChanged(connectState));


    }

}
