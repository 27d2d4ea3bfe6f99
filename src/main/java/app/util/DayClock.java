package app.util;

import java.util.Calendar;

/**
 * The phone's clock as today's history slots need it: minutes since local midnight, which the
 * parsers divide by their slot length to find the slots still in the future.
 */
public abstract class DayClock {

    /**
     * At 14:35 this gives 14 * 60 + 35 = 875. The range is 0 to 1439, and it follows the phone's
     * current time zone.
     */
    public static int minutesOfDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }
}
