package com.dravelio.ring.health;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's group in a records list: the day's header text and the day's records, in the order
 * they are shown under it.
 */
public class HealthGroupInfo<T> {

    private String date;
    /**
     * Starts empty, so getHealthInfo returns a list even before setHealthInfo is called.
     */
    private ArrayList<T> healthInfo = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<T> getHealthInfo() {
        return healthInfo;
    }

    public void setHealthInfo(List<T> healthInfo) {
        // The list is copied, so a null argument throws here; getHealthInfo returns this copy
        // itself, not a copy of it.
        this.healthInfo = new ArrayList<>(healthInfo);
    }
}
