/*
 * Holds the alert switch and threshold as a mutable record. Both are boxed and null on an entity
 * made with the empty constructor, and the threshold is stored without a range check.
 */
package com.dravelio.ring.common.db.entity;

/**
 * The high heart rate alert switch and its threshold.
 */
public class HeartRateAlertEntity {

    private Long id;
    /**
     * Unboxing a null enable throws NullPointerException.
     */
    private Boolean enable;
    private Integer hr;

    public HeartRateAlertEntity(Long id, Boolean enable, Integer hr) {
        this.id = id;
        this.enable = enable;
        this.hr = hr;
    }

    public HeartRateAlertEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

}
