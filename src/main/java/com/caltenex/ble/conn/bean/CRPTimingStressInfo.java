/*
 * Pairs a day with its stress readings list; both are kept as given, with no copy or check.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * One day of timed stress values every five minutes from midnight; slots not yet reached today hold
 * null.
 */
public class CRPTimingStressInfo {

    private CRPHistoryDay historyDay;
    /**
     * Index i is minute 5*i after midnight, so a full day holds 288 slots; e.g. index 102 is
     * 08:30. Null entries must be checked before unboxing to int.
     */
    private List<Integer> list;

    public CRPTimingStressInfo(CRPHistoryDay historyDay, List<Integer> list) {
        this.historyDay = historyDay;
        this.list = list;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CRPTimingStressInfo{" +
                "historyDay=" + historyDay +
                ", list=" + list +
                '}';
    }
}
