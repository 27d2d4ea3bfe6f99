package com.dravelio.ring.health.Insights.model;

import androidx.annotation.Keep;

/**
 * One day of the insight request. Every value is text and stays null when the day has no such
 * data, so Gson leaves the key out; durations are in minutes.
 */
@Keep
public class InsightDayEntity {
    // 步数
    private String steps;
    // 卡路里
    private String calories;
    // 目标步数
    private String goalSteps;
    // 久坐时长
    private String sedentary;
    // 运动时间
    private String workoutTime;
    // 总睡眠时长
    private String sleep;
    // 睡眠时段 入睡-起床
    private String sleepPeriod;
    // 深睡时长
    private String sleepDeep;
    // 浅睡时长
    private String sleepLight;
    // REM时长
    private String rem;
    // 清醒时长
    private String sleepAwake;
    // 最低睡眠心率
    private String minSleepHeartRate;
    // 睡眠HRV
    private String hrv;
    // 当天标签
    private String tag;

    /**
     * Numbers are kept as text so a day without data can stay null and have its key left out; an
     * int would be sent as 0.
     */
    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    /**
     * Sent as text like steps, so a missing goal is left out instead of being sent as 0.
     */
    public void setGoalSteps(String goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setSedentary(String sedentary) {
        this.sedentary = sedentary;
    }

    public void setWorkoutTime(String workoutTime) {
        this.workoutTime = workoutTime;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public void setSleepPeriod(String sleepPeriod) {
        this.sleepPeriod = sleepPeriod;
    }

    public void setSleepDeep(String sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public void setSleepLight(String sleepLight) {
        this.sleepLight = sleepLight;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setSleepAwake(String sleepAwake) {
        this.sleepAwake = sleepAwake;
    }

    public void setMinSleepHeartRate(String minSleepHeartRate) {
        this.minSleepHeartRate = minSleepHeartRate;
    }

    public void setHrv(String hrv) {
        this.hrv = hrv;
    }

    /**
     * A single day's tag; the request-wide tags in InputEntity hold yesterday's tags,
     * comma-separated.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
