/*
 * Keeps the editable fields of one detected workout in a single TimeConverter and turns them into
 * the three rows of the detail list. The activity fills it through the setters after loading a
 * record and after each picker choice. It then calls getProfileItems again to rebuild the
 * start-time, end-time and workout rows from the current values. Every getter and setter reads or
 * writes the same shared TimeConverter, so a value set here is seen by the next row build and by
 * the activity's own calculations.
 */
package com.dravelio.ring.health.workout.detected;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.workout2.TimeConverter;

/** 检测视图模型 */
@SuppressLint("StaticFieldLeak")
public class DetectedProfileViewModel extends AndroidViewModel {
    /**
     * Single store for every field of the workout being edited. All getters and setters go through
     * it.
     */
    TimeConverter profileData = new TimeConverter();

    public DetectedProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Null gives the "--:--" placeholder; any other value is formatted by a fresh TimeConverter.
     * The activity later splits these strings on ':' to read back an hour and a minute.
     */
    public static String formatTime(Long time) {
        if (time == null) return "--:--";
        return new TimeConverter().formatTime(time);
    }

    private DetectedProfileBean createEndTimeBean(Context context) {
        DetectedProfileBean item = new DetectedProfileBean();
        item.setType(DetectedProfileBean.InfoType.EndTime);
        item.setTitle(R.string.workout_detected_end_time_text);
        item.setInfo(formatTime(profileData.getEndTime()));
        return item;
    }

    private DetectedProfileBean createStartTimeBean(Context context) {
        DetectedProfileBean item = new DetectedProfileBean();
        item.setType(DetectedProfileBean.InfoType.StartTime);
        item.setTitle(R.string.workout_detected_start_time_text);
        item.setInfo(formatTime(profileData.getStartTime()));
        return item;
    }

    /**
     * The Workout row's info is an int string resource id from getWorkoutKind, not text, unlike
     * the two time rows.
     */
    private DetectedProfileBean createWorkoutBean(Context context) {
        DetectedProfileBean item = new DetectedProfileBean();
        item.setType(DetectedProfileBean.InfoType.Workout);
        item.setTitle(R.string.workout_detected_workout_text);
        item.setInfo(getWorkoutKind());
        return item;
    }

    public Float getCalories() {
        return profileData.getCalories();
    }

    public Long getEndTime() {
        return profileData.getEndTime();
    }

    public int getTrainingType() {return profileData.getType();}

    public Long getStartTime() {
        return profileData.getStartTime();
    }

    public int getStep() {
        return profileData.getSteps();
    }

    public Long getTimestamp() {
        return profileData.getTimeStamp();
    }

    /**
     * Each call builds a new LiveData already holding a new list in fixed order: start time, end
     * time, workout. Callers get fresh values by calling again, not by waiting on an earlier
     * instance. setValue must run on the main thread.
     */
    public LiveData<List<DetectedProfileBean>> getProfileItems(Context context) {
        MutableLiveData<List<DetectedProfileBean>> liveData = new MutableLiveData<>();
        List<DetectedProfileBean> items = new ArrayList<>();

        items.add(createStartTimeBean(context));
        items.add(createEndTimeBean(context));
        items.add(createWorkoutBean(context));

        liveData.setValue(items);
        return liveData;
    }

    /**
     * Returns the stored title resource id, which is separate from the numeric training type held
     * by getTrainingType. Zero means none has been set.
     */
    public int getWorkoutKind() {
        return profileData.getTitleRes();
    }

    public void setCalories(float cal) {
        profileData.setCalories(cal);
    }

    public void setEndTime(Long endTimeMs) {
        profileData.setEndTime(endTimeMs);
    }

    public void setTrainingType(int trainingType) {
        profileData.setType(trainingType);
    }

    public void setStartTime(Long startTimeMs) {
        profileData.setStartTime(startTimeMs);
    }

    public void setStep(int step) {
        profileData.setSteps(step);
    }

    public void setTimestamp(Long timestamp) {
        profileData.setTimeStamp(timestamp);
    }

    /**
     * Title resource and training type are stored separately; callers keep them in step by setting
     * both, as the activity does.
     */
    public void setTitleRes(int titleRes) {
        profileData.setTitleRes(titleRes);
    }
}
