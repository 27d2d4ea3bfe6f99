/*
 * Pairs a day with two parallel lists, one per value of each sample, stored by reference as given.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * One day of voltage history: the two values of each sample, as two lists in time order.
 */
public class CRPVoltageInfo {

    private CRPHistoryDay historyDay;
    /**
     * firstValues and secondValues are matched by index; e.g. sample 3 is firstValues.get(3) with
     * secondValues.get(3). The constructor and setters do not check that the lengths agree, so a
     * reader pairing them should stop at the shorter list.
     */
    private List<Integer> firstValues;
    private List<Integer> secondValues;

    public CRPVoltageInfo(CRPHistoryDay historyDay, List<Integer> firstValues, List<Integer> secondValues) {
        this.historyDay = historyDay;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getFirstValues() {
        return firstValues;
    }

    public List<Integer> getSecondValues() {
        return secondValues;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setFirstValues(List<Integer> firstValues) {
        this.firstValues = firstValues;
    }

    public void setSecondValues(List<Integer> secondValues) {
        this.secondValues = secondValues;
    }

    @Override
    public String toString() {
        return "CRPVoltageInfo{" +
                "historyDay=" + historyDay +
                ", firstValues=" + firstValues +
                ", secondValues=" + secondValues +
                '}';
    }
}
