/*
 * Shows a live workout on a Google map and feeds each GPS fix into the base workout screen.
 * onCreate starts the MapView and onMapReady later sets googleMap, so camera and drawing calls
 * rely on that callback having run. onMapReady makes this activity the map's location source, and
 * activate then starts fused location updates. Each reported fix moves the my-location dot and the
 * camera, and is then copied into a LocationInfo for the base class's onLocationChanged. Every
 * MapView lifecycle callback is forwarded, and the map's saved state is nested under
 * MAP_VIEW_BUNDLE_KEY.
 */
package com.dravelio.ring.health.workout.gps;

import com.dravelio.ring.R;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.tasks.Task;
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;

import java.lang.ref.WeakReference;

import com.dravelio.lib.chartwidgets.DensityUtils;
import location.LocationInfo;
import logging.Logger;

public class GpsGoogleMapWorkoutActivity extends GpsBaseMapWorkoutActivity implements OnMapReadyCallback, LocationSource {
    /**
     * Key for the MapView's own state inside the activity's saved Bundle; the statistics activity
     * reads its map state back under this same key.
     */
    public static String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Holds the activity weakly so pending location updates do not keep it alive.
     */
    static class LocationResultCallback extends LocationCallback {
        private final WeakReference activityRef;

        public LocationResultCallback(GpsGoogleMapWorkoutActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // The reference may already be cleared when a late batch arrives; such a batch is
            // then dropped.
            GpsGoogleMapWorkoutActivity activity = (GpsGoogleMapWorkoutActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            Logger.log("onLocationResult");
            // A batch can hold several fixes, and each one goes through the same handling in the
            // order the batch lists them.
            for (Location location : locationResult.getLocations()) {
                GpsGoogleMapWorkoutActivity.dispatchLocation(activity, location);
            }
        }
    }

    /**
     * One instance is built with the activity and reused, so removeLocationUpdates gets the very
     * callback that requestLocationUpdates registered and can unregister it.
     */
    private final LocationResultCallback locationCallback = new LocationResultCallback(this);

