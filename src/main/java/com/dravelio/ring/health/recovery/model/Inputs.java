/*
 * Mutable holder for the inputs of a recovery request: language, seven days of sleep, yesterday's
 * activity and user info as Strings, and training time as an int.
 */
package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

@Keep
public class Inputs {

    // 语言
    private String lang;
    // 过去7天的睡眠数据
    private String sevenDaySleeps;
    // 训练时间
    private int trainingTime;
    // 用户信息
    private String userInfo;
    // 昨日运动数据
    private String yesterdayActivity;

    public String getLang() {
        return lang;
    }

    public String getSevenDaySleeps() {
        return sevenDaySleeps;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getYesterdayActivity() {
        return yesterdayActivity;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Sleep, activity and user data are taken as plain Strings, not as the Sleep, FullDaySleep or
     * Activity types in this package, and are stored without parsing or checking.
     */
    public void setSevenDaySleeps(String sevenDaySleeps) {
        this.sevenDaySleeps = sevenDaySleeps;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setYesterdayActivity(String yesterdayActivity) {
        this.yesterdayActivity = yesterdayActivity;
    }
}
