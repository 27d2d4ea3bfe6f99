/*
 * Runs a CameraX photo screen. The shutter fires from the on-screen button, or from a takePhoto
 * event on the application's event view model, which first runs a three-second countdown. onResume
 * and granted permission results both lead to tryStartCamera, which opens the camera provider
 * asynchronously. bindPreview then creates imageCapture with the current flash mode and lens
 * facing. captureImage saves to MediaStore on Android Q and later, or to a file path before that.
 * It then reads the EXIF rotation, decodes and rotates the image off the main thread, and shows it
 * as the history thumbnail. The cameraStarted and captureInProgress flags gate each step, and
 * onStop clears both so the next onResume rebinds.
 */
package com.dravelio.ring.user.camera;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.common.util.concurrent.ListenableFuture;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityGestureCameraBinding;
import com.dravelio.ring.health.meditation.utils.ImageStorageUtils;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import account.AccountManager;

import device.command.BleCommandSender;

import functions.MapFunction;
import callback.ResultConsumer;

import helper.AlbumNavigator;
import permission.PermissionUtils;

import logging.Logger;

import permission.PermissionCallback;
import permission.PermissionChecker;

import mainthread.MainThreadScheduler;

import util.ImageUtils;
import app.temperature.PreferenceStore;

import background.IoScheduler;

public class GestureCameraActivity extends BaseVbActivity<ActivityGestureCameraBinding> {

    private static final int[] FLASH_MODES = {
            ImageCapture.FLASH_MODE_AUTO,
            ImageCapture.FLASH_MODE_OFF,
            ImageCapture.FLASH_MODE_ON
    };

    private static final int[] FLASH_ICONS = {
            R.mipmap.icon_flash_off,
            R.mipmap.icon_flash_on,
            R.mipmap.icon_flash_auto,
    };

    /**
     * Null until bindPreview runs, and null again after a failed bind; takePhoto refuses to start
     * while it is null.
     */
    private ImageCapture imageCapture;
    private Disposable countdownDisposable;
    private CustomConfirmDialog permissionDialog;

    /**
     * Cleared while a system permission request is pending, so requestCameraPermission does not
     * issue a second one. tryStartCamera and onRequestPermissionsResult set it back to true.
     */
    protected boolean canRequestPermission = true;
    /**
     * Set as soon as openCamera asks for the provider, before binding completes. Cleared in onStop
     * and on a failed bind. tryStartCamera skips opening while it is true.
     */
    private boolean cameraStarted = false;
    private boolean useFrontCamera = false;
    /**
     * Blocks overlapping captures and camera switching. takePhoto sets it; the capture callbacks
     * and onStop clear it.
     */
    private boolean captureInProgress = false;
    private boolean showGestureGuide;
    private int flashModeIndex = 0;
    /**
     * First number shown by the countdown; updateCountdown subtracts each tick index from it.
     */
    int countdownSeconds = 3;

