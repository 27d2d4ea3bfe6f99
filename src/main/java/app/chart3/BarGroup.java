/*
 * Holds the data for one grouped bar: a label, a list of segments and a maximum value supplied by
 * the caller. Each nested segment records where it starts, how far it extends, and a normal and a
 * highlighted color, all stored as given and read back through getters.
 */
package app.chart3;

import java.util.List;

public class BarGroup extends ChartEntry {
    private String label;
    private List<BarSegment> segments;
    private float maxValue;

    public BarGroup(String label, List<BarSegment> segments, float maxValue) {
        this.label = label;
        this.segments = segments;
        this.maxValue = maxValue;
    }

    public List<BarSegment> getSegments() {
        return segments;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * One piece of a grouped bar; startValue and barValue are stored unchecked, so their order and
     * sign are up to the caller.
     */
    public static class BarSegment {
        private float startValue;
        private float barValue;
        private int color;
        private int highLightColor;

        public BarSegment(float startValue, float barValue, int color, int highLightColor) {
            this.startValue = startValue;
            this.barValue = barValue;
            this.color = color;
            this.highLightColor = highLightColor;
        }

        public float getBarValue() {
            return barValue;
        }

        public int getColor() {
            return color;
        }

        public int getHighLightColor() {
            return highLightColor;
        }

        public float getStartValue() {
            return startValue;
        }

        @Override
        public String toString() {
            return "InnerEntry{" +
                    "startValue=" + startValue +
                    ", barValue=" + barValue +
                    ", color=" + color +
                    ", highLightColor=" + highLightColor +
                    '}';
        }
    }
}
