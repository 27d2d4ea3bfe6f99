/*
 * Data holder for one workout: a type code, a start date, start and end times in milliseconds, an
 * icon resource, calories, steps, a timestamp and a title resource. WorkoutViewHolder builds one
 * from a stored record and reads it to fill its texts. formatTime turns milliseconds into a clock
 * string. WorkoutBean pairs an image with a workout value and a checked flag.
 */
package app.workout2;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import app.util.DateUtils;

public class TimeConverter {
    Context context;

    /**
     * WorkoutViewHolder treats 0 as walking and 1 as running; any other value is shown as an
     * unknown workout.
     */
    int type;
    Date data;
    int steps;
    /**
     * Start and end times are boxed; WorkoutViewHolder unboxes them with longValue, which throws
     * when they are null.
     */
    Long startTime;
    Long endTime;
    Long timeStamp;
    int img;
    float calories; // 消耗的卡路里
    String stringType;
    int titleRes; // string resource of the workout's name, 0 until one is chosen

    /**
     * steps, timeStamp, stringType and titleRes keep their default values after this constructor.
     */
    public TimeConverter(Context context, int type, Date data, Long startTime, Long endTime, int img, float calories) {
        this.context = context;
        this.type = type;
        this.data = data;
        this.startTime = startTime;
        this.endTime = endTime;
        this.img = img;
        this.calories = calories;
    }

    public TimeConverter() {
    }

    public float getCalories() {
        return this.calories;
    }

    public Date getData() {
        return this.data;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public int getImg() {
        return this.img;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public int getSteps() {
        return this.steps;
    }

    public Long getTimeStamp() {
        return this.timeStamp;
    }

    public int getType() {
        return this.type;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Zero returns the literal "0" instead of a time. Any other value becomes a Date, is logged,
     * and is passed to DateUtils with the "HH:mm" pattern.
     */
    public String formatTime(long millis) {
        if (millis == 0) {
            return "0";
        }
        Date date = new Date(millis);
        Log.d("TAG", "timeStampToString: " + date);
        return DateUtils.formatDate(date, "HH:mm");
    }

    @Override
    public String toString() {
        // Prints under the label DetectedBean and leaves out titleRes.
        return "DetectedBean{context=" + this.context + ", type=" + this.type + ", data=" + this.data + ", steps=" + this.steps + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", timeStamp=" + this.timeStamp + ", img=" + this.img + ", calories=" + this.calories + ", stringType='" + this.stringType + '\'' + '}';
    }

    /**
     * Pairs an image resource with a workout value; isChecked starts false until setChecked
     * changes it.
     */
    public static class WorkoutBean {
        int img;
        int workout;
        private boolean isChecked;

        public WorkoutBean(int img, int workout) {
            this.img = img;
            this.workout = workout;
        }

        public int getImg() {
            return this.img;
        }

        public int getWorkout() {
            return this.workout;
        }

        public boolean isChecked() {
            return this.isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }

        @Override
        public String toString() {
            return "WorkoutBean{img=" + this.img + ", workout=" + this.workout + ", isChecked=" + this.isChecked + '}';
        }
    }
}
