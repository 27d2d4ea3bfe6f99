/*
 * Mutable holder for one goal's display data: its CRPGoalsType, two title levels, a description,
 * progress, target value and completion flag. Every field starts at its Java default (null, 0 or
 * false) until a setter runs, and no setter checks or converts its input.
 */
package app.workout;

import com.caltenex.ble.conn.type.CRPGoalsType;

public class GoalItem {
    private CRPGoalsType goalType;
    private String title; // 一级标题
    private String subtitle; // 二级标题
    private String description;
    /**
     * No range is enforced; the value is returned exactly as set.
     */
    private float progress;
    /**
     * The unit is not fixed here; WorkoutUtils.goalToDisplay and goalFromDisplay convert goal
     * values between display units and meters or seconds depending on the goal type.
     */
    private int goalValue;//目标值
    private boolean completed; // 是否完成

    public String getDescription() {
        return description;
    }

    public CRPGoalsType getGoalType() {
        return goalType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getProgress() {
        return progress;
    }

    public int getGoalValue() {
        return goalValue;
    }

    /**
     * 当前目标类型已完成
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * 设置当前的目标已经完成
     *
     * @param completed true 完成
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * 设置描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置目标类型
     *
     * @param goalType 目标类型
     */
    public void setGoalType(CRPGoalsType goalType) {
        this.goalType = goalType;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置副标题
     *
     * @param subtitle 副标题
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置总的完成进度
     *
     * @param progress 完成进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * 目标值
     */
    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
    }
}
