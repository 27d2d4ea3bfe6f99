/*
 * Plain holder for one day of the week's ring data: the weekday, the day's steps, calories and
 * duration, their goals, and whether it is the selected day. The Keep annotation stops code
 * shrinking from removing or renaming it.
 */
package com.dravelio.ring.health.activity;

import androidx.annotation.Keep;

@Keep
public class ActivityRecordsInfo {

    /**
     * 1 to 7, with 1 as Sunday, as the adapter's label table expects.
     */
    private int dayOfWeek;
    private int duration;
    /**
     * A float, unlike its int goal, so the calorie progress is computed in floating point.
     */
    private float calories;
    private int steps;
    /**
     * Marks the selected day; the adapter enables and highlights its label.
     */
    private boolean isChecked;

    /**
     * Goals serve as divisors for the ring progress percentages.
     */
    private int goalCalories;
    private int goalDuration;
    private int goalSteps;

    public float getCalories() {
        return calories;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDuration() {
        return duration;
    }

    public int getGoalCalories() {
        return goalCalories;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public int getSteps() {
        return steps;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGoalCalories(int goalCalories) {
        this.goalCalories = goalCalories;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
