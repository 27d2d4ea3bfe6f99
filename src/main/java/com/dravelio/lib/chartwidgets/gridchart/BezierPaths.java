/*
 * Builds smoothed curve paths and filled areas under curves from a list of android Point
 * coordinates, for the line charts when their BezierType is not NONE. appendBezier adds one
 * continuous stroke, while appendBezierArea adds one sub-path per pair of neighbouring points,
 * each running down to rect.bottom. Both walk the list pairwise and call interpolatePoint to place
 * control points and segment ends at fractions along each segment; the fractions come from the
 * tension percentage.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

/**
 * bezier 塞贝尔曲线
 */
public abstract class BezierPaths {

    /**
     * 直接贝塞尔曲线
     */
    public static void appendBezier(Path path,
                                    List points,
                                    SimpleLineChart.BezierType bezierType,
                                    int bezierTensionFactor
    ) {
        // Tension is a percentage. For example, 20 gives factor 0.8 and oppositeFactor 0.2, so the
        // control point sits 80% of the way to the next point and each segment ends 20% past it.
        float factor = (100 - bezierTensionFactor) / 100f;
        float oppositeFactor = 1 - factor;
        Point controlPoint = new Point();
        Point handlePoint = new Point();
        Point priorHandlePoint = new Point();

        // At least one point is required, because get(0) is read before the loop. With a single
        // point the loop body never runs and only the move is added.
        path.moveTo(((Point) points.get(0)).x, ((Point) points.get(0)).y);

        int coordinateCount = points.size();
        for (int i = 0; i < coordinateCount - 1; i++) {
            int index = i + 1;
            // For the last segment afterIndex equals index, so priorHandlePoint collapses onto the
            // final data point and the curve ends exactly there.
            int afterIndex = index + 1 < coordinateCount ? index + 1 : index;

            // Calculate the linear interpolation
            interpolatePoint(controlPoint, (Point) points.get(i), (Point) points.get(index), factor);

            // Each segment ends at priorHandlePoint rather than at the data point. Interior points
            // therefore bend the curve without lying on it. For example, with (0,0), (100,100),
            // (200,0) and factor 0.8, the first segment is a cubic with control (80,80) and handle
            // (100,100) that ends at (120,80).
            handlePoint.x = ((Point) points.get(index)).x;
            handlePoint.y = ((Point) points.get(index)).y;

            // Calculate the linear interpolation between current and next points
            interpolatePoint(priorHandlePoint, (Point) points.get(index), (Point) points.get(afterIndex), oppositeFactor);

            if (bezierType == SimpleLineChart.BezierType.CUBIC) {
                path.cubicTo(controlPoint.x, controlPoint.y,
                        handlePoint.x, handlePoint.y,
                        priorHandlePoint.x, priorHandlePoint.y);
            } else {
                // The quadratic form uses the data point as its single control point and ignores
                // controlPoint.
                path.quadTo(handlePoint.x, handlePoint.y,
                        priorHandlePoint.x, priorHandlePoint.y);
            }
        }
    }

    /**
     * 填充塞贝尔曲线
     */
    public static void appendBezierArea(Path path, List points,
                                        SimpleLineChart.BezierType bezierType,
                                        int bezierTension,
                                        RectF rect
    ) {

        float factor = (100 - bezierTension) / 100f;
        float oppositeFactor = 1 - factor;
        Point startPoint = new Point(((Point) points.get(0)).x, ((Point) points.get(0)).y);

        Point controlPoint = new Point();
        Point handlePoint = new Point();
        Point priorHandlePoint = new Point();

        path.moveTo(startPoint.x, startPoint.y);

        int coordinateCount = points.size();
        for (int i = 0; i < coordinateCount - 1; i++) {
            int index = i + 1;
            int afterIndex = index + 1 < coordinateCount ? index + 1 : index;

            // Calculate the linear interpolation
            interpolatePoint(controlPoint, (Point) points.get(i), (Point) points.get(index), factor);

            handlePoint.x = ((Point) points.get(index)).x;
            handlePoint.y = ((Point) points.get(index)).y;

            // Calculate the linear interpolation between current and next points
            interpolatePoint(priorHandlePoint, (Point) points.get(index), (Point) points.get(afterIndex), oppositeFactor);

            // Each slice starts a new sub-path at the previous slice's end point. It runs along
            // the curve, drops to rect.bottom and returns to the start x, so a fill closes each
            // slice on its own.
            path.moveTo(startPoint.x, startPoint.y);

            if (bezierType == SimpleLineChart.BezierType.CUBIC) {
                path.cubicTo(controlPoint.x, controlPoint.y,
                        handlePoint.x, handlePoint.y,
                        priorHandlePoint.x, priorHandlePoint.y);
            } else {
                path.quadTo(handlePoint.x, handlePoint.y,
                        priorHandlePoint.x, priorHandlePoint.y);
            }

            path.lineTo(priorHandlePoint.x, rect.bottom);
            path.lineTo(startPoint.x, rect.bottom);

            // The end of this slice becomes the left edge of the next one, so the slices tile the
            // area without overlap.
            startPoint.x = priorHandlePoint.x;
            startPoint.y = priorHandlePoint.y;
        }
    }


    private static void interpolatePoint(Point point, Point firstValue, Point secondValue, float factor) {
        float firstX = (float) firstValue.x;
        float firstY = (float) firstValue.y;

        float secondX = (float) secondValue.x;
        float secondY = (float) secondValue.y;

        // Results are truncated to int. For example, 0 to 5 with factor 0.5 gives 2, not 2.5.
        point.x = (int) (firstX + (secondX - firstX) * factor);
        point.y = (int) (firstY + (secondY - firstY) * factor);
    }
}
