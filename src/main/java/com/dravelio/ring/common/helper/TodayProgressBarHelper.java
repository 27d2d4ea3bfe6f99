/*
 * Tracks which Today-screen data types have been asked for and which have come back, in a lazily
 * created singleton holding two InfoType lists whose add methods skip duplicates. Callers register
 * requests with addRequestInfoType, each finished load calls updateProgress, which records the
 * response and announces it on eventViewModel.eventU0, and the clear methods reset a list for the
 * next round.
 */
package com.dravelio.ring.common.helper;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

public class TodayProgressBarHelper {

    public enum InfoType {
        ACTIVITY,
        STEP,
        SLEEP,
        HEART_RATE,
        HRV,
        BLOOD_OXYGEN,
        RECOVERY,
        STRESS,
    }

    private static TodayProgressBarHelper instance;
    private List<InfoType> requestInfoTypes = Collections.synchronizedList(new ArrayList<>());
    private List<InfoType> responseInfoTypes = Collections.synchronizedList(new ArrayList<>());

    private TodayProgressBarHelper() {

    }

    public static TodayProgressBarHelper getInstance() {
        if (instance == null) {
            synchronized (TodayProgressBarHelper.class) {
                if (instance == null) {
                    instance = new TodayProgressBarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The lock covers contains and add together, so two threads adding STEP at once still leave
     * one STEP; a repeat request changes nothing.
     */
    public void addRequestInfoType(InfoType infoType) {
        synchronized (requestInfoTypes) {
            if (requestInfoTypes != null && !requestInfoTypes.contains(infoType)) {
                requestInfoTypes.add(infoType);
                Logger.log("addRequestInfoType  infoType: " + infoType + " size: " + requestInfoTypes.size());
            }
        }
    }

    /**
     * Returns true only when the type was new; a second RECOVERY response returns false and leaves
     * the count where it was.
     */
    public boolean addResponseInfoType(InfoType infoType) {
        if (responseInfoTypes != null && !responseInfoTypes.contains(infoType)) {
            responseInfoTypes.add(infoType);
            Logger.log("addResponseInfoType  infoType: " + infoType + " size: " + responseInfoTypes.size());
            return true;
        }else {
            return false;
        }
    }

    public void clearRequestInfoTypes() {
        requestInfoTypes.clear();
    }

    public void clearResponseInfoTypes() {
        responseInfoTypes.clear();
    }

    public int getRequestInfoCount() {
        if (requestInfoTypes == null) {
            return 0;
        }
        return requestInfoTypes.size();
    }

    public int getResponseInfoCount() {
        if (responseInfoTypes == null) {
            return 0;
        }
        return responseInfoTypes.size();
    }

    /**
     * True when RECOVERY is the last answer still awaited: requests {SLEEP, HRV, RECOVERY} and
     * responses {SLEEP, HRV} give 3 - 2 = 1 with RECOVERY unanswered, so it returns true.
     */
    public boolean isRecoveryPending() {
        return requestInfoTypes != null && responseInfoTypes != null
                && requestInfoTypes.contains(InfoType.RECOVERY)
                && (requestInfoTypes.size() - responseInfoTypes.size()) == 1
                && !responseInfoTypes.contains(InfoType.RECOVERY)
                ;
    }

    /**
     * Adding and posting happen under one lock on the response list; postValue lets this run from
     * any thread.
     */
    public void updateProgress(InfoType infoType) {
        synchronized (responseInfoTypes) {
            Logger.log("updateProgress  infoType: " + infoType);
            addResponseInfoType(infoType);
            RingApplication.eventViewModel.eventU0.postValue(infoType);
        }
    }
}
