package app.chart2;

import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.Collection;
import java.util.Date;

import app.util.DateUtils;

/**
 * Emptiness checks for the value lists read from the ring, and the date a history day stands for.
 */
public abstract class CollectionUtils {

    /**
     * A null collection counts as empty.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValid(Collection collection) {
        // True only for a non-null list with at least one element.
        return !isEmpty(collection);
    }

    /**
     * Now, moved back by the day's number of days before today; null when there is no such day,
     * which ends a day-by-day sync.
     */
    public static Date toDate(CRPHistoryDay historyDay) {
        if (historyDay == null) {
            return null;
        }
        // For example, value 3 gives three days before now; today, value 0, gives now.
        return DateUtils.addDays(new Date(), -historyDay.getValue());
    }
}
