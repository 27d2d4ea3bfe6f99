/*
 * Holds one recovery result: a score plus title, description, suggestion and encouragement text.
 * It is a mutable bean marked @Keep, and CRPRecoveryManager converts it to and from JSON to cache
 * one result per day.
 */
package com.caltenex.ble.ai;

import androidx.annotation.Keep;

@Keep
public class CRPRecoveryInfo {
    /**
     * The score is boxed, so it can be null when JSON lacks it or a caller passes null.
     */
    private Integer score;//得分
    private String title;
    private String desc;//描述
    private String suggest;//建议
    private String encourage;//鼓励

    public CRPRecoveryInfo(Integer score, String title, String desc, String suggest, String encourage) {
        this.score = score;
        this.title = title;
        this.desc = desc;
        this.suggest = suggest;
        this.encourage = encourage;
    }

    public String getDesc() {
        return desc;
    }

    public String getEncourage() {
        return encourage;
    }

    public Integer getScore() {
        return score;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The label reads RecoveryEntity rather than the class name, so log searches should use
        // that text.
        return "RecoveryEntity{" +
                "score=" + score +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", suggest='" + suggest + '\'' +
                ", encourage='" + encourage + '\'' +
                '}';
    }
}
