/*
 * Picks a display number and a matching unit string resource for a distance in meters. Both
 * methods share the thresholds 1609 and 1000, so the number and the label agree.
 */
package app.chart2;

import com.dravelio.ring.R;

import k3.NumberFormatter;
import app.util.UnitConverter;

public abstract class DistanceFormatUtils {
    public static String formatDistance(int distanceInMeters, int unit) {
        double d = distanceInMeters;
        double viewDistance;
        if (unit == 1) { // Imperial
            viewDistance = d > 1609 ? UnitConverter.metersToMiles(distanceInMeters) : UnitConverter.metersToFeet(distanceInMeters);
        } else { // Metric
            // Example: 2500 m gives 2.5 in kilometers, while exactly 1000 m stays 1000 in meters
            // because the test is strictly greater.
            viewDistance = d > 1000 ? d / 1000 : d;
        }
        return NumberFormatter.formatValue(viewDistance);
    }

    public static int getDistanceUnitResId(float distance, int unit) {
        return unit == 1 ? (distance > 1609 ? R.string.general_unit_mile : R.string.general_unit_foot) : (distance > 1000 ? R.string.general_unit_kilometer : R.string.general_unit_meter);

    }
}
