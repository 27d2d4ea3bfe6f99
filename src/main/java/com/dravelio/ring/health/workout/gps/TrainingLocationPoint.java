package com.dravelio.ring.health.workout.gps;

/**
 * One location fix of a GPS workout. The route of a session is stored as a JSON list of these in
 * the file named by the record's file path; a (0, 0) point marks a pause in the route. The flags
 * tell why a fix that is kept in the full list was left out of the route.
 */
public class TrainingLocationPoint {
    /**
     * Latitude and longitude are in degrees. (0, 0) means a pause, not a position.
     */
    private double latitude;
    private double longitude;
    /**
     * Metres per second, as the location provider reported it.
     */
    private float speed;
    /**
     * Metres.
     */
    private float accuracy;
    private double altitude;
    /**
     * Time of the fix in milliseconds since the epoch.
     */
    private long time;

    /**
     * False for fixes that arrived before the workout was started.
     */
    private boolean start = true;
    private boolean pause;
    private boolean accuracyBigger;
    private boolean samePoint;
    private boolean farPoint;

    /**
     * Speed, accuracy, altitude and time stay 0. This is enough for a (0, 0) pause marker.
     */
    public TrainingLocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TrainingLocationPoint(double latitude, double longitude, float speed, float accuracy, double altitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The statistics screen colours the route by pace from this value.
     */
    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean isPause() {
        return pause;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * This flag is separate from the (0, 0) marker; setting it does not move the point.
     */
    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * Set when the fix was less precise than the route accepts.
     */
    public void setAccuracyBigger(boolean accuracyBigger) {
        this.accuracyBigger = accuracyBigger;
    }

    /**
     * Set when the fix repeats the last accepted coordinates.
     */
    public void setSamePoint(boolean samePoint) {
        this.samePoint = samePoint;
    }

    /**
     * Set when the fix lay too far from the last accepted one to be a real move.
     */
    public void setFarPoint(boolean farPoint) {
        this.farPoint = farPoint;
    }
}
