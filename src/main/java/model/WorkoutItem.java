package model;

import com.dravelio.ring.health.BandDataItem;

/**
 * Today card for one workout record, found again in the database by the record's raw time (used
 * for the detected-workout card, type 21).
 */
public class WorkoutItem extends BandDataItem {

    private final Long rawTime;

    public WorkoutItem(int type, long rawTime) {
        super(type);
        // The long is boxed here, so getRawTime never returns null for these items.
        this.rawTime = rawTime;
    }

    public Long getRawTime() {
        return rawTime;
    }
}
