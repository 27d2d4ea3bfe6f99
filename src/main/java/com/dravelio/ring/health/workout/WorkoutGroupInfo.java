/*
 * Holds a workout type string and its list of WorkoutItem entries, set either through the
 * two-argument constructor or the setters; @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.dravelio.ring.health.workout;

import androidx.annotation.Keep;

import java.util.ArrayList;

import app.workout.WorkoutItem;

@Keep
public class WorkoutGroupInfo {
    private String workOutType;

    /**
     * Stays null after the no-argument constructor until setWorkOutInfo runs.
     */
    private ArrayList<WorkoutItem> workOutInfo;

    public WorkoutGroupInfo() {
    }

    public ArrayList<WorkoutItem> getWorkOutInfo() {
        return workOutInfo;
    }

    public String getWorkOutType() {
        return workOutType;
    }

    public void setWorkOutInfo(ArrayList<WorkoutItem> workOutInfo) {
        this.workOutInfo = workOutInfo;
    }

    public void setWorkOutType(String workOutType) {
        this.workOutType = workOutType;
    }


    public WorkoutGroupInfo(String workOutType, ArrayList<WorkoutItem> workOutInfo) {
        this.workOutType = workOutType;
        this.workOutInfo = workOutInfo;
    }
}
