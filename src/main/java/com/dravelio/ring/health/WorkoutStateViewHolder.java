/*
 * Base for record cards with a workout button that shows a measuring animation, a primary or
 * secondary label, and an enabled or greyed look. The constructor shows the button only while the
 * account reports a connection. It also subscribes to six app-wide events tied to the hosting
 * activity's lifecycle and adds press feedback on the label colour. Status, workout-type and
 * training-state events all call refreshContent, while the measure-type and enabled events show,
 * hide or reset the button. Subclasses supply icons, texts, colours and the refresh and tab
 * handling.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.MeasuringPointView;

import app.prefs.MeasureState;
import account.AccountManager;

public abstract class WorkoutStateViewHolder extends TimeViewHolder {

    public WorkoutStateViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        if (AccountManager.getInstance().isConnected()) {
            this.holder.setVisible(R.id.tab_workout_layout, true);
        } else {
            this.holder.setGone(R.id.tab_workout_layout, true);
        }
        // The context is cast to AppCompatActivity to serve as the LiveData owner, so the holder
        // needs an AppCompatActivity context. These observers live until that activity is
        // destroyed, not until the row is recycled.
        RingApplication.eventViewModel.tabSelectedEvent.observe((AppCompatActivity) context, (Bundle bundle) -> onTabBundle(bundle));
        RingApplication.eventViewModel.workoutStatusEvent.observe((AppCompatActivity) context, (StatusHolder status) -> onStatusChanged(status));
        RingApplication.eventViewModel.workoutTypeEvent.observe((AppCompatActivity) context, (Integer workoutType) -> onCountChanged(workoutType));
        RingApplication.eventViewModel.trainingState.observe((AppCompatActivity) context, (CRPTrainingState trainingState) -> onTrainingStateChanged(trainingState));
        RingApplication.eventViewModel.measureTypeEvent.observe((AppCompatActivity) context, (Integer measureType) -> onModeChanged(measureType));
        RingApplication.eventViewModel.workoutEnabledEvent.observe((AppCompatActivity) context, (Boolean enabled) -> onEnabledChanged(enabled));

        this.holder.getView(R.id.tab_workout_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down tints the label with the pressed colour, and up or cancel restores the
                // active colour. Returning false leaves the event unconsumed, so the layout's own
                // click handling still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    highlightText();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    restoreTextColor();
                }
                return false;
            }
        });
    }


    private void onTabBundle(Bundle bundle) {
        int itemId = bundle.getInt("extra_tab_item_id");
        // Only selecting the today tab triggers onTabSelected; other tab ids are ignored.
        if (itemId == R.id.navigation_today) {
            onTabSelected();
        }
    }

    private void onStatusChanged(StatusHolder statusHolder) {
        refreshContent();
    }

    private void onCountChanged(Integer workoutType) {
        refreshContent();
    }

    private void onTrainingStateChanged(CRPTrainingState trainingState) {
        refreshContent();
    }

    private void onModeChanged(Integer measureType) {
        // Only measure type 2 shows the button; any other type hides it and resets the measuring
        // state.
        if (measureType == 2) {

            this.holder.setVisible(R.id.tab_workout_layout, true);
        } else {

            this.holder.setGone(R.id.tab_workout_layout, true);
            resetState();
        }
    }

    private void onEnabledChanged(Boolean isEnabled) {
        // A true value changes nothing here; only false resets the button.
        if (!isEnabled) {
            resetState();
        }
    }

    protected abstract void onTabSelected();

    protected abstract void refreshContent();

    protected void showMeasuring() {

        this.holder.setVisible(R.id.tv_measure_open, true);
        this.holder.setVisible(R.id.measuring_bar, true);

        MeasuringPointView left = this.holder.getView(R.id.measuring_bar);
        ImageView iconView = this.holder.getView(R.id.iv_measure);
        iconView.setImageResource(getAnimationIconRes());
        // Pulses the icon between full and 75% size around its centre, reversing every 300 ms
        // without end until hideMeasuring clears it.
        ScaleAnimation animation =
                new ScaleAnimation(1, 0.75f, 1, 0.75f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(300);
        // Attached with setAnimation, so the clearAnimation call in hideMeasuring removes it.
        iconView.setAnimation(animation);
        iconView.animate();

        left.setPointColor(getActiveColor());
        left.startAnimation();

        this.holder.setVisible(R.id.progress_bar, true);
        this.holder.setGone(R.id.tv_measure, true);

        MeasuringPointView indexView = this.holder.getView(R.id.progress_bar);
        // Two points drawn with the LINE animation type, in the same active colour as the
        // measuring bar.
        indexView.setDrawNum(2);
        indexView.setPointColor(getActiveColor());
        indexView.setAnimationType(MeasuringPointView.AnimationType.LINE);
        indexView.startAnimation();
    }

    protected void showPrimaryValue() {
        // Primary and secondary values share one text view, so whichever is called last is shown.
        TextView textView = this.holder.getView(R.id.tab_workout_text);
        textView.setText(getPrimaryText());
    }

    protected void showSecondaryValue() {
        TextView textView = this.holder.getView(R.id.tab_workout_text);
        textView.setText(getSecondaryText());
    }

    /**
     * Undoes showMeasuring: stops both point animations and the icon pulse before hiding those
     * views, then brings tv_measure back.
     */
    protected void hideMeasuring() {
        MeasuringPointView left = this.holder.getView(R.id.measuring_bar);
        MeasuringPointView indexView = this.holder.getView(R.id.progress_bar);
        left.stopAnimation();
        indexView.stopAnimation();

        ImageView iconView = this.holder.getView(R.id.iv_measure);
        iconView.clearAnimation();

        this.holder.setGone(R.id.tv_measure_open, true);
        this.holder.setGone(R.id.measuring_bar, true);
        this.holder.setGone(R.id.progress_bar, true);
        this.holder.setVisible(R.id.tv_measure, true);
    }

    protected void restoreTextColor() {
        TextView textView = this.holder.getView(R.id.tab_workout_text);
        // getActiveColor supplies a colour resource id, which is resolved here through the
        // context.
        textView.setTextColor(ContextCompat.getColor(context, getActiveColor()));
    }

    protected void highlightText() {
        TextView textView = this.holder.getView(R.id.tab_workout_text);
        textView.setTextColor(ContextCompat.getColor(context, getPressedColor()));
    }

    protected void resetState() {
        // Full reset: stops the animations, clears the stored measuring flag, greys the button and
        // shows the secondary label.
        hideMeasuring();
        this.holder.setGone(R.id.progress_bar, true);
        this.holder.setVisible(R.id.tv_measure, true);
        MeasureState.setMeasuring(false);
        updateButtonState(false);
        showSecondaryValue();
    }

    protected void requestStart(int workoutType) {
        // Marks measuring as off and posts a status with enabled false. Because this card observes
        // workoutStatusEvent, the post comes back here as a refreshContent call.
        MeasureState.setMeasuring(false);
        StatusHolder status = new StatusHolder(workoutType, false);
        RingApplication.eventViewModel.workoutStatusEvent.postValue(status);
    }

    protected void updateButtonState(boolean isEnabled) {

        // Icon and background are set first in both states, so only the colouring differs between
        // them.
        ImageView iconView = this.holder.getView(R.id.iv_measure);
        View buttonView = this.holder.getView(R.id.tab_workout_layout);
        iconView.setImageResource(getIconRes());
        buttonView.setBackgroundResource(getButtonBackgroundRes());

        if (isEnabled) {
            restoreTextColor();
            iconView.setColorFilter(null);
            buttonView.setEnabled(true);
        } else {
            // Disabled look: fixed grey text plus a zero-saturation filter that renders the icon
            // in greyscale; the enabled branch removes that filter.
            int color = ContextCompat.getColor(context, R.color.color_A6A6A6);
            this.holder.setTextColor(R.id.tab_workout_text, color);

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            iconView.setColorFilter(filter);
            buttonView.setEnabled(false);
        }
    }

    protected abstract int getIconRes();

    protected abstract int getAnimationIconRes();

    /**
     * The text getters return string resource ids, which are passed to setText(int).
     */
    protected abstract int getPrimaryText();

    protected abstract int getSecondaryText();

    protected abstract int getButtonBackgroundRes();

    protected abstract int getActiveColor();

    protected abstract int getPressedColor();
}
