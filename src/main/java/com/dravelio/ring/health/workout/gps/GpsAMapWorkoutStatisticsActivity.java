package com.dravelio.ring.health.workout.gps;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.chart2.PaceUtils;
import app.prefs.DeviceInfo;
import app.prefs.MeasureUnit;

/**
 * Summary screen for a finished GPS workout recorded on the AMap screen: draws the stored route
 * coloured by pace, puts start and end markers on it and fits the camera to the track.
 */
public class GpsAMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity implements AMap.OnMapLoadedListener {
    private AMap aMap;

    /**
     * Runs once from onCreate. Drawing waits for the loaded callback registered here.
     */
    private void configureMap() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setScaleControlsEnabled(false);
        // The summary shows a past route, so the live location dot is off.
        aMap.setMyLocationEnabled(false);
        aMap.setOnMapLoadedListener(this);
    }

    private void addIconMarker(LatLng position, int iconResId) {
        aMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(iconResId)));
    }

    /**
     * Draws one line through the points, each vertex coloured by the pace of its fix.
     */
    private void drawSegment(List<LatLng> points, List<Integer> colors) {
        // A polyline needs at least two vertices. A lone point between two pauses draws no line,
        // but it still counts for the markers and the bounds.
        if (points.size() < 2) {
            return;
        }
        // colorValues takes one colour per vertex, so colors must stay the same length as points.
        // useGradient blends the colour between neighbouring vertices.
        aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(DensityUtils.dp2px(this, 8.0F))
                .useGradient(true)
                .colorValues(colors));
    }

    /**
     * (0, 0) points mark pauses: the route is split there into separate lines, and they are left
     * out of the markers and the camera bounds. A route without real points draws nothing.
     */
    @Override
    public void renderTrack(List list) {
        // segment and colors grow together for the current stretch. track collects every real
        // point across all stretches.
        List<LatLng> segment = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<LatLng> track = new ArrayList<>();
        // The list must hold only TrainingLocationPoint objects; anything else fails the cast.
        for (TrainingLocationPoint point : (List<TrainingLocationPoint>) list) {
            // Only an exact (0, 0) counts as a pause. Two pauses in a row yield an empty stretch,
            // which drawSegment skips.
            if (point.getLatitude() == 0.0 && point.getLongitude() == 0.0) {
                drawSegment(segment, colors);
                segment = new ArrayList<>();
                colors = new ArrayList<>();
                continue;
            }
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            segment.add(latLng);
            // Speed is in metres per second. The pace colour also depends on whether imperial
            // units are chosen.
            colors.add(ContextCompat.getColor(this, PaceUtils.getPaceColor(point.getSpeed(), MeasureUnit.isImperial())));
            track.add(latLng);
        }
        // Draws the stretch after the last pause, or the whole route if there is none.
        drawSegment(segment, colors);
        if (track.isEmpty()) {
            return;
        }

        LatLng start = track.get(0);
        LatLng end = track.get(track.size() - 1);
        // The region only picks the marker artwork; the positions are the same.
        if (DeviceInfo.isChinaRegion()) {
            addIconMarker(start, R.drawable.map_marker_start_flag);
            addIconMarker(end, R.drawable.map_marker_end_flag);
        } else {
            addIconMarker(start, R.drawable.map_marker_start);
            addIconMarker(end, R.drawable.map_marker_end);
        }

        // Fits every real point on screen with a 40 dp margin.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng latLng : track) {
            bounds.include(latLng);
        }
        // The 40 dp padding is converted to pixels for the current screen density.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DensityUtils.dp2px(this, 40.0F)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.aMapView.setVisibility(View.VISIBLE);
        binding.aMapView.onCreate(savedInstanceState);
        aMap = binding.aMapView.getMap();
        configureMap();
    }

    /**
     * Points are drawn only once the map has loaded, because fitting the bounds needs the map's
     * size.
     */
    @Override
    public void onMapLoaded() {
        dispatchGpsPoints();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.aMapView.onResume();
    }

    @Override
    public void onPause() {
        binding.aMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.aMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.aMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.aMapView.onSaveInstanceState(outState);
    }
}
