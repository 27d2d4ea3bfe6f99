package com.dravelio.ring.user.strava.model;

/**
 * One point of a GPS workout's track as the workout file stores it (the JSON of the recorded
 * location points): position, altitude in metres, speed in m/s and the time in milliseconds. The
 * Strava upload writes these as the track points of a GPX file.
 */
public class GPXContentBean {

    /**
     * There are no setters; the fields are filled only by reading the stored JSON into this class,
     * so their names have to match its keys.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
