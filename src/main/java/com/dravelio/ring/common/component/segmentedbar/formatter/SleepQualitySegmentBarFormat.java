package com.dravelio.ring.common.component.segmentedbar.formatter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep quality bar: scores 0 to 100 in the four levels the app names them by (below 60
 * poor, 60 to 74 fair, 75 to 89 good, 90 and above excellent), each labelled under its segment.
 */
public class SleepQualitySegmentBarFormat {

    public void createBarView(Context context, SegmentedBarView barView) {
        List<SegmentedBarView.Segment> segments = new ArrayList<>();
        // The segments meet end to end over 0 to 100, so the slider is clamped into that range.
        // The labels run from sq_level_4 for the lowest band to sq_level_1 for the highest.
        segments.add(new SegmentedBarView.Segment(0f, 60f,
                ContextCompat.getColor(context, R.color.status_bad), context.getString(R.string.sq_level_4)));
        segments.add(new SegmentedBarView.Segment(60f, 75f,
                ContextCompat.getColor(context, R.color.status_warn), context.getString(R.string.sq_level_3)));
        segments.add(new SegmentedBarView.Segment(75f, 90f,
                ContextCompat.getColor(context, R.color.healthLightSleep), context.getString(R.string.sq_level_2)));
        segments.add(new SegmentedBarView.Segment(90f, 100f,
                ContextCompat.getColor(context, R.color.healthDeepSleep), context.getString(R.string.sq_level_1)));
        // Clears any gradient an earlier format left on the same view, so the band colours show.
        barView.setGradientColors(null);
        barView.setSegments(segments);
    }
}
