package com.dravelio.ring.health.Insights.model;

import androidx.annotation.Keep;

/**
 * Inputs of the insight workflow: the last three days and the user travel as pre-serialized JSON
 * strings; times are in minutes.
 */
@Keep
public class InputEntity {
    // 近3天平均睡眠时长
    private int averageSleepTime;
    // 近3天的每日数据（JSON）
    private String data;
    // 语言
    private String lang;
    // 昨日久坐时长
    private int silentPeriod;
    // 昨日标签，逗号分隔
    private String tags;
    // 用户信息（JSON）
    private String user;
    // 昨日佩戴时长
    private int wearTime;

    /**
     * Minutes. Int fields are always serialized, so an unset value is sent as 0 rather than left
     * out.
     */
    public void setAverageSleepTime(int averageSleepTime) {
        this.averageSleepTime = averageSleepTime;
    }

    /**
     * Already-serialized JSON, so it is sent as a string inside the body, not as a nested object.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSilentPeriod(int silentPeriod) {
        this.silentPeriod = silentPeriod;
    }

    /**
     * Several tags go in one comma-separated string.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The user profile as one JSON string, like data.
     */
    public void setUser(String user) {
        this.user = user;
    }

    public void setWearTime(int wearTime) {
        this.wearTime = wearTime;
    }
}
