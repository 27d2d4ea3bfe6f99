/*
 * Carries the parsed support flags next to the reply bytes they came from. Both are stored by
 * reference, with no check that the list length matches anything in the array.
 */
package com.caltenex.ble.conn.bean;

import java.util.Arrays;
import java.util.List;

/**
 * The factory tests the ring supports, one flag per test, with the whole reply packet.
 */
public class CRPSupportTestInfo {

    /**
     * A test is identified only by its position in the list; the list itself carries no test
     * identifiers.
     */
    private List<Boolean> supportTypeList;
    private byte[] rawValue;

    public CRPSupportTestInfo(List<Boolean> supportTypeList, byte[] rawValue) {
        this.supportTypeList = supportTypeList;
        this.rawValue = rawValue;
    }

    public List<Boolean> getSupportTypeList() {
        return supportTypeList;
    }

    public byte[] getRawValue() {
        return rawValue;
    }

    public void setSupportTypeList(List<Boolean> supportTypeList) {
        this.supportTypeList = supportTypeList;
    }

    public void setRawValue(byte[] rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String toString() {
        return "CRPSupportTestInfo{" +
                "supportTypeList=" + supportTypeList +
                ", rawValue=" + Arrays.toString(rawValue) +
                '}';
    }
}
