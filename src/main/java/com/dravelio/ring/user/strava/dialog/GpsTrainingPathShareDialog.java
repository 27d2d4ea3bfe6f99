/*
 * Shows a finished GPS workout as a shareable card: a map with the recorded track and start and
 * end markers above a panel of statistics, which can be saved or shared as one PNG. The
 * constructor picks Google Maps or AMap once and fills the statistics. onCreate then starts the
 * chosen map view, and its load callback, a single onMapLoaded serving both libraries, reads the
 * track file and draws it, with points at (0, 0) splitting the track into separate polylines.
 * Share and Save each store a follow-up in afterShotSaved and request a map snapshot. The snapshot
 * callback joins the snapshot with a capture of the panel, writes the file into filePath and then
 * runs that follow-up.
 */
package com.dravelio.ring.user.strava.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.DialogTrainingPathGpsShareBinding;
import com.dravelio.ring.health.meditation.utils.ImageStorageUtils;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import app.prefs.DeviceInfo;
import k3.NumberFormatter;
import app.util.UnitConverter;

import app.workout.WorkoutUtils;

import app.prefs.MeasureUnit;

import app.chart2.LocationUtils;
import app.chart2.PaceUtils;
import app.chart2.TrainingFileUtils;

import logging.Logger;
import permission.PermissionChecker;

/**
 * Implements the load callbacks of both map libraries through the single onMapLoaded method, plus
 * Google's OnMapReadyCallback, which only the Google path registers through getMapAsync.
 */
