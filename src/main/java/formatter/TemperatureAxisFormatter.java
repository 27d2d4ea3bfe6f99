package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Y-axis labels of the sleep skin-temperature chart, whose values are deviations from the
 * monthly average: one decimal, with a plus sign above zero. The unit is shown beside the chart.
 */
public class TemperatureAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Locale.US always gives a '.' decimal point. For example, 0.4 gives "0.4".
        String text = String.format(Locale.US, "%.1f", value);
        // Zero stays unsigned, and negative values keep their own minus. A small positive value
        // such as 0.01 shows as "+0.0".
        return value > 0 ? "+" + text : text;
    }
}
