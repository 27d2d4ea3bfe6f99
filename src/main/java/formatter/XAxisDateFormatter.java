package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels of a "last seven measurements" chart: each point that holds a value is numbered
 * from 1 in measurement order; the empty slots after the last value get no label.
 */
public class XAxisDateFormatter extends ValueFormatter {

    private final List<?> values;

    public XAxisDateFormatter(List<?> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        // The list is read on every call. With three values, points 0 to 2 read "1" to "3" and
        // points 3 to 6 stay blank.
        if (index < 0 || index >= values.size()) {
            return "";
        }
        return String.valueOf(index + 1);
    }
}
