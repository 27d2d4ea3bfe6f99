/*
 * Holds one stored action record: an id, the action as a String, two Dates and an address String,
 * with plain accessors and a toString that lists them in field order. It is built either fully
 * through the five-argument constructor or empty through the no-argument one at the end, which
 * leaves every field null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class SleepActionEntity {
    private Long id;
    private String actionStr;
    private Date date;
    /**
     * Kept separate from date; no setter here changes one when the other is set, so keeping the
     * two consistent falls to the caller.
     */
    private Date updateDate;
    private String address;

    public SleepActionEntity(Long id, String actionStr, Date date, Date updateDate, String address) {
        this.id = id;
        this.actionStr = actionStr;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public String getActionStr() {
        return actionStr;
    }

    public String getAddress() {
        return address;
    }

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // A null actionStr or address prints as 'null' inside its quotes, while a null date or
        // updateDate prints bare, for example "SleepActionEntity{id=3, actionStr='null',
        // date=null, ...}".
        return "SleepActionEntity{" +
                "id=" + id +
                ", actionStr='" + actionStr + '\'' +
                ", date=" + date +
                ", updateDate=" + updateDate +
                ", address='" + address + '\'' +
                '}';
    }

    public SleepActionEntity() {
    }
}
