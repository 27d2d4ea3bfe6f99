/*
 * Pairs a day with its list of step counts. The constructor and setters store both references as
 * given, with no check that the list holds 48 slots, so readers should not assume a fixed size.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * Steps of one day per half hour, 48 slots from midnight.
 */
public class CRPStepsDetailsInfo {

    private CRPHistoryDay historyDay;
    /**
     * Index i starts at minute 30*i after midnight; e.g. index 17 covers 08:30 to 08:59.
     */
    private List<Integer> stepsList;

    public CRPStepsDetailsInfo(CRPHistoryDay historyDay, List<Integer> stepsList) {
        this.historyDay = historyDay;
        this.stepsList = stepsList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getStepsList() {
        return stepsList;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setStepsList(List<Integer> stepsList) {
        this.stepsList = stepsList;
    }

    @Override
    public String toString() {
        return "CRPStepsDetailsInfo{" +
                "historyDay=" + historyDay +
                ", stepsList=" + stepsList +
                '}';
    }
}
