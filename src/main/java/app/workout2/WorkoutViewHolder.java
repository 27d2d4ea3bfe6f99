package app.workout2;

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

/**
 * Shows one workout record, looked up by its start timestamp each time the view is bound.
 */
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
     * The two view groups are always toggled opposite ways. Finished shows the animation view with
     * its date, and unfinished shows the record details.
     */
    private void setCompletedViews(boolean isFinished) {
        if (isFinished) {
            holder.getView(2131363623).setVisibility(8);
            holder.getView(2131363612).setVisibility(8);
            holder.getView(2131363692).setVisibility(8);
            holder.getView(2131363311).setVisibility(8);
            holder.getView(2131363245).setVisibility(8);
            holder.getView(2131362458).setVisibility(8);
            holder.getView(2131362465).setVisibility(0);
            holder.getView(2131363613).setVisibility(0);
            holder.getView(2131363624).setVisibility(0);
            return;
        }
        holder.getView(2131363623).setVisibility(0);
        holder.getView(2131363612).setVisibility(0);
        holder.getView(2131363692).setVisibility(0);
        holder.getView(2131363311).setVisibility(0);
        holder.getView(2131363245).setVisibility(0);
        holder.getView(2131362458).setVisibility(0);
        holder.getView(2131362465).setVisibility(8);
        holder.getView(2131363613).setVisibility(8);
        holder.getView(2131363624).setVisibility(8);
    }

    /**
     * Types 0 and 1 have their own names. Every other value shares one default.
     */
    public String getTrainingName(int trainingType) {
        switch (trainingType) {
            case 0:
                return context.getResources().getString(2131953123);
            case 1:
                return context.getResources().getString(2131953088);
            default:
                return context.getResources().getString(2131953214);
        }
    }

    /**
     * The image is chosen by the same 0, 1 and default split as the name. Calories must be
     * non-null, since they are unboxed here.
     */
    public void initDetectedBean(WorkOutRecordsEntity workOutRecordsEntity) {
        Logger.debug("initDetectedBean: " + workOutRecordsEntity);
        long startTime = workOutRecordsEntity.getStartDate().getTime();
        long endTime = workOutRecordsEntity.getEndDate().getTime();
        Logger.debug("WorkoutViewHolder startTime: " + startTime + "----" + endTime);
        switch (workOutRecordsEntity.getTrainingType()) {
            case 0:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, 2131231724, workOutRecordsEntity.getCalories().floatValue());
                break;
            case 1:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, 2131231723, workOutRecordsEntity.getCalories().floatValue());
                break;
            default:
                detectedBean = new TimeConverter(context, workOutRecordsEntity.getTrainingType(), workOutRecordsEntity.getStartDate(), startTime, endTime, 2131231722, workOutRecordsEntity.getCalories().floatValue());
                break;
        }
        Logger.debug("WorkoutViewHolder DetectedBean: " + detectedBean);
    }


    @Override
    public void bindViewHolder() {
        // With no record for this timestamp, the views keep whatever they showed before.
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
        holder.setText(2131363612, DateUtils.formatDate(detectedBean.getData(), context.getResources().getString(2131952133)));
        // time pattern: the 24-hour one when the device uses 24-hour time
        String str = context.getString(2131952289);
        if (TimeFormat.is24HourFormat(context)) {
            str = context.getString(2131952288);
        }
        String startTimeString = DateUtils.formatDate(new Date(detectedBean.getStartTime().longValue()), str);
        Logger.debug("WorkoutViewHolder startTimeString: " + startTimeString);
        String endTimeString = DateUtils.formatDate(new Date(detectedBean.getEndTime().longValue()), str);
        String format = context.getResources().getString(2131953215, startTimeString, endTimeString, getTrainingName(detectedBean.getType()), String.valueOf((int) detectedBean.getCalories()));
        // Drops the last character of the formatted text and appends another resource string in
        // its place.
        String format2 = format.substring(0, format.length() - 1) + context.getResources().getString(2131953140);
        SpannableString spannableString = new SpannableString(format2);
        int color = ContextCompat.getColor(context, 2131099923);

        // highlight workout type
        int indexOf = format2.indexOf(getTrainingName(detectedBean.getType()));
        spannableString.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + getTrainingName(detectedBean.getType()).length(), 33);

        // highlight workout calories up to the end of the text
        int max = Math.max(0, format2.lastIndexOf(String.valueOf((int) detectedBean.getCalories())));
        spannableString.setSpan(new ForegroundColorSpan(color), max, format2.length(), 33);
        holder.setText(2131363692, spannableString);
    }

    public void playCompletedAnimation() {
        // Guards against a record that was never loaded, because bindViewHolder skips
        // initDetectedBean when nothing is found.
        if (detectedBean == null || detectedBean.getData() == null) {
            Logger.error("playCompletedAnimation: detectedBean is null");
            return;
        }
        setCompletedViews(true);
        holder.setText(2131363613, DateUtils.formatDate(detectedBean.getData(), context.getResources().getString(2131952133)));
        final LottieAnimationView animation = (LottieAnimationView) holder.getView(2131362465);
        Logger.debug("playCompletedAnimation start");
        animation.playAnimation();
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.debug("playCompletedAnimation end");
                // Completion is reported only after the animation ends.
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
