/*
 * Holds the wearer profile. The constructor takes five ints in the order weight, height, gender,
 * age, step length, and since all five are int the compiler cannot catch arguments passed in the
 * wrong order.
 */
package com.caltenex.ble.conn.bean;

/**
 * The wearer's profile sent to the ring: weight, height, gender (1 male, 0 female), age and step
 * length in centimetres.
 */
public class CRPUserInfo {

    private int weight;
    private int height;
    /**
     * Only 1 and 0 carry a meaning in the class comment; any other int is stored without a check.
     */
    private int gender;
    private int age;
    /**
     * Stored without a check, so a 0 or negative value passes through unchanged.
     */
    private int stepsLength;

    public CRPUserInfo(int weight, int height, int gender, int age, int stepsLength) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.age = age;
        this.stepsLength = stepsLength;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getStepsLength() {
        return stepsLength;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setStepsLength(int stepsLength) {
        this.stepsLength = stepsLength;
    }

    @Override
    public String toString() {
        return "CRPUserInfo{" +
                "weight=" + weight +
                ", height=" + height +
                ", gender=" + gender +
                ", age=" + age +
                ", stepsLength=" + stepsLength +
                '}';
    }
}
