/*
 * Works out a sleep completion value for a SleepEntity. A completion stored on the entity is used
 * as it is. Otherwise the light, deep and rem values are added up and divided by an age-based
 * divisor, so for a 30-year-old with a sum of 480 the result is 480 / 8 = 60.0.
 */
package com.dravelio.ring.health.calendar;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.prefs.UserBirthdaySettings;

/**
 * Description: 计算报告完成度
 */
public abstract class SleepCompletions {

    public static Float completionOf(SleepEntity entity){
        // A null entity counts as no sleep and gives 0 rather than failing.
        if(entity == null){
            return 0f;
        }
        Float completion = entity.getCompletion();
        if(completion == null){
            // 本地默认计算方案
            int light = (entity.getLight() == null ? 0 : entity.getLight());
            int deep = (entity.getDeep() == null ? 0 : entity.getDeep());
            int rem = (entity.getRem() == null ? 0 : entity.getRem());

            int divisor = getSleepDivisor();
            completion = (float) (light + deep + rem) / divisor;
        }
        return completion;
    }

    /**
     * Maps age bands to a divisor from 12 down to 7. Every branch sets a value of at least 7, so
     * the division in completionOf never divides by zero. For example, age 15 falls in the "<= 17"
     * band and gives 9.
     */
    public static int getSleepDivisor() {
        int age = UserBirthdaySettings.getAge();
        int base = 0;
        if (age <= 2) {
            base = 12;
        } else if (age <= 5) {
            base = 11;
        } else if (age <= 13) {
            base = 10;
        } else if (age <= 17) {
            base = 9;
        } else if (age <= 64) {
            base = 8;
        } else {
            base = 7;
        }
        //除阈值
        return base;
    }
}
