/*
 * Holds one day's activity values as plain fields, each with a getter and a setter. Nothing is
 * computed or checked here, so the completion values are stored exactly as given and are not
 * derived from the totals and goals.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of activity from the ring: steps, calories, distance and active time, with the goals and completion ratios of that day (table SPORT).
 */
public class ActivityEntity {

    /**
     * Boxed, so it can be null, unlike the four goal fields.
     */
    private Long id;
    /**
     * The measured totals are boxed and can be null, so callers must check them before unboxing.
     */
    private Integer steps;
    private String address;
    private Float calories;
    private Float distance;
    private Integer time;
    /**
     * The goals are primitive ints, so an entity built with the empty constructor has every goal
     * at 0.
     */
    private int goalSteps;
    private int goalCalories;
    private int goalDuration;
    private int goalDistance;
    /**
     * Set by the caller; no method here relates them to the goals or totals, so they can disagree
     * with them.
     */
    private Float stepCompletion;
    private Float caloriesCompletion;
    private Float timeCompletion;
    /**
     * Both dates are kept by reference: the getters and setters pass the same Date object through,
     * so changing a returned Date changes this entity.
     */
    private Date date;
    private Date updateDate;

    /**
     * Arguments follow the field order; the four goals are primitive, so an Integer passed to them
     * that is null throws on unboxing.
     */
    public ActivityEntity(Long id, Integer steps, String address, Float calories, Float distance, Integer time, int goalSteps, int goalCalories, int goalDuration, int goalDistance, Float stepCompletion, Float caloriesCompletion, Float timeCompletion, Date date, Date updateDate) {
        this.id = id;
        this.steps = steps;
        this.address = address;
        this.calories = calories;
        this.distance = distance;
        this.time = time;
        this.goalSteps = goalSteps;
        this.goalCalories = goalCalories;
        this.goalDuration = goalDuration;
        this.goalDistance = goalDistance;
        this.stepCompletion = stepCompletion;
        this.caloriesCompletion = caloriesCompletion;
        this.timeCompletion = timeCompletion;
        this.date = date;
        this.updateDate = updateDate;
    }

    /**
     * Leaves every object field null and every goal at 0; values are then filled in through the
     * setters.
     */
    public ActivityEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public int getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(int goalCalories) {
        this.goalCalories = goalCalories;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public Float getStepCompletion() {
        return stepCompletion;
    }

    public void setStepCompletion(Float stepCompletion) {
        this.stepCompletion = stepCompletion;
    }

    public Float getCaloriesCompletion() {
        return caloriesCompletion;
    }

    public void setCaloriesCompletion(Float caloriesCompletion) {
        this.caloriesCompletion = caloriesCompletion;
    }

    public Float getTimeCompletion() {
        return timeCompletion;
    }

    public void setTimeCompletion(Float timeCompletion) {
        this.timeCompletion = timeCompletion;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

}
