package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPSupportTestInfo;
import com.caltenex.ble.conn.bean.CRPTestResultInfo;

/**
 * Factory tests: the tests the ring supports, their results and raw test data packets.
 */
public interface CRPTestListener {
    /**
     * The tests this ring supports.
     */
    void onSupportTestList(CRPSupportTestInfo supportTestInfo);

    /**
     * Result of one test from the supported list.
     */
    void onTestResult(CRPTestResultInfo testResultInfo);

    /**
     * The whole packet of a not-worn test reply.
     */
    void onNotWearData(byte[] data);

    /**
     * The whole packet of every sleep data reply.
     */
    void onSleepData(byte[] data);
}
