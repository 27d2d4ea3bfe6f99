package z3;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X-axis labels of a day chart of 48 half-hour bars: bar index i is the time i * 30 minutes after
 * midnight, as "HH:mm".
 */
public class DefaultValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // The cast binds before the multiply, so 3.7 becomes bar 3, which is 90 minutes, "01:30".
        int minutes = (int) value * 30;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
