/*
 * Static helpers that append chart geometry to a Path the caller owns. connectPoints traces one
 * polyline through the points in list order. addStepAreas adds one four-cornered outline for each
 * consecutive pair of points. Neither method resets the path, so repeated calls add to what it
 * already holds.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

public abstract class ChartPathUtils {

    /**
     * An empty list leaves the path unchanged. The first point uses moveTo, so the new polyline
     * starts its own contour instead of joining a line already in the path.
     */
    public static void connectPoints(Path path, List<Point> points) {
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
    }

    // For each segment, outlines the area from the previous point to the current one down to the bottom of the bounds.
    public static void addStepAreas(Path linePath, List<Point> points, RectF bounds) {
        Point latestPoint = null;
        // With fewer than two points, nothing is added. latestPoint is only read from the second
        // point on, so it is never null when used.
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i != 0) {
                linePath.moveTo(latestPoint.x, latestPoint.y);
                // The right edge sits half a pixel past the point. For example, (10,40) then
                // (20,30) gives corners (10,40), (20.5,30), (20.5,bottom) and (10,bottom), so the
                // top edge slopes between the two points.
                linePath.lineTo(point.x + 0.5f, point.y);
                linePath.lineTo(point.x + 0.5f, bounds.bottom);
                linePath.lineTo(latestPoint.x, bounds.bottom);
            }
            latestPoint = point;
        }
    }
}
