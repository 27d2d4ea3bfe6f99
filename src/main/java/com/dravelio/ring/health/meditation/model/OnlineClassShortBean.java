package com.dravelio.ring.health.meditation.model;

/**
 * An online class as listed under a tag: its id (which also names its images on the course CDN),
 * title and length in minutes.
 */
public class OnlineClassShortBean {
    private int id;
    private String title;
    /**
     * Minutes, as listed; reads 0 when never filled.
     */
    private int duration;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
