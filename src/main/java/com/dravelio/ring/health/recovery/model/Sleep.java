/*
 * One sleep session: awake, deep, light and REM durations, a total, an int type code, and start
 * and end times kept as Strings.
 */
package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

@Keep
public class Sleep {
    private int awake;       // 清醒时间
    private int deep;        // 深睡时间
    /**
     * Times are plain Strings and are never parsed or compared here, so nothing checks that
     * endTime falls after startTime.
     */
    private String endTime;  // 睡眠结束时间
    private int light;       // 浅睡时间
    private int rem;         // REM 时间
    private String startTime; // 睡眠开始时间
    /**
     * total is stored on its own; no code here checks that it equals awake + deep + light + rem,
     * so a caller must set it consistently.
     */
    private int total;       // 总睡眠时间
    private int type;        // 睡眠类型


    public int getAwake() {
        return awake;
    }

    public int getDeep() {
        return deep;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLight() {
        return light;
    }

    public int getRem() {
        return rem;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setRem(int rem) {
        this.rem = rem;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
