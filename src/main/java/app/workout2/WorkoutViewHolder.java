/*
 * Binds one list row to the workout record whose start time matches the row's timestamp.
 * bindViewHolder loads the record from WorkOutRecordsDao, initDetectedBean turns it into a
 * TimeConverter with an icon chosen by training type, and fillStats shows the date and a summary
 * with the workout name and calories highlighted. playCompletedAnimation switches the row to its
 * completed views, plays the Lottie animation, and when it ends or is cancelled posts true to
 * workoutRemoved. Both display methods read detectedBean, which is set only when bindViewHolder
 * finds a record.
 */
package app.workout2;

import com.dravelio.ring.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.RecordItemHolder;

import app.dao.WorkOutRecordsDao;
import app.prefs.TimeFormat;

import app.util.DateUtils;

import logging.Logger;

import java.util.Date;

public class WorkoutViewHolder extends RecordItemHolder {
    Context context;
    WorkOutRecordsEntity workoutRecord;
    TimeConverter detectedBean;
    private Long timestamp;

    public WorkoutViewHolder(Context context, BaseViewHolder baseViewHolder, long timestamp) {
        super(context, baseViewHolder);
        this.context = context;
        this.timestamp = timestamp;
        Logger.debug("bindViewHolder_WorkoutViewHolder: " + this.timestamp);
    }

    /**
     * true hides the six record views and shows the animation with tv_time_1 and tv_title_1; false
     * does the reverse. 8 is View.GONE and 0 is View.VISIBLE.
     */
    private void setCompletedViews(boolean isFinished) {
        if (isFinished) {
            holder.getView(R.id.tv_title).setVisibility(8);
            holder.getView(R.id.tv_time).setVisibility(8);
            holder.getView(R.id.tv_workout_describe).setVisibility(8);
            holder.getView(R.id.tv_edit).setVisibility(8);
            holder.getView(R.id.tv_confirm).setVisibility(8);
            holder.getView(R.id.iv_workout_detected_sign).setVisibility(8);
            holder.getView(R.id.la_view).setVisibility(0);
            holder.getView(R.id.tv_time_1).setVisibility(0);
            holder.getView(R.id.tv_title_1).setVisibility(0);
            return;
        }
        holder.getView(R.id.tv_title).setVisibility(0);
        holder.getView(R.id.tv_time).setVisibility(0);
        holder.getView(R.id.tv_workout_describe).setVisibility(0);
        holder.getView(R.id.tv_edit).setVisibility(0);
        holder.getView(R.id.tv_confirm).setVisibility(0);
        holder.getView(R.id.iv_workout_detected_sign).setVisibility(0);
        holder.getView(R.id.la_view).setVisibility(8);
        holder.getView(R.id.tv_time_1).setVisibility(8);
        holder.getView(R.id.tv_title_1).setVisibility(8);
    }

    /**
     * Uses the same type codes as the icon choice in initDetectedBean: 0 walking, 1 running, any
     * other value unknown or no workout.
     */
    public String getTrainingName(int trainingType) {
        switch (trainingType) {
            case 0:
                return context.getResources().getString(R.string.workout_detected_walking_text);
            case 1:
                return context.getResources().getString(R.string.workout_detected_running_text);
            default:
                return context.getResources().getString(R.string.workout_detected_unknow_or_no_workout_text);
        }
    }