    /**
     * Opens the saved image through the content resolver, reads its EXIF orientation tag
     * (defaulting to normal) and converts it to degrees with ImageUtils. On IOException the stack
     * trace is printed and the last value held by orientation is returned; that value is 0 if the
     * failure came before the tag was read.
     */
    private int readImageRotation(ImageCapture.OutputFileResults outputFileResults) {
        int orientation = 0;
        try {
            InputStream inputStream = getContentResolver().openInputStream(outputFileResults.getSavedUri());
            ExifInterface exif = new ExifInterface(inputStream);
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            return ImageUtils.getRotationDegrees(orientation);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return orientation;
    }

    private boolean hasCameraPermission() {
        return PermissionChecker.hasSelfPermissions(this, Manifest.permission.CAMERA);
    }

    /**
     * Shared entry from onResume and from a granted permission. Re-enables permission requests,
     * then opens the camera only when the camera permission is held and the camera is not already
     * started.
     */
    private void tryStartCamera() {
        canRequestPermission = true;
        Logger.log("intCamera");
        if (!hasCameraPermission()) {
            Logger.log("startCamera has not Camera Permission");
            return;
        }
        if (cameraStarted) {
            Logger.log("The camera is started");
            return;
        }
        openCamera();
    }

    /**
     * Handles values from the connection state observer. The value 2 enables the remote shutter,
     * but only with camera permission, and first dismisses the connect dialog if it is showing.
     * The value 0 shows that dialog. Any other value is ignored.
     */
    private void onShutterEnabledChanged(Integer shutterEnableCode) {
        if (shutterEnableCode == 2) {
            if (!hasCameraPermission()) {
                Logger.log("enableShutter has not Camera Permission");
                return;
            }
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            BleCommandSender.getInstance().setShutter(true);
        } else if (shutterEnableCode == 0) {
            showPermissionDialog();
        }
    }

    /**
     * A true takePhoto event starts a countdown capture; false is ignored.
     */
    private void onTakePhotoRequested(Boolean shouldTakePhoto) {
        if (shouldTakePhoto) {
            takePhoto(true);
        }
    }

    /**
     * Called on the main executor once the provider future completes, so get() returns without
     * blocking. If binding fails the exception is printed, imageCapture is cleared, and
     * cameraStarted is reset so the next onResume tries again.
     */
    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            bindPreview(cameraProviderFuture.get());
        } catch (Exception e) {
            e.printStackTrace();
            imageCapture = null;
            cameraStarted = false;
        }
    }

    private void onHistoryClicked(View view) {
        openHistory();
    }

    /**
     * Without camera permission the rationale dialog is shown instead. Otherwise the photo is
     * taken at once, with no countdown.
     */
    private void onShutterClicked(View view) {
        if (!hasCameraPermission()) {
            Logger.log("takePhoto has not Camera Permission");
            showPermissionRationale();
            return;
        }
        takePhoto(false);
    }

    /**
     * Ignored during a capture. Flips the lens facing and reopens the camera; the following bind
     * unbinds the old use cases before binding the new lens.
     */
    private void onSwitchCameraClicked(View view) {
        if (!hasCameraPermission()) {
            Logger.log("switchRotation has not Camera Permission");
            showPermissionRationale();
            return;
        }
        if (captureInProgress) {
            return;
        }
        toggleCameraFacing();
        openCamera();
    }

    private void onFlashClicked(View view) {
        if (!hasCameraPermission()) {
            Logger.log("onFlashClicked has not Camera Permission");
            showPermissionRationale();
            return;
        }
        cycleFlashMode();
    }

    private void onGestureTipsClicked(View view) {
        openDescription();
    }

    private void exitActivity() {
        finish();
    }

    private void openAppSettings() {
        PermissionUtils.openAppSettings(this);
    }

    private static void logError(Throwable throwable) {
        Logger.log("onError exception:" + throwable);
    }

    /**
     * Runs when the interval completes after its last tick: it hides the countdown text and
     * captures. takePhoto has already set captureInProgress.
     */
    private void onCountdownFinished() {
        binding.tvCameraCountDown.setVisibility(View.GONE);
        captureImage();
    }

    private void onCountdownTick(Long countdownTick) {
        updateCountdown(binding.tvCameraCountDown, countdownTick.intValue());
    }

    /**
     * Requests the camera provider and binds on the main executor once it is ready; cameraStarted
     * is set before that completes. If the account is not connected the connect dialog is shown,
     * but opening continues. Any exception here finishes the activity.
     */
    private void openCamera() {
        try {
            Logger.log("openCamera");
            if (!AccountManager.getInstance().isConnected()) {
                showPermissionDialog();
            }
            BleCommandSender.getInstance().setShutter(true);
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));
            cameraStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void bindClickListeners() {
        binding.ivHistoryPreview.setOnClickListener(this::onHistoryClicked);
        binding.ivShutter.setOnClickListener(this::onShutterClicked);
        binding.ivSwitchCamera.setOnClickListener(this::onSwitchCameraClicked);
        binding.barTitle.ivRecord.setOnClickListener(this::onFlashClicked);
        binding.icGestureTips.setOnClickListener(this::onGestureTipsClicked);
    }

    /**
     * Issues a permission request only when the permission is missing and no request is pending.
     * The flag is cleared before delegating, so a repeat call during the request does nothing.
     */
    private void requestCameraPermission() {
        if (hasCameraPermission()) {
            Logger.log("requestCameraPermission has Camera Permission");
        } else {
            Logger.log("requestCameraPermission: " + canRequestPermission);
            if (canRequestPermission) {
                canRequestPermission = false;
                CameraPermissionHelper.requestCameraPermissions(this);
            }
        }
    }

    //倒计时文字动画
    private void animateCountdownText(TextView view) {
        view.setVisibility(View.VISIBLE);

        // Passing false lets each child keep its own interpolator. Both children run for 1000 ms,
        // one per countdown tick, fading in from 0 to full alpha and scaling from half to 1.5
        // times around the view centre.
        AnimationSet animationSet = new AnimationSet(false);

        //渐现动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation
                (0.5f, 1.5f, 0.5f, 1.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * Started just before each capture: the preview's alpha is animated out and back in at the
     * same time over 200 ms.
     */
    private void playShutterFlash() {
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 1f, 0f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(alphaOut, alphaIn);
        animatorSet.start();
    }

    /**
     * Decodes the saved image from its URI and rotates it by the EXIF-derived degrees on the IO
     * scheduler. The result is then shown as the history thumbnail on the main thread.
     */
    private void processSavedImage(Uri imageUri, int rotation) {
        Observable.just(imageUri)
                .map(new MapFunction<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) throws IOException {
                        Bitmap photo = ImageUtils.loadBitmap(uri, getApplicationContext());
                        return ImageUtils.rotateBitmap(photo, rotation);
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        showHistoryPreview(bitmap);
                    }
                });
    }

    /**
     * With countdownSeconds 3 and ticks 0 to 3, the text reads 3, 2, 1 and then an empty string on
     * the last tick. Each call restarts the text animation. A negative result finishes the
     * activity instead.
     */
    private void updateCountdown(TextView view, int t) {
        int countdown = countdownSeconds - t;
        if (countdown < 0) {
            finish();
            return;
        }
        String text = String.valueOf(countdown);
        view.setText((countdown == 0) ? "" : text);
        animateCountdownText(view);
    }

    private void showHistoryPreview(Bitmap bitmap) {
        binding.ivHistoryPreview.setVisibility(View.VISIBLE);
        binding.ivHistoryPreview.setImageBitmap(bitmap);
    }

    /**
     * intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2, 3, the first at once and then one per
     * second, and completes after the last. The capture therefore happens about three seconds
     * after the start. The disposable is kept so onDestroy can stop it.
     */
    private void startCountdown() {
        binding.tvCameraCountDown.setVisibility(View.VISIBLE);
        countdownDisposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        countdownTick -> onCountdownTick(countdownTick),
                        throwable -> logError(throwable),
                        () -> onCountdownFinished()
                );
    }

    private void openDescription() {
        startActivity(GestureCameraDescriptionActivity.getCallingIntent(this));
    }

    private void toggleCameraFacing() {
        if (useFrontCamera) {
            useFrontCamera = false;
        } else {
            useFrontCamera = true;
        }
    }

    /**
     * Entry for both capture paths. Returns with no effect while a capture is running, while the
     * camera is not started, or before binding has produced imageCapture. Otherwise it marks the
     * capture as running, then either counts down or captures at once.
     */
    private void takePhoto(boolean countdown) {
        if (captureInProgress || !cameraStarted || imageCapture == null) {
            return;
        }
        Logger.log("takePhoto");
        captureInProgress = true;
        if (countdown) {
            startCountdown();
        } else {
            captureImage();
        }
    }

    /**
     * Builds the output target according to the platform level, then saves asynchronously with
     * callbacks on the main executor.
     */
    private void captureImage() {
        playShutterFlash();

        ImageCapture.OutputFileOptions outputFileOptions;

        // On Q and later the image is inserted into MediaStore under the Pictures relative path;
        // earlier versions write to a file path from ImageStorageUtils.
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
            cv.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, ImageStorageUtils.createImageFileName());
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            cv.put(MediaStore.MediaColumns.TITLE, ImageStorageUtils.createImageFileName());
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv).build();
        } else {
            File file = new File(ImageStorageUtils.getCameraImagePath());
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        }

        // imageCapture must already be set by bindPreview. takePhoto checks this before
        // starting, since cameraStarted becomes true before binding has finished.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        // A result without a saved URI stops here, so there is no rotation,
                        // thumbnail or media scan.
                        if (outputFileResults == null || outputFileResults.getSavedUri() == null) {
                            return;
                        }

                        Logger.log("onImageSaved:" + outputFileResults.getSavedUri());

                        // The rotation is read on the main executor; only the decode and rotate
                        // step moves to the IO scheduler.
                        int orientation = readImageRotation(outputFileResults);
                        Logger.log("onImageSaved orientation: " + orientation);

                        processSavedImage(outputFileResults.getSavedUri(), orientation);
                        // Cleared once the save has succeeded, so the next capture can start while
                        // the thumbnail is still being built.
                        captureInProgress = false;

                        scanMediaFile(outputFileResults.getSavedUri());
                    }

                    @Override
                    public void onError(ImageCaptureException e) {
                        Logger.log("onError exception:" + e);
                        captureInProgress = false;
                    }
                });
    }

    private void setTitle() {
        binding.barTitle.appbar.setBackgroundColor(getResources().getColor(R.color.grey_3c3c45_32));
        binding.barTitle.toolbar.setBackgroundColor(getResources().getColor(R.color.grey_3c3c45_32));
        binding.barTitle.tvTitle.setText(R.string.gesture_camera);
        binding.barTitle.ivTitleBack.setImageResource(R.mipmap.icon_back_white);
        binding.barTitle.ivRecord.setImageResource(FLASH_ICONS[flashModeIndex]);
    }

    /**
     * Builds a preview and a new ImageCapture with the current flash mode, and picks the front or
     * back lens. It unbinds everything from the provider, binds both use cases to this activity's
     * lifecycle, and then attaches the preview to cameraView. Each open or camera switch therefore
     * replaces imageCapture with a fresh instance.
     */
    private void bindPreview(ProcessCameraProvider cameraProvider) {
        Logger.log("bindPreview");
        Preview preview = new Preview.Builder().build();
        imageCapture = new ImageCapture.Builder()
                .setFlashMode(FLASH_MODES[flashModeIndex])
                .build();

        int cameraLensFacing = useFrontCamera
                ? CameraSelector.LENS_FACING_FRONT
                : CameraSelector.LENS_FACING_BACK;
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(cameraLensFacing)
                .build();

        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);

        preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
    }

    public void openHistory() {
        startActivity(AlbumNavigator.createIntent(this));
    }

    /**
     * The index wraps around using the length of FLASH_ICONS, and the same index is used for
     * FLASH_MODES. Both arrays must stay the same length. imageCapture is null until the first
     * bind; the next bind then picks up the chosen mode.
     */
    public void cycleFlashMode() {
        // With three entries the index runs 0, 1, 2 and back to 0.
        flashModeIndex = (flashModeIndex + 1) % FLASH_ICONS.length;
        binding.barTitle.ivRecord.setImageResource(FLASH_ICONS[flashModeIndex]);
        if (imageCapture != null) {
            imageCapture.setFlashMode(FLASH_MODES[flashModeIndex]);
        }
    }

    /**
     * Broadcasts a media-scanner request for the saved URI through the application context.
     */
    public void scanMediaFile(Uri contentUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        getApplicationContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds the connect dialog once and reuses it, showing it only when it is not already
     * visible. Repeated calls from openCamera and the connection observer therefore do not stack
     * dialogs.
     */
    protected void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new CustomConfirmDialog(this);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setTitleTxt(R.string.connect_light_millis);
            permissionDialog.hideCancelTv();
            permissionDialog.setOkTxt(R.string.yes);
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    public void onCameraPermissionDenied() {
        Logger.log("showDeniedForCamera");
        showPermissionRationale();
    }

    /**
     * Creates a new dialog on each call, unlike showPermissionDialog. Cancel finishes the
     * activity; OK opens the app's system settings.
     */
    protected void showPermissionRationale() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setTitleTxt(R.string.camera_permission_title);
        dialog.setContentTxt(R.string.camera_permission_rationale);
        dialog.setCancelTxt(R.string.cancel);
        dialog.setOkTxt(R.string.camera_permission_allow);

        dialog.show();

        dialog.setOnCancelClick(this::exitActivity);
        dialog.setOnOkClick(this::openAppSettings);
    }

    /**
     * Shows the settings rationale unless the permission has been granted in the meantime.
     */
    public void onCameraPermissionNeverAsk() {
        Logger.log("showNeverAskForCamera");
        if (hasCameraPermission()) {
            return;
        }
        showPermissionRationale();
    }

    /**
     * Runs the callback directly without showing anything, so the rationale branch goes straight
     * to a new system request.
     */
    public void showPermissionRationaleDialog(PermissionCallback permissionCallback) {
        permissionCallback.proceed();
    }

    public void onCameraPermissionGranted() {
        Logger.log("startCamera");
        tryStartCamera();
    }

    @Override
    protected void initBinding() {
        // Opens the gesture description on first entry. That screen stores false under the same
        // key when it loads, so later entries skip it.
        showGestureGuide = PreferenceStore.getInstance().getBoolean("gesture_camera_first_enter", true);
        if (showGestureGuide) {
            openDescription();
        }
    }

    @Override
    protected void loadData() {
        // Subscribes to connection state and takePhoto events for this activity's lifecycle, then
        // asks for camera permission. A grant reaches tryStartCamera through
        // onCameraPermissionGranted.
        RingApplication.eventViewModel.connectionState.observe(this, this::onShutterEnabledChanged);
        RingApplication.eventViewModel.takePhotoEvent.observe(this, this::onTakePhotoRequested);
        requestCameraPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no further ticks or capture run after the activity is
        // destroyed.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-enabled before handling the result, since the pending request has ended.
        canRequestPermission = true;
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
        Logger.log("onRequestPermissionsResult permissions:" + permissions.toString());
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the title and click listeners are applied again. The camera
        // reopens if onStop has cleared cameraStarted.
        super.onResume();
        setTitle();
        bindClickListeners();
        tryStartCamera();
    }

    @Override
    protected void onStop() {
        // Clears the capture and started flags so the next onResume opens and rebinds the camera,
        // and turns the remote shutter off.
        super.onStop();
        captureInProgress = false;
        cameraStarted = false;
        BleCommandSender.getInstance().setShutter(false);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