    /**
     * Centers on the target at zoom 16, north up, with a 25 degree tilt; the duration argument of
     * 1 ms makes the move a near-instant jump rather than a visible animation.
     */
    private void animateCameraTo(LatLng target) {
        googleMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target(target)
                                .zoom(16f)
                                .bearing(0)
                                .tilt(25f)
                                .build()
                ),
                1,
                null
        );
    }

    /**
     * Hands the fix to the listener the map supplied in activate, which moves the my-location dot,
     * then recenters the camera on it; this reads locationListener, so activate must have run
     * first.
     */
    private void notifyLocation(Location location) {
        locationListener.onLocationChanged(location);
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        animateCameraTo(new LatLng(latitude, longitude));
    }

    /**
     * Copies accuracy, position, speed, altitude and time into a new LocationInfo; this is the
     * only place here where a fix reaches the base class's onLocationChanged.
     */
    private void recordTrackPoint(Location location) {
        LocationInfo data = new LocationInfo(true);
        data.setAccuracy(location.getAccuracy());
        data.setLatitude(location.getLatitude());
        data.setLongitude(location.getLongitude());
        data.setSpeed(location.getSpeed());
        data.setAltitude(location.getAltitude());
        data.setTime(location.getTime());
        super.onLocationChanged(data);
    }

    /**
     * Null fixes are dropped; any other fix first updates the map and only then reaches the base
     * class.
     */
    private void handleLocation(Location location) {
        if (location == null) {
            return;
        }
        notifyLocation(location);
        recordTrackPoint(location);
    }

    private void stopLocationUpdates2() {
        LocationServices.getFusedLocationProviderClient(this)
                .removeLocationUpdates(locationCallback);
    }

    /**
     * The last known fix only positions the map and never goes through recordTrackPoint, so it
     * does not become part of the workout data; a null result, when the provider has no fix yet,
     * is ignored.
     */
    private void onLastLocation(Task task) {
        Location location = (Location) task.getResult();
        if (location != null) {
            notifyLocation(location);
        }
    }

    /**
     * Priority 100 is the high-accuracy priority and 2000 is the update interval in milliseconds;
     * the last known location is fetched first so the map can center before the first periodic
     * update.
     */
    private void startLocationUpdates2() {
        Logger.log("requestLocationUpdates");
        LocationRequest request = LocationRequest.create()
                .setPriority(100)
                .setInterval(2000);
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> onLastLocation(task));
        fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * Normal map type with the zoom, compass and my-location buttons hidden; the my-location layer
     * stays on so the dot driven by this location source is shown, which needs location permission
     * to be held at this point.
     */
    private void setupMap() {
        googleMap.setMapType(1);
        UiSettings settings = googleMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void stopLocationUpdates() {
        stopLocationUpdates2();
    }

    @Override
    public void addMapPoint(double latitude, double longitude) {
        // Only recenters the camera on the point; nothing is drawn here.
        animateCameraTo(new LatLng(latitude, longitude));
    }

    @Override
    public void drawRouteSegment(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        LatLng start = new LatLng(startLatitude, startLongitude);
        LatLng end = new LatLng(endLatitude, endLongitude);
        googleMap.addPolyline(
                new PolylineOptions()
                        .add(start, end)
                        .width(DensityUtils.dp2px(this, 8.0F))
                        .geodesic(true)
                        .startCap(new RoundCap())
                        .endCap(new RoundCap())
                        .color(ContextCompat.getColor(this, R.color.dashbord_light_blue))
        );
    }

    @Override
    public void startLocationUpdates() {
        startLocationUpdates2();
    }

    @Override
    public int getRecordType() {
        return 1;
    }

    /**
     * Null until onMapReady assigns it.
     */
    private GoogleMap googleMap;
    /**
     * Supplied by the map through activate and set back to null in deactivate.
     */
    private OnLocationChangedListener locationListener;

    @Override
    public void activate(@NonNull OnLocationChangedListener listener) {
        // Called by the map once this activity is its location source, with the listener that
        // drives the my-location layer; location updates start from here.
        Logger.log("activate");
        locationListener = listener;
        startLocationUpdates2();
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // Unregisters the shared callback instance that was registered on start.
        stopLocationUpdates2();
    }

    /**
     * Static bridge that lets the nested callback, which holds the activity only weakly, reach the
     * private handler.
     */
    static void dispatchLocation(GpsGoogleMapWorkoutActivity activity, Location location) {
        activity.handleLocation(location);
    }

    @Override
    protected void onCreate(Bundle imageBundle) {
        super.onCreate(imageBundle);
        // The MapView gets only its nested state, or null on a first start, so the activity's own
        // keys are not mixed into it.
        Bundle mapBundle = imageBundle != null
                ? imageBundle.getBundle(MAP_VIEW_BUNDLE_KEY)
                : null;
        binding.googleMapView.onCreate(mapBundle);
        // 0 is View.VISIBLE.
        binding.googleMapView.setVisibility(0);
        // onMapReady runs later; until then googleMap stays null.
        binding.googleMapView.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown runs.
        binding.googleMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.googleMapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        setupMap();
        // Making this activity the location source lets the map call activate, which starts
        // location updates.
        googleMap.setLocationSource(this);
        // restoreTraining is deferred until the map exists and its settings are applied.
        restoreTraining();
    }

    @Override
    protected void onPause() {
        binding.googleMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a nested bundle if the superclass already stored one under the key, otherwise
        // attaches a new one, so the MapView always writes into its own bundle.
        Bundle mapBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapBundle == null) {
            mapBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapBundle);
        }
        binding.googleMapView.onSaveInstanceState(mapBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.googleMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.googleMapView.onStop();
    }
}
