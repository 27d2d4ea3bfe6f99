package com.dravelio.ring.health.workout.gps;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.ring.R;

import location.LocationInfo;
import logging.Logger;

/**
 * Map screen for a live GPS workout where Google Maps is not available: AMap draws the map and
 * AMap's location client delivers the fixes. Like the Google screen it is the map's location
 * source, so every fix moves the "my location" dot, pans the camera and is passed to the base
 * class for recording.
 */
public class GpsAMapWorkoutActivity extends GpsBaseMapWorkoutActivity implements LocationSource, AMapLocationListener {
    private AMap aMap;
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;

    /**
     * Runs once from onCreate, before restoreTraining. Zoom, compass and my-location buttons are
     * off because the camera follows every fix.
     */
    private void setupMap() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        // The dot is fed by this class through setLocationSource.
        aMap.setLocationSource(this);
        // This comes after setLocationSource, so the dot layer is driven by this class: the map
        // hands its listener to activate, which starts the client.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Zoom 16, tilt 25° and bearing 0 (north up). The 1 ms duration makes this an immediate jump,
     * not a visible animation.
     */
    private void moveCameraTo(LatLng target) {
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(target, 16f, 25f, 0)), 1, null);
    }

    /**
     * A fix every 2000 ms from GPS and network together, without an address lookup.
     */
    private void startLocationClient() {
        Logger.log("AMap startLocation");
        // The client is built once and reused, so later starts only resume it. If construction
        // throws, the field stays null, no fixes arrive, and the next start tries again.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                Logger.error("AMapLocationClient", e);
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds.
            option.setInterval(2000);
            option.setNeedAddress(false);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    private void stopLocationClient() {
        if (locationClient != null) {
            // The client is kept, so it can be started again. It is released only in onDestroy.
            locationClient.stopLocation();
        }
    }

    /**
     * Failed fixes (a non-zero error code) are skipped; every other one moves the dot and the
     * camera and becomes a stored point.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means a valid fix. Failed fixes reach neither the map nor the
        // recording.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        // This is null after deactivate. The camera and the recording still follow the fix.
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
        moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));

        LocationInfo data = new LocationInfo(false);
        data.setAccuracy(location.getAccuracy());
        data.setLatitude(location.getLatitude());
        data.setLongitude(location.getLongitude());
        data.setSpeed(location.getSpeed());
        data.setAltitude(location.getAltitude());
        data.setTime(location.getTime());
        super.onLocationChanged(data);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        startLocationClient();
    }

    @Override
    public void deactivate() {
        // Clearing the listener first means a late fix can no longer move the dot.
        locationListener = null;
        stopLocationClient();
    }

    @Override
    public void stopLocationUpdates() {
        // The base class pauses through this hook. Unlike deactivate, it keeps the dot listener.
        stopLocationClient();
    }

    @Override
    public void startLocationUpdates() {
        startLocationClient();
    }

    /**
     * Only moves the camera; no marker is drawn.
     */
    @Override
    public void addMapPoint(double latitude, double longitude) {
        moveCameraTo(new LatLng(latitude, longitude));
    }

    @Override
    public void drawRouteSegment(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        // Each call adds a separate 8 dp polyline overlay, so the route grows one segment at a
        // time.
        aMap.addPolyline(new PolylineOptions()
                .add(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude))
                .width(DensityUtils.dp2px(this, 8.0F))
                .color(ContextCompat.getColor(this, R.color.dashbord_light_blue)));
    }

    /**
     * Record type 0 marks records made on this map screen; the statistics screen opens the AMap
     * version for it.
     */
    @Override
    public int getRecordType() {
        return 0;
    }

    /**
     * AMap hands out its map at once, so a session to resume is restored here rather than in a
     * map-ready callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get its own onCreate, with the saved state, before getMap. setupMap
        // must run before restoreTraining so restored points land on a configured map.
        binding.aMapView.onCreate(savedInstanceState);
        binding.aMapView.setVisibility(View.VISIBLE);
        aMap = binding.aMapView.getMap();
        setupMap();
        restoreTraining();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.aMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity, the reverse of onResume.
        binding.aMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the map view that shows its fixes.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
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
