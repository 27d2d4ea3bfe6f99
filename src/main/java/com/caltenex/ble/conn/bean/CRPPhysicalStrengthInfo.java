/*
 * Pairs a CRPHistoryDay with a list of Float values; the constructor needs both and the setters
 * swap either one out without checks.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

public class CRPPhysicalStrengthInfo {

    private CRPHistoryDay historyDay;
    /**
     * Holds the caller's list reference, so edits made through getPhysicalStrengthList or by the
     * original owner show in this object and in toString output; null is not rejected.
     */
    private List<Float> physicalStrengthList;

    public CRPPhysicalStrengthInfo(CRPHistoryDay historyDay, List<Float> physicalStrengthList) {
        this.historyDay = historyDay;
        this.physicalStrengthList = physicalStrengthList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Float> getPhysicalStrengthList() {
        return physicalStrengthList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setPhysicalStrengthList(List<Float> physicalStrengthList) {
        this.physicalStrengthList = physicalStrengthList;
    }

    @Override
    public String toString() {
        return "CRPPhysicalStrengthInfo{" +
                "historyDay=" + historyDay +
                ", physicalStrengthList=" + physicalStrengthList +
                '}';
    }
}
