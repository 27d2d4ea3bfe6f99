package com.dravelio.ring.health.meditation.model;

import java.util.List;

/**
 * A tag of the online class list with the classes filed under it.
 */
public class MeditationTagBean {
    /**
     * There are no setters or constructor, so these stay null unless filled reflectively.
     */
    private String title;
    private List<OnlineClassShortBean> dataList;

    public String getTitle() {
        return title;
    }

    public List<OnlineClassShortBean> getDataList() {
        return dataList;
    }
}
