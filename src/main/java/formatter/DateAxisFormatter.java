package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Date;

import app.util.DateUtils;

/**
 * X-axis labels of a seven-day chart that ends on the given date (as built by
 * TimingTemperatureHelper.getLastWeekTemps): point 6 is that date, point 0 six days before, as
 * "MM/dd".
 */
public class DateAxisFormatter extends ValueFormatter {

    private static final int DAY_COUNT = 7;

    private final Date endDate;

    public DateAxisFormatter(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getFormattedValue(float value) {
        // Truncating maps any value from 4.0 up to 4.99 to point 4. Points outside 0 to 6 get no
        // label.
        int index = (int) value;
        if (index < 0 || index >= DAY_COUNT) {
            return "";
        }
        // Point i is endDate minus (6 - i) days. With the end on 03/10, point 4 gives "03/08" and
        // point 0 gives "03/04".
        return DateUtils.formatDate(DateUtils.addDays(endDate, index - (DAY_COUNT - 1)), "MM/dd");
    }
}
