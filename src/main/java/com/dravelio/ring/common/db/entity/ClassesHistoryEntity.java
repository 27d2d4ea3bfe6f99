/*
 * Stores one finished class as a mutable record. The constructor copies values unchanged, and the
 * empty constructor leaves ids, counts and the start time at 0 and the strings and completion date
 * null. The class JSON is held as raw text and is never parsed here, so its shape is set by
 * whoever writes it.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One completed meditation class: which class, time spent, calories and the class JSON.
 */
public class ClassesHistoryEntity {

    private Long id;
    /**
     * Primitive ints, so an unset class id or type reads as 0, which cannot be told apart from a
     * real 0.
     */
    private int classesId;
    private int classesType;
    private String classesTitle;
    /**
     * Calories and time are stored as whole ints; this class fixes no unit for them.
     */
    private int spentKcal;
    private int spentTime;
    /**
     * A long kept beside the Date completeDate; the two are set separately, and nothing here keeps
     * them consistent.
     */
    private long startTimestamp;
    private String classesJson;
    /**
     * Date is mutable and the reference is kept and returned as is, so changing the object
     * returned by getCompleteDate alters this entity.
     */
    private Date completeDate;
    /**
     * Free text stored as given; it may be null.
     */
    private String classesIntroduction;

    public ClassesHistoryEntity(Long id, int classesId, int classesType, String classesTitle, int spentKcal, int spentTime, long startTimestamp, String classesJson, Date completeDate, String classesIntroduction) {
        this.id = id;
        this.classesId = classesId;
        this.classesType = classesType;
        this.classesTitle = classesTitle;
        this.spentKcal = spentKcal;
        this.spentTime = spentTime;
        this.startTimestamp = startTimestamp;
        this.classesJson = classesJson;
        this.completeDate = completeDate;
        this.classesIntroduction = classesIntroduction;
    }

    public ClassesHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassesId() {
        return classesId;
    }

    public void setClassesId(int classesId) {
        this.classesId = classesId;
    }

    public int getClassesType() {
        return classesType;
    }

    public void setClassesType(int classesType) {
        this.classesType = classesType;
    }

    public String getClassesTitle() {
        return classesTitle;
    }

    public void setClassesTitle(String classesTitle) {
        this.classesTitle = classesTitle;
    }

    public int getSpentKcal() {
        return spentKcal;
    }

    public void setSpentKcal(int spentKcal) {
        this.spentKcal = spentKcal;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getClassesJson() {
        return classesJson;
    }

    public void setClassesJson(String classesJson) {
        this.classesJson = classesJson;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getClassesIntroduction() {
        return classesIntroduction;
    }

    public void setClassesIntroduction(String classesIntroduction) {
        this.classesIntroduction = classesIntroduction;
    }

}
