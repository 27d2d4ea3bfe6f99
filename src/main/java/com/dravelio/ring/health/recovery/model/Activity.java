/*
 * Plain mutable holder for one set of daily activity figures: goal steps, calories burned, sitting
 * time and steps taken, all as ints with no checks on range or sign.
 */
package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

@Keep
public class Activity {
    // 目标步数
    private int goalSteps;
    // 消耗的卡路里
    private int kcal;
    // 静坐时间
    private int staticTime;
    // 步数
    private int steps;

    public int getGoalSteps() {
        return goalSteps;
    }

    public int getKcal() {
        return kcal;
    }

    public int getStaticTime() {
        return staticTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setStaticTime(int staticTime) {
        this.staticTime = staticTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
