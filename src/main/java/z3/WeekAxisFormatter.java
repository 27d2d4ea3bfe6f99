package z3;

import android.content.Context;

import com.dravelio.ring.R;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X-axis labels of a week chart: bar index 0 to 6 is Sunday to Saturday, the order of
 * DateUtils.getFirstDayOfWeek and of the week view models (day of week minus 1).
 */
public class WeekAxisFormatter extends ValueFormatter {

    private static final int[] DAY_LABELS = {
            R.string.common_sunday_short,
            R.string.common_monday_short,
            R.string.common_tuesday_short,
            R.string.common_wednesday_short,
            R.string.common_thursday_short,
            R.string.common_friday_short,
            R.string.common_saturday_short
    };

    private final String[] labels = new String[DAY_LABELS.length];

    /**
     * The strings are read once here, so each axis label is only an array lookup.
     */
    public WeekAxisFormatter(Context context) {
        for (int i = 0; i < DAY_LABELS.length; i++) {
            labels[i] = context.getString(DAY_LABELS[i]);
        }
    }

    /**
     * Positions outside the week get no label.
     */
    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so -0.5 gives index 0 (Sunday) and 6.9 gives Saturday;
        // only values from 7 and from -1 down get no label.
        int index = (int) value;
        if (index < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}
