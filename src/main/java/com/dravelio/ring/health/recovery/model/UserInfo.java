package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

/**
 * The user's profile as the recovery request sends it; kept from shrinking so the field names stay
 * the serialized keys.
 */
@Keep
public class UserInfo {
    // 年龄
    private int age;
    // 性别 male / female
    private String sex;
    // 身高（cm）
    private int height;
    // 体重
    private float weight;

    /**
     * Only setters: the fields are written here and read by the serializer.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
