package z3;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Date;

import app.util.DateUtils;

/**
 * X-axis labels of a month chart: bar index i is day i + 1 of the given date's month, as "MM/dd".
 */
public class MonthValueFormatter extends ValueFormatter {

    private final Date month;

    public MonthValueFormatter(Date month) {
        this.month = month;
    }

    /**
     * Positions outside the month get no label.
     */
    @Override
    public String getFormattedValue(float value) {
        // Index 0 is day 1; in a 30-day month, index 30 is day 31, which gets an empty label.
        int day = (int) value + 1;
        if (day < 1 || day > DateUtils.getDaysInMonth(month)) {
            return "";
        }
        return DateUtils.formatDate(DateUtils.dateOfMonth(month, day), "MM/dd");
    }
}
