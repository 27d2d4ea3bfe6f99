/*
 * Pairs a day with its list of timed blood oxygen readings, storing both references as given.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * One day of timed blood oxygen values, in time order from midnight; 0 where nothing was measured.
 */
public class CRPTimingBloodOxygenInfo {

    private CRPHistoryDay historyDay;
    /**
     * A 0 entry is a slot with no measurement, so averages or minimums over the list must skip
     * zeros; e.g. readings 97, 0, 95 average 96, not 64.
     */
    private List<Integer> list;

    public CRPTimingBloodOxygenInfo(CRPHistoryDay historyDay, List<Integer> list) {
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
        return "CRPTimingBloodOxygenInfo{" +
                "historyDay=" + historyDay +
                ", list=" + list +
                '}';
    }
}
