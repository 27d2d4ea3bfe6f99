package com.dravelio.ring.common.component.segmentedbar.formatter;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a SegmentedBarView from the arrays the health screens build: positions are the borders
 * of the segments, first to last (n colours take n + 1 positions), and a value becomes the slider.
 */
public class SegmentBarProxy {

    /** One segment per colour, from positions[i] to positions[i + 1], each in its own colour. */
    public void createBarView(SegmentedBarView barView, float[] positions, int[] colors) {
        // Clears any gradient left on this view, which would otherwise cover the segment colours.
        barView.setGradientColors(null);
        barView.setSegments(buildSegments(positions, colors));
    }

    /**
     * Segments between the positions, painted together with one gradient of the colours, e.g.
     * the stress bar from relaxed to stressed.
     */
    public void createGradientBarView(SegmentedBarView barView, float[] positions, int[] colors) {
        List<SegmentedBarView.Segment> segments = new ArrayList<>();
        for (int i = 0; i + 1 < positions.length; i++) {
            // This colour is only used when colors has a single entry, since the gradient needs
            // two or more. colors must hold at least one entry once positions has two.
            segments.add(new SegmentedBarView.Segment(positions[i], positions[i + 1], colors[0], null));
        }
        barView.setSegments(segments);
        barView.setGradientColors(colors);
    }

    /**
     * Marks value on the bar; a negative value means there is no reading and removes the slider.
     * showValue writes the number above the slider.
     */
    public void setSlider(SegmentedBarView barView, int value, boolean showValue) {
        barView.setShowValueText(showValue);
        // A negative value removes the slider. Zero is still drawn.
        barView.setValue(value < 0 ? null : (float) value);
    }

    private static List<SegmentedBarView.Segment> buildSegments(float[] positions, int[] colors) {
        List<SegmentedBarView.Segment> segments = new ArrayList<>();
        // Stops at whichever runs out first. Example: 4 positions and 5 colours give 3 segments,
        // and the last colour is ignored.
        for (int i = 0; i + 1 < positions.length && i < colors.length; i++) {
            segments.add(new SegmentedBarView.Segment(positions[i], positions[i + 1], colors[i], null));
        }
        return segments;
    }
}
