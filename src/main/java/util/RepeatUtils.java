package util;

import android.content.Context;

import com.dravelio.ring.R;

/**
 * Reads an alarm's repeat mask, one bit per weekday with bit 0 for Sunday through bit 6 for
 * Saturday, as the alarm screens set it.
 */
public abstract class RepeatUtils {

    /**
     * Bits 0 to 6 give every day, bits 1 to 5 give Monday to Friday, and bits 0 and 6 give Sunday
     * and Saturday.
     */
    private static final int EVERY_DAY = 0x7f;
    private static final int WEEKDAYS = 0x3e;
    private static final int WEEKENDS = 0x41;

    private static final int[] DAY_NAMES = {
            R.string.common_sunday_short,
            R.string.common_monday_short,
            R.string.common_tuesday_short,
            R.string.common_wednesday_short,
            R.string.common_thursday_short,
            R.string.common_friday_short,
            R.string.common_saturday_short
    };

    /**
     * Index 0 is Sunday through 6 Saturday.
     */
    public static boolean[] toDayFlags(int repeat) {
        boolean[] flags = new boolean[7];
        for (int i = 0; i < flags.length; i++) {
            // Bits above 6 are ignored.
            flags[i] = (repeat & (1 << i)) != 0;
        }
        return flags;
    }

    /**
     * "Once", "Every day", "Weekdays", "Weekends", or the days named in week order.
     */
    public static String describe(Context context, int repeat) {
        // Masking drops bits above 6, so 0x80 | 0x3e still reads as Weekdays.
        int days = repeat & EVERY_DAY;
        if (days == 0) {
            return context.getString(R.string.alarm_repeat_once);
        }
        if (days == EVERY_DAY) {
            return context.getString(R.string.alarm_repeat_every_day);
        }
        if (days == WEEKDAYS) {
            return context.getString(R.string.alarm_repeat_weekdays);
        }
        if (days == WEEKENDS) {
            return context.getString(R.string.alarm_repeat_weekends);
        }
        StringBuilder text = new StringBuilder();
        boolean[] flags = toDayFlags(days);
        // Days are named from Sunday on, separated by spaces. 0x0a (bits 1 and 3) gives Monday
        // then Wednesday.
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(context.getString(DAY_NAMES[i]));
            }
        }
        return text.toString();
    }
}
