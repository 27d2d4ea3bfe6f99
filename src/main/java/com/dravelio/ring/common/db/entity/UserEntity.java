/*
 * Holds the user profile as a mutable bean, keeping each measurement twice, once per unit system,
 * in separate Integer fields. Nothing here converts between units. heightCm and heightIn, weightKg
 * and weightLbs, and stepLengthCm and stepLengthIn stay in step only if callers update both sides.
 * All fields are boxed and can be null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The user's profile: gender, birth year or birthday, and height, weight and step length in both metric and imperial units.
 */
public class UserEntity {

    private Long id;
    private Integer gender;
    /**
     * birthYear and birthday are separate fields and nothing here derives one from the other, so
     * they can disagree.
     */
    private Integer birthYear;
    private Date birthday;
    /**
     * Only whole numbers fit, so a converted value must be rounded before it is stored. For
     * example, 170 cm is about 66.9 inches and must be stored as a whole number.
     */
    private Integer heightCm;
    private Integer heightIn;
    private Integer weightKg;
    private Integer weightLbs;
    private Integer stepLengthCm;
    private Integer stepLengthIn;

    /**
     * Six of the ten parameters are consecutive Integers in cm, in, kg, lbs, cm, in order, so a
     * metric value passed in an imperial slot compiles unnoticed.
     */
    public UserEntity(Long id, Integer gender, Integer birthYear, Date birthday, Integer heightCm, Integer heightIn, Integer weightKg, Integer weightLbs, Integer stepLengthCm, Integer stepLengthIn) {
        this.id = id;
        this.gender = gender;
        this.birthYear = birthYear;
        this.birthday = birthday;
        this.heightCm = heightCm;
        this.heightIn = heightIn;
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.stepLengthCm = stepLengthCm;
        this.stepLengthIn = stepLengthIn;
    }

    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public Integer getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(Integer heightIn) {
        this.heightIn = heightIn;
    }

    public Integer getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(Integer weightKg) {
        this.weightKg = weightKg;
    }

    public Integer getWeightLbs() {
        return weightLbs;
    }

    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }

    public Integer getStepLengthCm() {
        return stepLengthCm;
    }

    public void setStepLengthCm(Integer stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public Integer getStepLengthIn() {
        return stepLengthIn;
    }

    public void setStepLengthIn(Integer stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }

}
