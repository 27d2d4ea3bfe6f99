/*
 * Derives body metrics and default daily goals: stride from height, BMI from height and weight,
 * step, calorie and exercise goals from BMI bands, and heart-rate zones from an age-based maximum.
 */
package app.chart2;

import app.prefs.UserBirthdaySettings;

public abstract class HealthCalculator {
    public static float getStepLength(int profileHeightInt) {
        // The product is truncated to an integer before widening back to float, so 175 gives 1.4
        // and then 1.0.
        return (int) (profileHeightInt * 0.008f);
    }

    public static float calcBmi(float heightFormatVal, float weightFormatVal) {
        // Zero or negative input yields 0, which the goal methods below place in their lowest
        // band.
        if (heightFormatVal > 0 && weightFormatVal > 0) {
            // bmi = weight Kg / （height m * height m)
            return weightFormatVal / (heightFormatVal * heightFormatVal);
        }
        return 0;
    }

    // Calculate the compliment step
    public static int getBmiStepGoal(float bmi) {
        // Bands are checked in rising order with strict upper bounds, so 22.9 gives 9000 and 27.0
        // gives 11000.
        if (bmi < 18.5) {
            return 8000;
        } else if (bmi < 23.9) {
            return 9000;
        } else if (bmi < 26.9) {
            return 10000;
        } else if (bmi < 29.9) {
            return 11000;
        } else {
            return 12000;
        }

    }

    // Calculate the compliment calorie
    public static int getBmiCalorieGoal(float bmi) {

        if (bmi < 18.5) {
            return 300;
        } else if (bmi < 23.9) {
            return 400;
        } else if (bmi < 26.9) {
            return 500;
        } else if (bmi < 29.9) {
            return 600;
        } else {
            return 700;
        }

    }


    // Calculate the compliment exercise ：minute/times
    public static int getBmiExerciseGoal(float bmi) {
        if (bmi < 18.5) {
            return 30;
        } else if (bmi < 23.9) {
            return 40;
        } else if (bmi < 26.9) {
            return 50;
        } else {
            return 60;
        }

    }

    //******************************heart rate caculate *********************************************

    public static float[] getHeartRateZones() {
        int maxHr = getMaxHeartRate();
        float[] zones = new float[5];
        // Each zone boundary is truncated to a whole number, so age 30 gives a maximum of 190 and
        // zones 114, 133, 152, 171 and 190.
        zones[0] = (int) (maxHr * 0.6);
        zones[1] = (int) (maxHr * 0.7);
        zones[2] = (int) (maxHr * 0.8f);
        zones[3] = (int) (maxHr * 0.9f);
        zones[4] = maxHr;
        return zones;
    }

    public static int getMaxHeartRate() {
        int age = UserBirthdaySettings.getAge();
        return 220 - age;
    }
}
