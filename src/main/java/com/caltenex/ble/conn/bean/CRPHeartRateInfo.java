package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * One day of timed heart rate values, in time order from midnight; slots not yet reached today hold
 * null.
 */
public class CRPHeartRateInfo {

    private CRPHistoryDay historyDay;
    /**
     * Holds Integer, not int, because slots not yet reached are null; unboxing one to int without
     * a check throws NullPointerException.
     */
    private List<Integer> hrList;

    public CRPHeartRateInfo(CRPHistoryDay historyDay, List<Integer> hrList) {
        this.historyDay = historyDay;
        // Keeps the caller's list itself, so later changes to that list show through getHrList.
        this.hrList = hrList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getHrList() {
        return hrList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setHrList(List<Integer> hrList) {
        this.hrList = hrList;
    }

    @Override
    public String toString() {
        return "CRPHeartRateInfo{" +
                "historyDay=" + historyDay +
                ", hrList=" + hrList +
                '}';
    }
}
