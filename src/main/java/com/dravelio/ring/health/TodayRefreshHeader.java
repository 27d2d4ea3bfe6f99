/*
 * Custom pull-to-refresh header for SmartRefreshLayout: a LinearLayout that inflates its own
 * layout and animates a refresh icon through an AnimationHelper. The animation starts when the
 * refresh state becomes PullDownToRefresh and stops in onFinish. Most other callbacks are empty or
 * only log.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import animation.AnimationHelper;
import logging.Logger;

public class TodayRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView refreshIcon;
    /**
     * Starting and stopping the icon animation both go through this one helper instance.
     */
    private AnimationHelper animHelper = new AnimationHelper();

    public TodayRefreshHeader(Context context) {
        this(context, null);
    }

    public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0) ;
    }

    public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates straight into this layout, so the icon lookup on the next line only finds the
        // view after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_today_refresh_header, this);
        refreshIcon = findViewById(R.id.iv_refresh);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header down together with the content as the user drags.
        return SpinnerStyle.Translate;
    }

    /**
     * Colours passed in by the refresh layout are ignored; the header keeps the colours from its
     * own layout.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout kernel, int height, int maxDragHeight) {
        Logger.info("onStartAnimator");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        Logger.info("onFinish");
        animHelper.stopAnimation();
        // Returning 0 lets the layout close the header with no extra delay after finishing.
        return 0;
    }

    @Override
    public void onReleased(RefreshLayout layout, int refreshingHeight, int height) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int refreshingHeight, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only entering PullDownToRefresh starts the animation; the other states leave it as it is
        // until onFinish stops it.
        switch (newState) {
            case PullDownToRefresh:
                animHelper.startAnimation(refreshIcon);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // The header does not open by itself; refreshing starts only from the user's pull.
        return false;
    }
}
