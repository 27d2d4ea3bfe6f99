package segment;

import com.dravelio.ring.common.component.segmentedview.SleepState;

/**
 * One span of a night drawn by the sleep SegmentedView: its state, its "HH:mm" start and end as
 * the ring's sleep detail gives them, and its length in minutes.
 */
public class SleepSegment {
    /**
     * All fields are final and set only in the constructor, so a segment never changes.
     */
    private final SleepState state;
    private final String startTime;
    private final String endTime;
    private final int duration;

    public SleepSegment(SleepState state, String startTime, String endTime, int duration) {
        this.state = state;
        // The times are kept as the strings given. Nothing parses or checks them, and duration is
        // not derived from them.
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public SleepState getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** Minutes of sleep in the span; 0 for a gap between two records. */
    public int getDuration() {
        return duration;
    }
}
