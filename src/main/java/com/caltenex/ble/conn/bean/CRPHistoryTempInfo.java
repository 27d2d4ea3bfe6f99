/*
 * Pairs a CRPHistoryDay with a list of Float values, both required by the constructor and
 * replaceable through setters.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

public class CRPHistoryTempInfo {
    private CRPHistoryDay historyDay;
    private List<Float> tempList;

    public CRPHistoryTempInfo(CRPHistoryDay historyDay, List<Float> tempList) {
        this.historyDay = historyDay;
        // The list is stored as given, not copied.
        this.tempList = tempList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Float> getTempList() {
        return tempList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setTempList(List<Float> tempList) {
        this.tempList = tempList;
    }

    @Override
    public String toString() {
        // The printed label is CRPTempInfo, not the class name, which matters when searching logs
        // for these objects.
        return "CRPTempInfo{" +
                "historyDay=" + historyDay +
                ", tempList=" + tempList +
                '}';
    }
}
