/*
 * Converts GPS latitude and longitude into AMap's coordinate system, for one point or a whole
 * list, as a DistanceCalculator subclass. Each instance builds one CoordinateConverter with GPS as
 * its source type. Every conversion first sets that converter's input with coord() and then reads
 * convert(), so all calls on an instance share this state.
 */
package com.dravelio.ring.user.strava.amap;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.dravelio.ring.health.meditation.utils.AppContextHolder;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.util.ArrayList;
import java.util.List;

import app.chart2.DistanceCalculator;

public class AmapCoordinateConverter extends DistanceCalculator {

    /**
     * Its input is overwritten by each call to convert.
     */
    CoordinateConverter converter;

    public AmapCoordinateConverter() {
        converter = new CoordinateConverter(AppContextHolder.getAppContext());
        converter.from(CoordinateConverter.CoordType.GPS);
    }

    @Override
    public TrainingLocationPoint convert(double latitude, double longitude) {
        converter.coord(new LatLng(latitude, longitude));
        LatLng convert = converter.convert();
        return new TrainingLocationPoint(convert.latitude, convert.longitude);
    }


    /**
     * Returns a new list in input order; an empty list gives an empty list.
     */
    public List<TrainingLocationPoint> convert(List<TrainingLocationPoint> pointList) {
        List<TrainingLocationPoint> latLngList = new ArrayList<>();
        for (TrainingLocationPoint point : pointList) {
            TrainingLocationPoint convert = convert(point.getLatitude(), point.getLongitude());
            latLngList.add(convert);
        }
        return latLngList;

    }

}
