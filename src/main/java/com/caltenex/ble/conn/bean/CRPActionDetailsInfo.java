/*
 * Pairs a CRPHistoryDay with a list of Integer values and exposes both through getters and
 * setters, with no checks on either.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

public class CRPActionDetailsInfo {

    private CRPHistoryDay historyDay;
    /**
     * Stored as the caller's list reference, not a copy, so later changes to that list or to the
     * one returned by getActionList show up here; null is not rejected.
     */
    private List<Integer> actionList;

    public CRPActionDetailsInfo(CRPHistoryDay historyDay, List<Integer> actionList) {
        this.historyDay = historyDay;
        this.actionList = actionList;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    @Override
    public String toString() {
        return "CRPActionDetailsInfo{" +
                "historyDay=" + historyDay +
                ", actionList=" + actionList +
                '}';
    }
}
