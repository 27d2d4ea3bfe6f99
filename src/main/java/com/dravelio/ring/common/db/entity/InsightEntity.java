/*
 * Holds one day's insight as a mutable record. The constructor stores values unchanged, and the
 * empty constructor leaves every field null. The card state is a plain Integer, so nothing here
 * limits it to the documented values or names them.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The insight of one day: title and text from the insight service, whether it holds a suggestion, and the card state (0 dismissed, 1 shown, 2 today card hidden).
 */
public class InsightEntity {

    private Long id;
    /**
     * Two times are kept, saveTime as a Date and setTime as a Long; this class does not relate or
     * convert them.
     */
    private Date saveTime;
    private Long setTime;
    private String title;
    private String content;
    /**
     * An Integer rather than a Boolean; this class does not restrict which numbers appear.
     */
    private Integer suggest;
    /**
     * A null state matches none of the three documented values.
     */
    private Integer state;
    /**
     * Boxed Boolean; unboxing a null value throws NullPointerException.
     */
    private Boolean conditionFour;

    public InsightEntity(Long id, Date saveTime, Long setTime, String title, String content, Integer suggest, Integer state, Boolean conditionFour) {
        this.id = id;
        this.saveTime = saveTime;
        this.setTime = setTime;
        this.title = title;
        this.content = content;
        this.suggest = suggest;
        this.state = state;
        this.conditionFour = conditionFour;
    }

    public InsightEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    public Long getSetTime() {
        return setTime;
    }

    public void setSetTime(Long setTime) {
        this.setTime = setTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSuggest() {
        return suggest;
    }

    public void setSuggest(Integer suggest) {
        this.suggest = suggest;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Boolean getConditionFour() {
        return conditionFour;
    }

    public void setConditionFour(Boolean conditionFour) {
        this.conditionFour = conditionFour;
    }

}
