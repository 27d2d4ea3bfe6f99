/*
 * Draws a finished workout's GPS track on a Google map. onCreate asks for the latest map renderer
 * and records which renderer the SDK reports. The map is configured in onMapReady, and
 * dispatchGpsPoints is called only after onMapLoaded. renderTrack converts the
 * TrainingLocationPoint list to LatLngs and splits it at (0, 0) entries into separate polylines.
 * It draws pace-colored gradient lines with the latest renderer and single-color lines otherwise,
 * then places start and end markers and fits the camera to all non-zero points.
 */
package com.dravelio.ring.health.workout.gps;

import com.dravelio.ring.R;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;

import java.util.ArrayList;
import java.util.List;

import com.dravelio.lib.chartwidgets.DensityUtils;
import app.prefs.DeviceInfo;

import app.prefs.MeasureUnit;

import app.chart2.JsonUtils;
import app.chart2.PaceUtils;

import logging.Logger;

public class GpsGoogleMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
    /**
     * Null until onMapReady; every drawing method uses it.
     */
    private GoogleMap googleMap;
    /**
     * Set by the renderer callback; it stays false until that callback reports LATEST, so the
     * plain path is drawn before then.
     */
    private boolean useLatestRenderer;

    /**
     * Adds a marker at the position with a drawable resource as its icon.
     */
    private void addIconMarker(LatLng position, int iconResId) {
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(iconResId));
        googleMap.addMarker(options);
    }

    /**
     * Returns null for a null or empty list, never an empty list; otherwise it gives one LatLng
     * per point at the same index, which drawStyledPath relies on to pair each LatLng with its
     * TrainingLocationPoint.
     */
    private List toLatLngs(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            List latLngs = new ArrayList();
            for (TrainingLocationPoint point : (List<TrainingLocationPoint>) list) {
                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            return latLngs;
        }
    }

    /**
     * Stores which renderer the SDK actually chose, which can be LEGACY even though LATEST was
     * requested.
     */
    private void onRendererChanged(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                useLatestRenderer = true;
                Logger.log("The latest version of the renderer is used.");
                break;
            case LEGACY:
                useLatestRenderer = false;
                Logger.log("The legacy version of the renderer is used.");
                break;
        }
    }

    /**
     * Splits the track at (0, 0) entries and draws each piece of two or more points as a
     * round-capped 8 dp polyline. With A, B, (0, 0), C, D, E, index 2 draws A to B and sets
     * segmentStart to 3, and the tail C to E is drawn after the loop. With A, (0, 0), B, C, the
     * lone A is skipped.
     */
    private void drawStyledPath(List list) {
        List latLngs = toLatLngs(list);
        if (latLngs != null) {
            if (latLngs.isEmpty()) {
                return;
            }
            List<StyleSpan> spans = new ArrayList();
            boolean needEnd = true;
            int segmentStart = 0;
            for (int i = 0; i < latLngs.size(); i++) {
                LatLng latLng = (LatLng) latLngs.get(i);
                TrainingLocationPoint location = (TrainingLocationPoint) list.get(i);
                // The last point pairs with itself, so its gradient has a single color.
                TrainingLocationPoint next = i < list.size() - 1 ? (TrainingLocationPoint) list.get(i + 1) : location;
                // Pace colors are resource ids chosen from the speed and the unit system, resolved
                // to color values below.
                int paceIndex0 = PaceUtils.getPaceColor(location.getSpeed(), MeasureUnit.isImperial());
                int paceIndex1 = PaceUtils.getPaceColor(next.getSpeed(), MeasureUnit.isImperial());
                int color0 = ContextCompat.getColor(this, paceIndex0);
                int color1 = ContextCompat.getColor(this, paceIndex1);
                StrokeStyle style = StrokeStyle.gradientBuilder(color0, color1).build();
                // One span is appended per point, break points included, and each polyline is
                // given the whole list gathered so far.
                spans.add(new StyleSpan(style));
                // A (0, 0) point marks a break in the track.
                if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                    // Back-to-back breaks, or a break at index 0, give an empty range and draw
                    // nothing.
                    if (i != segmentStart) {
                        LatLng[] segment = (LatLng[]) latLngs.subList(segmentStart, i).toArray(new LatLng[0]);
                        // A segment of one point is too short for a line, so it is skipped.
                        if (segment.length <= 1) {
                            // The continue skips the reset below, so segmentStart has to be moved
                            // here as well.
                            segmentStart = i + 1;
                            continue;
                        }
                        PolylineOptions options = new PolylineOptions();
                        options.add(segment)
                                .width(DensityUtils.dp2px(this, 8.0F))
                                .startCap(new RoundCap())
                                .endCap(new RoundCap())
                                .addAllSpans(spans);
                        googleMap.addPolyline(options);
                        needEnd = false;
                    }
                    segmentStart = i + 1;
                }
            }
            // The points after the last break, or the full list when there is no break, are drawn
            // in one line.
            if (segmentStart < latLngs.size()) {
                List tail = latLngs.subList(segmentStart, latLngs.size());
                LatLng[] points = (LatLng[]) tail.toArray(new LatLng[tail.size()]);
                // A tail of a single point draws nothing.
                if (points.length <= 1) {
                    return;
                }
                PolylineOptions options = new PolylineOptions();
                options.add(points)
                        .width(DensityUtils.dp2px(this, 8.0F))
                        .startCap(new RoundCap())
                        .endCap(new RoundCap())
                        .addAllSpans(spans);
                googleMap.addPolyline(options);
            }
        }
    }

    /**
     * Uses the same splitting at (0, 0) entries as drawStyledPath, but each piece becomes one
     * light blue 8 dp line without caps, and a piece of a single point is still passed to
     * addPolyline.
     */
    private void drawPlainPath(List list) {
        List latLngs = toLatLngs(list);
        if (latLngs != null) {
            if (!latLngs.isEmpty()) {
                boolean needEnd = true;
                int segmentStart = 0;
                for (int i = 0; i < latLngs.size(); i++) {
                    LatLng latLng = (LatLng) latLngs.get(i);
                    // A (0, 0) point marks a break in the track.
                    if ((latLng.latitude == 0.0 && latLng.longitude == 0.0)) {
                        if (i != segmentStart) {
                            List subList2 = latLngs.subList(segmentStart, i);
                            LatLng[] points = (LatLng[]) subList2.toArray(new LatLng[subList2.size()]);
                            PolylineOptions options = new PolylineOptions();
                            options.add(points)
                                    .width(DensityUtils.dp2px(this, 8.0F))
                                    .color(ContextCompat.getColor(this, R.color.dashbord_light_blue));
                            googleMap.addPolyline(options);
                            needEnd = false;
                        }
                        segmentStart = i + 1;
                    }
                }
                // Points after the last break, or the whole list when there was no break, form the
                // final line.
                if (segmentStart < latLngs.size()) {
                    List tail = latLngs.subList(segmentStart, latLngs.size());
                    LatLng[] points = (LatLng[]) tail.toArray(new LatLng[tail.size()]);
                    PolylineOptions options = new PolylineOptions();
                    options.add(points)
                            .width(DensityUtils.dp2px(this, 8.0F))
                            .color(ContextCompat.getColor(this, R.color.dashbord_light_blue));
                    googleMap.addPolyline(options);
                    return;
                }
            }
        }
    }

    /**
     * Normal map type with all buttons hidden, and the my-location layer turned off because only a
     * recorded route is shown.
     */
    private void configureMap(GoogleMap map) {
        map.setMapType(1);
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);
    }

    @Override
    public void renderTrack(List list) {
        List latLngs = toLatLngs(list);
        // The style-span drawing is used only after the renderer callback has reported the latest
        // renderer.
        if (useLatestRenderer) {
            drawStyledPath(list);
        } else {
            drawPlainPath(list);
        }
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }
        // Logs every point, break entries included, as JSON.
        Logger.log(new StringBuilder().append("renderRunPath locationPoints : ").append(JsonUtils.toJson(latLngs)).toString());
        LatLng start = (LatLng) latLngs.get(0);
        LatLng end = (LatLng) latLngs.get(latLngs.size() - 1);
        LatLngBounds.Builder nBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLong = (LatLng) latLngs.get(i);
            if (latLong.latitude != 0.0 || latLong.longitude != 0.0) {
                start = latLong;
                break;
            }
        }
        for (int i = latLngs.size() - 1; i >= 0; i--) {
            LatLng latLng = (LatLng) latLngs.get(i);
            if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                end = latLng;
                break;
            }
        }

        // China-region devices get flag icons for the start and end markers.
        if (DeviceInfo.isChinaRegion()) {
            addIconMarker(start, R.drawable.map_marker_start_flag);
            addIconMarker(end, R.drawable.map_marker_end_flag);
        } else {
            addIconMarker(start, R.drawable.map_marker_start);
            addIconMarker(end, R.drawable.map_marker_end);
        }

        // Break entries are kept out of the bounds. When every entry is (0, 0), nothing is
        // included and the method returns before build, which throws on an empty builder; the
        // markers have by then been placed at the first and last entries.
        boolean hasPoint = false;
        for (LatLng latLng : (List<LatLng>) latLngs) {
            if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                continue;
            }
            nBuilder.include(latLng);
            hasPoint = true;
        }
        if (!hasPoint) {
            return;
        }

        // The 40 dp padding keeps the markers and line ends off the map edges; this overload takes
        // its size from the map view, so the map must already be laid out.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(nBuilder.build(), DensityUtils.dp2px(this, 40.0F));
        googleMap.moveCamera(update);
    }

    /**
     * Skips the MapView call when binding is null.
     */
    protected void releaseMap() {
        if (binding != null) {
            binding.googleMapView.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Asks for the latest renderer before the MapView is created; the callback reports the
        // renderer actually in use.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, renderer -> onRendererChanged(renderer));
        // 0 is View.VISIBLE.
        binding.googleMapView.setVisibility(0);
        // Restores map state under the key that the live workout activity uses.
        Bundle mapBundle = bundle != null ? bundle.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY) : null;
        binding.googleMapView.onCreate(mapBundle);
        binding.googleMapView.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        releaseMap();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.googleMapView.onLowMemory();
    }

    @Override
    public void onMapLoaded() {
        // Points are dispatched only once the map has finished loading, not already in onMapReady.
        dispatchGpsPoints();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        configureMap(map);
        googleMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void onPause() {
        binding.googleMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.googleMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.googleMapView.onStop();
    }
}
