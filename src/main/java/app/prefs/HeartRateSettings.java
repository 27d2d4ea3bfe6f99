/*
 * Maps the user's age, taken from UserBirthdaySettings, to a recommended number of sleep hours
 * using the bands listed in the method.
 */
package app.prefs;

/**
 * The recommended hours of sleep for the user's age, by fixed bands.
 */
public abstract class HeartRateSettings {

    public static int getRecommendedSleepHours() {
        // 12: 0-2
        // 11：3-5
        // 10：6-13；
        // 9：14-17；
        // 8：18-64；
        // 7：65+；
        int age = UserBirthdaySettings.getAge();

        // Bands are checked top-down by their upper bound, so age 30 falls through to the 18 to 64
        // band and yields 8. This variable holds the hour count that is returned.
        int maxHeartRate;
        if (age <= 2) {
            maxHeartRate = 12;
        } else if (age <= 5) {
            maxHeartRate = 11;
        } else if (age <= 13) {
            maxHeartRate = 10;
        } else if (age <= 17) {
            maxHeartRate = 9;
        } else if (age <= 64) {
            maxHeartRate = 8;
        } else {
            maxHeartRate = 7;
        }

        return maxHeartRate;
    }

}