public class GpsTrainingPathShareDialog extends BaseDialog<DialogTrainingPathGpsShareBinding>
        implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, AMap.OnMapLoadedListener {
    /**
     * Set in onMapReady; it stays null until the Google map is ready and is not used on the AMap
     * path.
     */
    private GoogleMap googleMap;
    /**
     * Taken from the AMap view in initMapView and set only on the AMap path; marker and polyline
     * calls on the AMap path need it.
     */
    private AMap aMap;
    private OnDoneClickListener onDoneClickListener;
    private PermissionRequestCallback permissionCallback;
    /**
     * Path of the last saved share image. It is empty until a snapshot has been written, and it is
     * the value the share and save follow-ups read.
     */
    private String filePath = "";
    /**
     * Chosen once in the constructor from Google Maps availability; every later choice between the
     * two map libraries reads it.
     */
    boolean isGoogleMap = false;
    private WorkOutRecordsEntity workOutRecordsEntity;
    /**
     * Set by the renderer callback in onCreate. While it is false, including before that callback
     * has run, Google tracks are drawn by renderPathInLegacyVersion.
     */
    private boolean latest;
    /**
     * Follow-up for the next saved snapshot. Each Share or Save click replaces it, and the
     * snapshot callback runs it after filePath is set.
     */
    private Runnable afterShotSaved;

    public GpsTrainingPathShareDialog(Activity activity, WorkOutRecordsEntity workOutRecord) {
        super(activity);
        this.workOutRecordsEntity = workOutRecord;
        if (LocationUtils.isGoogleMapAvailable(getContext())) {
            isGoogleMap = true;
        } else {
            isGoogleMap = false;
        }
        // Statistics and cell visibility depend only on the record, so they are set here and need
        // no map.
        renderStatistics(workOutRecord);
        setVisibilityForTrainingType(workOutRecord);
    }

    /**
     * Builds the icon from a drawable resource id and adds the marker to aMap, so initMapView must
     * already have run.
     */
    private void addAMapMarkerForMap(LatLng startLatLng, int res) {
        MarkerOptions startMarker = new MarkerOptions();
        startMarker.position(startLatLng);
        startMarker.icon(BitmapDescriptorFactory.fromResource(res));
        aMap.addMarker(startMarker);
    }

    private void addGoogleMarkerForMap(com.google.android.gms.maps.model.LatLng startLatLng, int res) {
        com.google.android.gms.maps.model.MarkerOptions startMarker = new com.google.android.gms.maps.model.MarkerOptions();
        startMarker.position(startLatLng);
        startMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(res));
        googleMap.addMarker(startMarker);
    }

    private void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Converts recorded points to AMap coordinates one for one, keeping (0, 0) break points so
     * that indices still line up with data; returns null for a null or empty list.
     */
    private List<LatLng> getAMapRunLocationPoints(List<TrainingLocationPoint> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        List<LatLng> locationPoints = new ArrayList<>();
        for (TrainingLocationPoint datum : data) {
            LatLng latLng = new LatLng(datum.getLatitude(), datum.getLongitude());
            locationPoints.add(latLng);
        }
        return locationPoints;
    }

    /**
     * Google Maps counterpart of getAMapRunLocationPoints, with the same index alignment and the
     * same null result on null or empty input.
     */
    private List<com.google.android.gms.maps.model.LatLng> getGoogleRunLocationPoints(List<TrainingLocationPoint> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        List<com.google.android.gms.maps.model.LatLng> locationPoints = new ArrayList<>();
        for (TrainingLocationPoint datum : data) {
            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(datum.getLatitude(), datum.getLongitude());
            locationPoints.add(latLng);
        }
        return locationPoints;
    }

    /**
     * Reuses an existing AMap instance, then applies the UI settings and the load listener.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = binding.topData.aMapView.getMap();
        }
        setUpMap();
    }

    /**
     * Draws the track with pace gradients through StyleSpan. Each (0, 0) point ends the current
     * segment: for [A, B, (0,0), C, D] it draws A–B inside the loop and C–D after it.
     */
    private void renderPathInLatestVersion(List<TrainingLocationPoint> data) {
        List<com.google.android.gms.maps.model.LatLng> locationPoints = getGoogleRunLocationPoints(data);
        if (locationPoints == null || locationPoints.isEmpty()) {
            return;
        }

        // Grows by one span per point, break points included, and the whole list built so far is
        // passed to every polyline.
        List<StyleSpan> spans = new ArrayList<>();
        boolean hasSeparated = false;
        int startIndex = 0;

        for (int i = 0; i < locationPoints.size(); i++) {
            com.google.android.gms.maps.model.LatLng curPoint = locationPoints.get(i);

            TrainingLocationPoint curLocation = data.get(i);
            // The last point pairs with itself, which gives it a single-colour span.
            TrainingLocationPoint nextLocation = i < data.size() - 1 ? data.get(i + 1) : curLocation;
            // Speed maps to a colour resource id, and getColor turns that id into an ARGB value.
            int starPace = PaceUtils.getPaceColor(curLocation.getSpeed(), MeasureUnit.isImperial());
            int endPace = PaceUtils.getPaceColor(nextLocation.getSpeed(), MeasureUnit.isImperial());
            int starColor = ContextCompat.getColor(getContext(), starPace);
            int endColor = ContextCompat.getColor(getContext(), endPace);
            spans.add(new StyleSpan(StrokeStyle.gradientBuilder(starColor, endColor).build()));

            if (curPoint.latitude == 0 && curPoint.longitude == 0) {
                // Two breaks in a row, or a break at index 0, leave an empty segment, which is
                // skipped.
                if (i != startIndex) {
                    com.google.android.gms.maps.model.LatLng[] points = locationPoints.subList(startIndex, i).toArray(new com.google.android.gms.maps.model.LatLng[0]);

                    com.google.android.gms.maps.model.PolylineOptions options = new com.google.android.gms.maps.model.PolylineOptions().add(points)
                            .width(DensityUtils.dp2px(getContext(), 8))
                            .startCap(new RoundCap()).endCap(new RoundCap())
                            .addAllSpans(spans);

                    googleMap.addPolyline(options);
                    hasSeparated = true;
                }
                // The next segment starts after the break point, so (0, 0) itself is never drawn.
                startIndex = i + 1;
            }
        }
        // The points after the final break (the whole track when there was none) form the last
        // polyline.
        if (startIndex < locationPoints.size()) {
            com.google.android.gms.maps.model.LatLng[] points = locationPoints.subList(startIndex, locationPoints.size()).toArray(new com.google.android.gms.maps.model.LatLng[0]);
            com.google.android.gms.maps.model.PolylineOptions options = new com.google.android.gms.maps.model.PolylineOptions().add(points)
                    .width(DensityUtils.dp2px(getContext(), 8))
                    .startCap(new RoundCap()).endCap(new RoundCap())
                    .addAllSpans(spans);
            googleMap.addPolyline(options);
        }
    }

    /**
     * Splits the track the same way as renderPathInLatestVersion, but gives every polyline one
     * solid pace_green colour, with no gradient spans or round caps.
     */
    private void renderPathInLegacyVersion(List<TrainingLocationPoint> data) {
        List<com.google.android.gms.maps.model.LatLng> locationPoints = getGoogleRunLocationPoints(data);
        if (locationPoints == null || locationPoints.isEmpty()) {
            return;
        }
        boolean hasSeparated = false;
        int startIndex = 0;

        for (int i = 0; i < locationPoints.size(); i++) {
            com.google.android.gms.maps.model.LatLng curPoint = locationPoints.get(i);
            if (curPoint.latitude == 0 && curPoint.longitude == 0) {
                if (i != startIndex) {
                    List<com.google.android.gms.maps.model.LatLng> subList = locationPoints.subList(startIndex, i);
                    com.google.android.gms.maps.model.LatLng[] points = subList.toArray(new com.google.android.gms.maps.model.LatLng[subList.size()]);
                    com.google.android.gms.maps.model.PolylineOptions options = new com.google.android.gms.maps.model.PolylineOptions().add(points)
                            .width(DensityUtils.dp2px(getContext(), 8))
                            .color(ContextCompat.getColor(getContext(), R.color.pace_green));
                    googleMap.addPolyline(options);
                    hasSeparated = true;
                }
                startIndex = i + 1;
            }
        }

        // For [A, B, (0,0)], startIndex ends at 3, so nothing more is drawn after the loop.
        if (startIndex < locationPoints.size()) {
            com.google.android.gms.maps.model.LatLng[] points = locationPoints.subList(startIndex, locationPoints.size()).toArray(new com.google.android.gms.maps.model.LatLng[0]);
            com.google.android.gms.maps.model.PolylineOptions options = new com.google.android.gms.maps.model.PolylineOptions().add(points)
                    .width(DensityUtils.dp2px(getContext(), 8))
                    .color(ContextCompat.getColor(getContext(), R.color.pace_green));
            googleMap.addPolyline(options);
        }
    }

    /**
     * Fills the statistics panel from the record, with distance in metres and time in seconds.
     */
    private void renderStatistics(WorkOutRecordsEntity workOutItem) {
        int trainingSeconds = workOutItem.getTrainingSeconds();
        binding.topData.tvTotalTimes.setText(WorkoutUtils.formatDuration(getContext(), trainingSeconds));

        int distance = workOutItem.getDistance();
        double result;
        // Example: 5230 m shows as 5.23 with the km unit; the imperial setting converts to miles
        // instead.
        if (MeasureUnit.isImperial()) {
            result = UnitConverter.metersToMiles(distance);
            binding.topData.tvKmUnit.setText(R.string.train_clockin_unit_mi);
        } else {
            result = distance / 1000.0;
            binding.topData.tvKmUnit.setText(R.string.train_clockin_unit_km);
        }
        binding.topData.tvDistanceValue.setText(NumberFormatter.format(result, "#.##"));
        binding.topData.tvCalories.setText(String.valueOf(workOutItem.getCalories()));
        // Metres per second: 5000 m over 1500 s gives about 3.33, which PaceUtils formats for the
        // unit system. A trainingSeconds of 0 makes this float division yield infinity or NaN
        // instead of throwing.
        float pace = (float) distance / trainingSeconds;
        String strDistance = PaceUtils.formatPace(pace, MeasureUnit.isImperial());
        binding.topData.tvPace.setText(strDistance);
        binding.topData.tvSteps.setText(String.valueOf(workOutItem.getStep()));
        WorkoutUtils.setCountText(binding.topData.tvRate, workOutItem.getAverageStepFrequency());

        // tvRate is written several times below and the last write wins: climb or a placeholder
        // for cycling, and step frequency otherwise.
        Float climb = workOutItem.getClimb();
        // Cycling retitles the rate cell to show climb and leaves tvElevation unset.
        if (workOutRecordsEntity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(R.string.train_clockin_unit_rate_cycle);
            binding.topData.tvRateTitle.setText(R.string.train_clockin_unit_rate_cycle);
            if (climb == null) {
                binding.topData.tvRate.setText(R.string.train_clockin_unit_nothing);
            } else {
                String climbStr = NumberFormatter.format(climb, "#.##");
                binding.topData.tvRate.setText(climbStr);
            }
        } else {
            if (climb == null) {
                binding.topData.tvElevation.setText(R.string.train_clockin_unit_nothing);
            } else {
                String climbStr = NumberFormatter.format(climb, "#.##");
                binding.topData.tvElevation.setText(climbStr);
            }
        }
        // For types other than cycling this runs last and overwrites the value set on tvRate
        // above with the average step frequency.
        if (workOutRecordsEntity.getTrainingType() != WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(String.valueOf(workOutItem.getAverageStepFrequency()));
        }
    }

    /**
     * Requests a snapshot of the active map. The image is saved later in the callback, so the
     * value returned is filePath as it stood before this request; the click handlers therefore act
     * through afterShotSaved.
     */
    private String saveShareShoot() {
        if (isGoogleMap) {
            googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {

                    // On API 28 and lower, writing the image needs WRITE_EXTERNAL_STORAGE. If it
                    // is denied, the host is asked to request it and nothing is saved, so
                    // afterShotSaved does not run and the dialog stays open.
                    if (Build.VERSION.SDK_INT <= 28) {
                        if (PermissionChecker.isDenied(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (null != permissionCallback) {
                                permissionCallback.requestStoragePermission();
                            }
                            return;
                        }
                    }
                    // The map snapshot goes on top and the statistics panel below it.
                    Bitmap screenBitmap = captureView();
                    Bitmap joinBitmap = combineBitmaps(bitmap, screenBitmap);
                    // The name includes the current time to the second, so saves made in different
                    // seconds get different file names.
                    String name = "ShareShoot-" + DateUtils.formatDate(new Date(), "yyyy-MM-dd-hh-mm-ss") + ".png";
                    filePath = ImageStorageUtils.saveBitmap(getContext(), joinBitmap, name);
                    if (afterShotSaved != null) {
                        afterShotSaved.run();
                    }
                }
            });
        } else {
            // AMap reports the screenshot through two overloads, and only the single-argument one
            // saves the image.
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap, int code) {
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap) {

                    if (Build.VERSION.SDK_INT <= 28) {
                        if (PermissionChecker.isDenied(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (null != permissionCallback) {
                                permissionCallback.requestStoragePermission();
                            }
                            return;
                        }
                    }
                    Bitmap screenBitmap = captureView();
                    Bitmap joinBitmap = combineBitmaps(bitmap, screenBitmap);
                    String name = "ShareShoot-" + DateUtils.formatDate(new Date(), "yyyy-MM-dd-hh-mm-ss") + ".png";
                    filePath = ImageStorageUtils.saveBitmap(getContext(), joinBitmap, name);
                    if (afterShotSaved != null) {
                        afterShotSaved.run();
                    }
                }
            });
        }
        return filePath;

    }

    /**
     * Hides the AMap zoom, location-button and scale controls, and registers this dialog for the
     * load event that leads to loadRunPath.
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setOnMapLoadedListener(this);
    }

    /**
     * For cycling, hides the fifth and sixth statistic cells and two vertical dividers; the other
     * cells stay as renderStatistics filled them.
     */
    private void setVisibilityForTrainingType(WorkOutRecordsEntity entity) {
        if (entity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
            binding.topData.layoutWorkoutDataSix.setVisibility(View.GONE);
            binding.topData.lineVerticalThree.setVisibility(View.GONE);
            binding.topData.lineVerticalFour.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a plain map with no zoom, compass or location controls. The lint suppression covers
     * setMyLocationEnabled, which lint flags for location permission even when it is being turned
     * off.
     */
    @SuppressLint("MissingPermission")
    private void setupMapStyle(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMyLocationEnabled(false);
    }

    /**
     * Draws the statistics panel onto a white background at its measured size, so the panel must
     * already be laid out; a zero width or height makes createBitmap throw.
     */
    public Bitmap captureView() {
        int width = binding.topData.llConstraintLayout.getMeasuredWidth();
        int height = binding.topData.llConstraintLayout.getMeasuredHeight();

        Bitmap screenshotBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshotBitmap);
        canvas.drawColor(Color.WHITE);
        binding.topData.llConstraintLayout.draw(canvas);

        return screenshotBitmap;
    }

    /**
     * Stacks two bitmaps vertically, using the larger width and the summed height: a 1080×900 map
     * over a 1000×600 panel gives 1080×1500. Both are drawn at x = 0, so any area they do not
     * cover stays transparent.
     */
    public Bitmap combineBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
        int width = Math.max(topBitmap.getWidth(), bottomBitmap.getWidth());
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建Canvas，将两张图片绘制到Canvas上
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null); // 第一张图片绘制在上
        canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null); // 第二张图片绘制在下

        return combinedBitmap;
    }

    /**
     * Back and Strava dismiss at once. Share and Save dismiss only from afterShotSaved, after the
     * image has been written, and without a listener those two clicks do nothing.
     */
    @Override
    protected void initBinding() {
        setShow();
        binding.ivShareBack.setOnClickListener(view -> dismiss());
        binding.llStrava.setOnClickListener(view -> {
            if (null != onDoneClickListener) {
                onDoneClickListener.onStravaClick();
            }
            dismiss();
        });
        binding.llShare.setOnClickListener(v -> {
            if (null != onDoneClickListener) {
                // Runs from the snapshot callback once the new image has been saved to filePath.
                afterShotSaved = () -> {
                    openFileThirdApp(getContext(), filePath);
                    onDoneClickListener.onShareClick();
                    dismiss();
                };
                saveShareShoot();
            }
        });
        binding.llSave.setOnClickListener(v -> {
            if (null != onDoneClickListener) {
                // The callback receives filePath once the snapshot callback has saved the image.
                afterShotSaved = () -> {
                    onDoneClickListener.onSaveClick(filePath);
                    dismiss();
                };
                saveShareShoot();
            }
        });
    }

    /**
     * Reads the recorded points from the record's track file and passes them to the renderer for
     * the active map; a null record or file path draws nothing.
     */
    protected void loadRunPath() {
        if (workOutRecordsEntity != null && workOutRecordsEntity.getFilePath() != null) {
            List<TrainingLocationPoint> data = TrainingFileUtils.readLocationPoints(workOutRecordsEntity.getFilePath());
            if (isGoogleMap) {
                renderGoogleRunPath(data);
            } else {
                renderAMapRunPath(data);
            }
        }
    }

    /**
     * Starts only the chosen map view and makes it visible. The Google path asks for the LATEST
     * renderer, records which renderer the SDK actually provides, and restores map-view state
     * under the bundle key the workout activity uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isGoogleMap) {
            MapsInitializer.initialize(getContext(), MapsInitializer.Renderer.LATEST, renderer -> {
                switch (renderer) {
                    case LATEST:
                        latest = true;
                        Logger.info("The latest version of the " + "renderer is used.");
                        break;
                    case LEGACY:
                        latest = false;
                        Logger.info("The legacy version of the renderer " + "is used.");
                        break;
                }
            });
            binding.topData.googleMapView.setVisibility(View.VISIBLE);
            Bundle mapViewBundle = null;
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY);
            }
            binding.topData.googleMapView.onCreate(mapViewBundle);
            binding.topData.googleMapView.getMapAsync(this);
        } else {
            binding.topData.aMapView.onCreate(savedInstanceState);
            // The load listener is set here and again in setUpMap through initMapView; both
            // registrations point to this dialog.
            binding.topData.aMapView.getMap().setOnMapLoadedListener(this);
            binding.topData.aMapView.setVisibility(View.VISIBLE);
            initMapView();
        }
    }

    /**
     * Serves as both GoogleMap.OnMapLoadedCallback and AMap.OnMapLoadedListener, so the track is
     * drawn only after the active map has loaded.
     */
    @Override
    public void onMapLoaded() {
        loadRunPath();
    }

    /**
     * Keeps the map, applies the style, then waits for the load callback before drawing.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        setupMapStyle(googleMap);
        this.googleMap.setOnMapLoadedCallback(this);
        // The overlay above the map takes every touch, so the user cannot change the framing that
        // moveCamera set.
        binding.topData.overlay.setOnTouchListener((v, event) -> {
            // 返回 true 表示事件已被处理，不会传递给下层视图（即地图）
            return true;
        });
    }

    /**
     * Only the Google map view is forwarded onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isGoogleMap) {
            binding.topData.googleMapView.onStart();
        }
    }

    /**
     * Stopping releases the active map view by calling its onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isGoogleMap) {
            releaseGoogleMap();
        } else {
            releaseAMap();
        }
    }

    public void openFileThirdApp(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            Toasty.showShort(context, "文件不存在，请重新选择");
            return;
        }
        File file = new File(path);
        checkFileUriExposure();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        shareIntent.setType("image/png");
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Both release methods skip the call when binding is null.
     */
    protected void releaseAMap() {
        if (binding != null) {
            binding.topData.aMapView.onDestroy();
        }
    }

    protected void releaseGoogleMap() {
        if (binding != null) {
            binding.topData.googleMapView.onDestroy();
        }
    }

    /**
     * Draws the AMap track as polylines with a pace colour per point, splitting at (0, 0) points.
     * It then places start and end markers and fits the camera to all non-zero points with 40 dp
     * padding.
     */
    public void renderAMapRunPath(List<TrainingLocationPoint> data) {
        List<LatLng> polygonVertex = getAMapRunLocationPoints(data);
        if (polygonVertex == null || polygonVertex.isEmpty()) {
            return;
        }

        // Holds one colour per point, break points included, and the whole list so far is attached
        // to each polyline.
        List<Integer> colorValues = new ArrayList<>();
        boolean hasSeparated = false;
        int startIndex = 0;

        for (int i = 0; i < polygonVertex.size(); i++) {
            LatLng curPoint = polygonVertex.get(i);
            TrainingLocationPoint curLocation = data.get(i);
            int pace = PaceUtils.getPaceColor(curLocation.getSpeed(), MeasureUnit.isImperial());
            colorValues.add(ContextCompat.getColor(getContext(), pace));

            if (curPoint.latitude == 0 && curPoint.longitude == 0) {
                if (i != startIndex) {
                    List<LatLng> subList = polygonVertex.subList(startIndex, i);
                    LatLng[] points = subList.toArray(new LatLng[0]);
                    // A segment of one point cannot form a line, so it is skipped and the
                    // remaining segments, the markers and the camera move still follow.
                    com.amap.api.maps.model.PolylineOptions options = new com.amap.api.maps.model.PolylineOptions().add(points)
                            .width(DensityUtils.dp2px(getContext(), 8))
                            .useGradient(true)
                            .colorValues(colorValues);
                    if (points.length > 1) {
                        aMap.addPolyline(options);
                    }
                    hasSeparated = true;
                }
                startIndex = i + 1;
            }
        }
        // With no break, the whole track is one polyline, and a one-point track returns here
        // before markers or camera.
        if (!hasSeparated) {
            LatLng[] points = polygonVertex.subList(startIndex, polygonVertex.size()).toArray(new LatLng[0]);
            if (points.length <= 1) {
                return;
            }
            com.amap.api.maps.model.PolylineOptions options = new com.amap.api.maps.model.PolylineOptions().add(points)
                    .width(DensityUtils.dp2px(getContext(), 8))
                    .useGradient(true)
                    .colorValues(colorValues);
            aMap.addPolyline(options);
        } else if (startIndex < polygonVertex.size() - 1) {
            LatLng[] points = polygonVertex.subList(startIndex, polygonVertex.size()).toArray(new LatLng[0]);
            com.amap.api.maps.model.PolylineOptions options = new com.amap.api.maps.model.PolylineOptions().add(points)
                    .width(DensityUtils.dp2px(getContext(), 8))
                    .useGradient(true)
                    .colorValues(colorValues);
            aMap.addPolyline(options);
        }
        //根据经纬度列表计算地图上的四个点
        LatLng startLatLng = polygonVertex.get(0);
        // The fallbacks are the first and second-to-last points. The scans below replace them with
        // the first and last points that are not (0, 0), so for [A, B, (0,0)] the markers go on A
        // and B.
        LatLng endLatLng = polygonVertex.get(polygonVertex.size() - 2);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : polygonVertex) {
            if (point.latitude == 0 && point.longitude == 0) {
                continue;
            }
            builder.include(point);
        }
        for (int i = 0; i < polygonVertex.size(); i++) {
            LatLng aMapLocation = polygonVertex.get(i);
            if (aMapLocation.latitude != 0 || aMapLocation.longitude != 0) {
                startLatLng = aMapLocation;
                break;
            }
        }
        for (int i = polygonVertex.size() - 1; i >= 0; i--) {
            LatLng aMapLocation = polygonVertex.get(i);
            if (aMapLocation.latitude != 0 || aMapLocation.longitude != 0) {
                endLatLng = aMapLocation;
                break;
            }
        }
        // The marker drawables depend on the region.
        if (DeviceInfo.isChinaRegion()) {
            addAMapMarkerForMap(startLatLng, R.drawable.btn_marker_start_on);
            addAMapMarkerForMap(endLatLng, R.drawable.btn_marker_end_on);
        } else {
            addAMapMarkerForMap(startLatLng, R.drawable.ic_noon_position_start_marker);
            addAMapMarkerForMap(endLatLng, R.drawable.ic_noon_position_end_marker);
        }

        // 计算地图的中心点
        int comeP = DensityUtils.dp2px(getContext(), 40);
        // builder.build() needs at least one included point; a track made only of (0, 0) points
        // has returned above.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), comeP);
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * Draws with the renderer reported in onCreate, then needs at least two points for markers and
     * camera. For [A, B, (0,0)], start is A and end is B; if every point is (0, 0), the camera is
     * not moved.
     */
    public void renderGoogleRunPath(List<TrainingLocationPoint> data) {
        List<com.google.android.gms.maps.model.LatLng> polygonVertex = getGoogleRunLocationPoints(data);
        if (latest) {
            renderPathInLatestVersion(data);
        } else {
            renderPathInLegacyVersion(data);
        }
        if (polygonVertex == null || polygonVertex.isEmpty() || polygonVertex.size() < 2) {
            return;
        }

        //根据经纬度列表计算地图上的四个点
        com.google.android.gms.maps.model.LatLng startLatLng = polygonVertex.get(0);
        com.google.android.gms.maps.model.LatLng endLatLng = polygonVertex.get(polygonVertex.size() - 2);
        com.google.android.gms.maps.model.LatLngBounds.Builder builder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
        for (int i = 0; i < polygonVertex.size(); i++) {
            com.google.android.gms.maps.model.LatLng aMapLocation = polygonVertex.get(i);
            if (aMapLocation.latitude != 0 || aMapLocation.longitude != 0) {
                startLatLng = aMapLocation;
                break;
            }
        }
        for (int i = polygonVertex.size() - 1; i >= 0; i--) {
            com.google.android.gms.maps.model.LatLng aMapLocation = polygonVertex.get(i);
            if (aMapLocation.latitude != 0 || aMapLocation.longitude != 0) {
                endLatLng = aMapLocation;
                break;
            }
        }
        if (DeviceInfo.isChinaRegion()) {
            addGoogleMarkerForMap(startLatLng, R.drawable.btn_marker_start_on);
            addGoogleMarkerForMap(endLatLng, R.drawable.btn_marker_end_on);
        } else {
            addGoogleMarkerForMap(startLatLng, R.drawable.ic_noon_position_start_marker);
            addGoogleMarkerForMap(endLatLng, R.drawable.ic_noon_position_end_marker);
        }

        // build() needs at least one included point, which the hasPoint guard ensures.
        boolean hasPoint = false;
        for (com.google.android.gms.maps.model.LatLng point : polygonVertex) {
            if (point.latitude == 0 && point.longitude == 0) {
                continue;
            }
            builder.include(point);
            hasPoint = true;
        }
        if (!hasPoint) {
            return;
        }
        // 计算地图的中心点
        int comeP = DensityUtils.dp2px(getContext(), 40);
        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), comeP);
        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * Must be set before Share or Save for those buttons to do anything.
     */
    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    /**
     * Asked to request storage permission when a save on API 28 or lower finds it denied.
     */
    public void setPermissionCallback(PermissionRequestCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    protected DialogTrainingPathGpsShareBinding getViewBinding() {
        return DialogTrainingPathGpsShareBinding.inflate(getLayoutInflater());
    }

    /**
     * onSaveClick receives the saved image path, onShareClick runs after the share chooser has
     * been started, and onStravaClick runs before the dialog is dismissed.
     */
    public interface OnDoneClickListener {
        void onShareClick();

        void onSaveClick(String filePath);

        void onStravaClick();
    }
}
