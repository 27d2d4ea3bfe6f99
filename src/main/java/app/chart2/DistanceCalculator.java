/*
 * Sums the length of a recorded track in whole meters from consecutive location points, treating
 * pause points as breaks in the path. Subclasses supply the coordinate conversion and may override
 * isGoogleMap, whose value is handed to the distance routine.
 */
package app.chart2;

import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.util.List;

public abstract class DistanceCalculator {
    public abstract TrainingLocationPoint convert(double latitude, double longitude);

    public int getDistance(List<TrainingLocationPoint> points) {
        double totalDistance = 0;
        TrainingLocationPoint previous = null;
        for (TrainingLocationPoint point : points) {
            // Example: A, B, pause, C, D counts A to B plus C to D, and the gap from B to C is
            // skipped.
            if (point.isPause()) {
                // when it is a pause point, we cancel the connection between it and the point before it.
                previous = null;
                continue;
            }

            if (previous == null) {
                previous = point;
                continue;
            }

            double distance = SphericalDistanceUtils.computeDistance(isGoogleMap(), previous.getLatitude(), previous.getLongitude(), point.getLatitude(), point.getLongitude());
            totalDistance += distance;
            previous = point;
        }
        // Fractions are cut off, so a total of 12.9 m returns 12; an empty list returns 0.
        return (int) totalDistance;
    }

    public boolean isGoogleMap() {
        return false;
    }
}
