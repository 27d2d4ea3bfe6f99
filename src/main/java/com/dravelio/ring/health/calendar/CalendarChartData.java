/*
 * Stores chart values for a calendar view as a map from month-start time to DayValues, along with
 * a start date and a type code that callers set through the setters. getValues turns any date into
 * its month's start time, looks up that month's DayValues, and returns its inner map.
 */
package com.dravelio.ring.health.calendar;

import app.util.DateUtils;

import java.util.Date;
import java.util.Map;

/**
 * Holds per-day chart values keyed by DateUtils.getDayKey, plus the start date and a data type code.
 */
public class CalendarChartData {
    private Map values;
    private Date date;
    private int type;

    public Map getValues(Date date) {
        if (values == null) {
            return null;
        }
        // Any two dates in the same month give the same key. The method returns null when no map
        // was set or when that month has no entry.
        long key = DateUtils.getMonthStartTime(date);
        DayValues dayValues = (DayValues) values.get(key);
        return dayValues == null ? null : dayValues.getValues();
    }

    public Date getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public void setValues(Map values) {
        this.values = values;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DayValues {
        private Map values;

        public Map getValues() {
            return values;
        }

        public void setValues(Map values) {
            this.values = values;
        }
    }


}
