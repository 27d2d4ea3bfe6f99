/*
 * Mutable record of one workout session, filled through setters and read through getters, with
 * toString giving a one-line dump of its fields. The training type is a plain int here;
 * WorkoutUtils.getTrainingTypeName turns such an int into a display name by matching
 * WorkOutTrainingType values.
 */
package app.workout;

import java.util.Date;

public class WorkoutRecordInfo {
    private String workoutName;
    private int resources;
    private int category;

    /**
     * Matched against WorkOutTrainingType.getValue() when a name is resolved, so it must hold one
     * of those values to get a name back.
     */
    private int trainingType;
    private int duration;
    private int calories;
    private int heartRate;

    /**
     * setDate keeps the caller's Date object rather than a copy, so later changes to that object
     * show through getDate.
     */
    private Date date;
    private int recordId;
    private int mapType;
    private boolean detected;

    public Date getDate() {
        return date;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getMapType() {
        return mapType;
    }

    public int getTrainingType() {
        return trainingType;
    }

    public int getResources() {
        return resources;
    }

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public boolean isDetected() {
        return detected;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public void setResources(int resources) {
        this.resources = resources;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    /**
     * String concatenation prints a null date or name as "null".
     */
    @Override
    public String toString() {
        return "WorkOutRecordsInfo{" +
                "workOutName='" + workoutName + '\'' +
                ", worOutResources=" + resources +
                ", workOutCategory=" + category +
                ", workOutDuration=" + duration +
                ", workOutCalories=" + calories +
                ", workOutHeartRate=" + heartRate +
                ", date=" + date +
                ", id=" + recordId +
                ", trainingType=" + trainingType +
                ", mapType=" + mapType +
                ", isDetected=" + detected +
                '}';
    }
}
