/*
 * Holds two parallel sets of goals in one mutable record: a regular set and a training-day set.
 * The constructor stores each value unchanged, and the empty constructor leaves every field null,
 * so readers must handle a null goal or a null switch. This class neither chooses between the two
 * sets nor checks that goals are positive.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Daily goals (steps, calories, minutes, distance) and the training-day goals.
 */
public class GoalSettingEntity {

    private Long id;
    /**
     * Regular goals; no units are fixed by this class, and a goal of 0 or a negative number is
     * stored as is.
     */
    private Integer steps;
    private Integer calories;
    private Integer minutes;
    private Integer distance;
    /**
     * Boxed switch with three states. Treating null as off needs an explicit check such as
     * Boolean.TRUE.equals(getTrainingDayEnable()), since unboxing null throws
     * NullPointerException.
     */
    private Boolean trainingDayEnable;
    /**
     * The training goals mirror the regular ones field for field: steps, calories, minutes,
     * distance.
     */
    private Integer trainingSteps;
    private Integer trainingCalories;
    private Integer trainingMinutes;
    private Integer trainingDistance;
    /**
     * Stored unchecked like the rest; no range is enforced here.
     */
    private Integer trainingDays;

    /**
     * Takes the regular goals, then the switch, then the training goals, in field order; swapping
     * two Integer arguments still compiles without warning.
     */
    public GoalSettingEntity(Long id, Integer steps, Integer calories, Integer minutes, Integer distance, Boolean trainingDayEnable, Integer trainingSteps, Integer trainingCalories, Integer trainingMinutes, Integer trainingDistance, Integer trainingDays) {
        this.id = id;
        this.steps = steps;
        this.calories = calories;
        this.minutes = minutes;
        this.distance = distance;
        this.trainingDayEnable = trainingDayEnable;
        this.trainingSteps = trainingSteps;
        this.trainingCalories = trainingCalories;
        this.trainingMinutes = trainingMinutes;
        this.trainingDistance = trainingDistance;
        this.trainingDays = trainingDays;
    }

    public GoalSettingEntity() {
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

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Boolean getTrainingDayEnable() {
        return trainingDayEnable;
    }

    public void setTrainingDayEnable(Boolean trainingDayEnable) {
        this.trainingDayEnable = trainingDayEnable;
    }

    public Integer getTrainingSteps() {
        return trainingSteps;
    }

    public void setTrainingSteps(Integer trainingSteps) {
        this.trainingSteps = trainingSteps;
    }

    public Integer getTrainingCalories() {
        return trainingCalories;
    }

    public void setTrainingCalories(Integer trainingCalories) {
        this.trainingCalories = trainingCalories;
    }

    public Integer getTrainingMinutes() {
        return trainingMinutes;
    }

    public void setTrainingMinutes(Integer trainingMinutes) {
        this.trainingMinutes = trainingMinutes;
    }

    public Integer getTrainingDistance() {
        return trainingDistance;
    }

    public void setTrainingDistance(Integer trainingDistance) {
        this.trainingDistance = trainingDistance;
    }

    public Integer getTrainingDays() {
        return trainingDays;
    }

    public void setTrainingDays(Integer trainingDays) {
        this.trainingDays = trainingDays;
    }

}
