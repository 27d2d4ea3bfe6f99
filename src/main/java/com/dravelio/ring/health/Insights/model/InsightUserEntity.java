/*
 * Holds the user's profile for the insight request, with only setters, so its values leave the
 * class through serialization of its fields. Height, step length and weight are each kept in two
 * units side by side, and the class does no conversion between them, so callers must fill both
 * fields of each pair.
 */
package com.dravelio.ring.health.Insights.model;

import androidx.annotation.Keep;

/**
 * The user's profile in the insight request, in both metric and imperial units.
 */
@Keep
public class InsightUserEntity {
    /**
     * An unset int field keeps 0, and an unset gender stays null.
     */
    private int id;
    private int birthYear;
    private String gender;
    private int heightCm;
    private int heightIn;
    private int stepLengthCm;
    private int stepLengthIn;
    private int weightKg;
    private int weightLbs;

    public void setId(int id) {
        this.id = id;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    public void setHeightIn(int heightIn) {
        this.heightIn = heightIn;
    }

    public void setStepLengthCm(int stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public void setStepLengthIn(int stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    public void setWeightLbs(int weightLbs) {
        this.weightLbs = weightLbs;
    }
}