    /**
     * Reads the start date, end date and calories without null checks, so a record missing any of
     * them throws here. Each call replaces detectedBean.
     */
    public void initDetectedBean(WorkOutRecordsEntity workOutRecordsEntity) {
        Logger.debug("initDetectedBean: " + workOutRecordsEntity);
        long startTime = workOutRecordsEntity.getStartDate().getTime();
        long endTime = workOutRecordsEntity.getEndDate().getTime();
        Logger.debug("WorkoutViewHolder startTime: " + startTime + "----" + endTime);
        switch (workOutRecordsEntity.getTrainingType()) {
            case 0:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, R.drawable.ic_workout_walking_right, workOutRecordsEntity.getCalories().floatValue());
                break;
            case 1:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, R.drawable.ic_workout_jogging_right, workOutRecordsEntity.getCalories().floatValue());
                break;
            default:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, R.drawable.ic_detected_right, workOutRecordsEntity.getCalories().floatValue());
                break;
        }
        Logger.debug("WorkoutViewHolder DetectedBean: " + detectedBean);
    }


    @Override
    public void bindViewHolder() {
        // Queries the DAO on every bind. When no record matches, detectedBean keeps any earlier
        // value and the views are left as they were.
        workoutRecord = new WorkOutRecordsDao().findByStartTime(timestamp);
        if (workoutRecord != null) {
            Logger.debug("bindViewHolder: " + workoutRecord.getRawTime());
            initDetectedBean(workoutRecord);
            fillStats();
        }
    }

    /**
     * fill the workout record information
     */
    public void fillStats() {
        setCompletedViews(false);
        // tv_time shows the record's start date in the record_date_format pattern.
        holder.setText(R.id.tv_time, DateUtils.formatDate(detectedBean.getData(), context.getResources().getString(R.string.record_date_format)));
        // time pattern: the 24-hour one when the device uses 24-hour time
        String str = context.getString(R.string.time_format_for_12_hour);
        if (TimeFormat.is24HourFormat(context)) {
            str = context.getString(R.string.time_format_for_24_hour);
        }
        // Start and end times use the 12- or 24-hour pattern chosen above.
        String startTimeString = DateUtils.formatDate(new Date(detectedBean.getStartTime().longValue()), str);
        Logger.debug("WorkoutViewHolder startTimeString: " + startTimeString);
        String endTimeString = DateUtils.formatDate(new Date(detectedBean.getEndTime().longValue()), str);
        // The cast truncates the calories, so 123.9 is shown as "123"; the same truncated string
        // is searched for below.
        String format = context.getResources().getString(R.string.workout_detected_summary, startTimeString, endTimeString, getTrainingName(detectedBean.getType()), String.valueOf((int) detectedBean.getCalories()));
        // Drops the summary's last character and appends the kcal text; a 40-character summary
        // keeps its first 39 characters.
        String format2 = format.substring(0, format.length() - 1) + context.getResources().getString(R.string.kcal);
        SpannableString spannableString = new SpannableString(format2);
        int color = ContextCompat.getColor(context, R.color.workout_detected_highlight);

        // highlight workout type
        int indexOf = format2.indexOf(getTrainingName(detectedBean.getType()));
        // The span covers the first occurrence of the workout name. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not coloured.
        spannableString.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + getTrainingName(detectedBean.getType()).length(), 33);

        // highlight workout calories up to the end of the text
        int max = Math.max(0, format2.lastIndexOf(String.valueOf((int) detectedBean.getCalories())));
        spannableString.setSpan(new ForegroundColorSpan(color), max, format2.length(), 33);
        holder.setText(R.id.tv_workout_describe, spannableString);
    }

    /**
     * detectedBean is null when bindViewHolder found no record, and then the row is left
     * unchanged.
     */
    public void playCompletedAnimation() {
        if (detectedBean == null || detectedBean.getData() == null) {
            Logger.error("playCompletedAnimation: detectedBean is null");
            return;
        }
        setCompletedViews(true);
        holder.setText(R.id.tv_time_1, DateUtils.formatDate(detectedBean.getData(), context.getResources().getString(R.string.record_date_format)));
        final LottieAnimationView animation = (LottieAnimationView) holder.getView(R.id.la_view);
        Logger.debug("playCompletedAnimation start");
        animation.playAnimation();
        // The listener is removed once it finishes, so posting workoutRemoved happens for this
        // play only.
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.debug("playCompletedAnimation end");
                // postValue delivers the value to observers on the main thread, whichever thread
                // calls it.
                RingApplication.eventViewModel.workoutRemoved.postValue(true);
                animation.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // The card went away before its animation ended (a card leaving the list stops
                // its animation without ending it): it is completed all the same.
                onAnimationEnd(animator);
            }
        });
    }
}
