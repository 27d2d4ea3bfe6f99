/*
 * Pairs a day with its timed HRV list, stored by reference with no copy or check.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * One day of timed HRV values, in time order from midnight; slots not yet reached today hold null.
 */
public class CRPTimingHrvInfo {

    private CRPHistoryDay historyDay;
    /**
     * Entries can be null, and unboxing one into an int throws NullPointerException, so check each
     * element before use. Gaps here differ from the blood oxygen holder, where they are 0.
     */
    private List<Integer> hrvList;

    public CRPTimingHrvInfo(CRPHistoryDay historyDay, List<Integer> hrvList) {
        this.historyDay = historyDay;
        this.hrvList = hrvList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getHrvList() {
        return hrvList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setHrvList(List<Integer> hrvList) {
        this.hrvList = hrvList;
    }

    @Override
    public String toString() {
        return "CRPTimingHrvInfo{" +
                "historyDay=" + historyDay +
                ", hrvList=" + hrvList +
                '}';
    }
}
