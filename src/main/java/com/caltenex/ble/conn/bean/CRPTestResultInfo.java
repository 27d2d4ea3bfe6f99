/*
 * Holds the outcome of a test run as a flag list beside the raw packets; both are stored by
 * reference as given.
 */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * Results of a factory test run, one flag per test, with the raw result packets.
 */
public class CRPTestResultInfo {

    private List<Boolean> results;
    /**
     * The packets are kept as a list of arrays. toString shows each array only by type and
     * identity hash, because List.toString calls byte[].toString rather than Arrays.toString.
     */
    private List<byte[]> rawResults;

    public CRPTestResultInfo(List<Boolean> results, List<byte[]> rawResults) {
        this.results = results;
        this.rawResults = rawResults;
    }

    public List<Boolean> getResults() {
        return results;
    }

    public List<byte[]> getRawResults() {
        return rawResults;
    }

    public void setResults(List<Boolean> results) {
        this.results = results;
    }

    public void setRawResults(List<byte[]> rawResults) {
        this.rawResults = rawResults;
    }

    @Override
    public String toString() {
        return "CRPTestResultInfo{" +
                "results=" + results +
                ", rawResults=" + rawResults +
                '}';
    }
}
