/*
 * Keeps one Boolean flag per data kind for a single day offset, as a mutable record with a getter
 * and setter for each. The constructor stores each flag as given, and the empty constructor leaves
 * every field, days included, null.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Which kinds of history data have been fetched from the ring for one day offset (days is the key).
 */
public class DeviceDataQueryEntity {

    /**
     * The day offset is the key, so two entities with the same days describe the same day; as a
     * Long, it is null on an entity made with the empty constructor.
     */
    private Long days;
    /**
     * Every flag is a boxed Boolean with three states: true, false, or null when never set. A
     * check such as if (getSteps()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean steps;
    /**
     * Step details are a flag separate from steps, so one can be set without the other.
     */
    private Boolean stepsDetails;
    private Boolean sleep;
    private Boolean heartRate;
    private Boolean bloodOxygen;
    private Boolean bloodPressure;
    private Boolean hrv;
    private Boolean bodyTemperature;
    private Boolean stress;
    /**
     * The tenth flag; the constructor takes all ten after days, in field order.
     */
    private Boolean action;

    public DeviceDataQueryEntity(Long days, Boolean steps, Boolean stepsDetails, Boolean sleep, Boolean heartRate, Boolean bloodOxygen, Boolean bloodPressure, Boolean hrv, Boolean bodyTemperature, Boolean stress, Boolean action) {
        this.days = days;
        this.steps = steps;
        this.stepsDetails = stepsDetails;
        this.sleep = sleep;
        this.heartRate = heartRate;
        this.bloodOxygen = bloodOxygen;
        this.bloodPressure = bloodPressure;
        this.hrv = hrv;
        this.bodyTemperature = bodyTemperature;
        this.stress = stress;
        this.action = action;
    }

    public DeviceDataQueryEntity() {
    }

    public Long getDays() {
        return days;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public Boolean getSteps() {
        return steps;
    }

    public void setSteps(Boolean steps) {
        this.steps = steps;
    }

    public Boolean getStepsDetails() {
        return stepsDetails;
    }

    public void setStepsDetails(Boolean stepsDetails) {
        this.stepsDetails = stepsDetails;
    }

    public Boolean getSleep() {
        return sleep;
    }

    public void setSleep(Boolean sleep) {
        this.sleep = sleep;
    }

    public Boolean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Boolean heartRate) {
        this.heartRate = heartRate;
    }

    public Boolean getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Boolean bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public Boolean getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(Boolean bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public Boolean getHrv() {
        return hrv;
    }

    public void setHrv(Boolean hrv) {
        this.hrv = hrv;
    }

    public Boolean getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(Boolean bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public Boolean getStress() {
        return stress;
    }

    public void setStress(Boolean stress) {
        this.stress = stress;
    }

    public Boolean getAction() {
        return action;
    }

    public void setAction(Boolean action) {
        this.action = action;
    }

}
