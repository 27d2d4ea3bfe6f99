package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;

import java.util.List;

/**
 * Reply to the alarm query: every alarm stored on the ring.
 */
public interface CRPAlarmCallback {
    /**
     * The ring's alarms arrive together as one list.
     */
    void onAlarmList(List<CRPAlarmInfo> alarmList);
}
