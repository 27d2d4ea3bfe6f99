package com.dravelio.ring.user.strava.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.DialogTrainingPathShareBinding;
import com.dravelio.ring.health.meditation.utils.ImageStorageUtils;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;

import java.io.File;
import java.util.Date;

import app.chart2.PaceUtils;
import app.dao.WorkOutRecordsDao;
import app.prefs.MeasureUnit;
import app.util.DateUtils;
import app.util.UnitConverter;
import app.workout.WorkoutUtils;
import k3.NumberFormatter;
import permission.PermissionChecker;

/**
 * Share dialog for a workout without a route: shows the record of the details screen that opened
 * it as a card (duration, distance, pace, calories, steps) and can save that card as a PNG or
 * share it, or hand the record to Strava.
 */
public class PopTrainingPathShareDialog extends BaseDialog<DialogTrainingPathShareBinding> {
    private OnDoneClickListener onDoneClickListener;
    private PermissionRequestCallback permissionCallback;

    /**
     * The record is read once, here, by the id the activity holds. When none is found, the card
     * keeps the layout's own texts and shows all four rows.
     */
    public PopTrainingPathShareDialog(PopularWorkOutDetailsActivity activity) {
        super(activity);
        WorkOutRecordsEntity record = new WorkOutRecordsDao().findById(activity.getWorkoutId());
        if (record != null) {
            renderStatistics(record);
        }
    }

    @Override
    protected DialogTrainingPathShareBinding getViewBinding() {
        return DialogTrainingPathShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.ivShareBack.setOnClickListener(v -> dismiss());
        // Strava is passed on without a permission check, and the dialog closes even when no
        // listener is set.
        binding.llStrava.setOnClickListener(v -> {
            if (onDoneClickListener != null) {
                onDoneClickListener.onStravaClick();
            }
            dismiss();
        });
        // Share and save do nothing and leave the dialog open while there is no listener or the
        // storage permission is missing; in that case the host is asked for the permission
        // instead.
        binding.llShare.setOnClickListener(v -> {
            if (onDoneClickListener != null && checkStoragePermission()) {
                // The chooser opens before the listener is told. A card that could not be saved
                // shows a toast instead, but the listener still hears of the share.
                openFileThirdApp(getContext(), saveCard());
                onDoneClickListener.onShareClick();
                dismiss();
            }
        });
        binding.llSave.setOnClickListener(v -> {
            if (onDoneClickListener != null && checkStoragePermission()) {
                // The path handed on is null when the card could not be saved.
                onDoneClickListener.onSaveClick(saveCard());
                dismiss();
            }
        });
    }

    /**
     * Duration is the main value; distance and pace are left out for workout types that have
     * none, and steps for types without steps. Distance is stored in metres and shown in km or
     * miles.
     */
    private void renderStatistics(WorkOutRecordsEntity record) {
        int trainingType = record.getTrainingType();
        // A missing duration or distance counts as zero.
        int seconds = record.getTrainingSeconds() == null ? 0 : record.getTrainingSeconds();
        int distance = record.getDistance() == null ? 0 : record.getDistance();
        boolean imperial = MeasureUnit.isImperial();

        binding.topData.tvToolbarTitle.setText(WorkoutUtils.getTrainingTypeName(getContext(), trainingType));
        binding.topData.tvMainValue.setText(WorkoutUtils.formatDuration(getContext(), seconds));
        binding.topData.tvCountTime.setText(R.string.public_main_workout_duration);

        if (WorkOutTrainingType.hasDistanceData(trainingType)) {
            // For example, 5230 m shows as 5.23 in km; "#.##" keeps at most two decimals.
            double shown = imperial ? UnitConverter.metersToMiles(distance) : distance / 1000.0;
            binding.topData.tvWorkoutDataOneValue.setText(NumberFormatter.format(shown, "#.##"));
            binding.topData.tvWorkoutDataOneUnit.setText(imperial ? R.string.public_distance_mile_unit : R.string.public_distance_km_unit);
            binding.topData.tvWorkoutDataOneTitle.setText(R.string.public_main_distance);
        } else {
            binding.topData.layoutWorkoutDataOne.setVisibility(View.GONE);
        }

        // Zero seconds gives speed 0 instead of dividing by zero. For example, 5000 m in 1500 s is
        // about 3.33 m/s.
        if (WorkOutTrainingType.hasPaceData(trainingType)) {
            // Average speed in metres per second, which PaceUtils turns into time per km or mile.
            float speed = seconds == 0 ? 0 : (float) distance / seconds;
            binding.topData.tvWorkoutDataTwoValue.setText(PaceUtils.formatPace(speed, imperial));
            binding.topData.tvWorkoutDataTwoUnit.setText(imperial ? R.string.public_pace_mile_unit : R.string.public_pace_km_unit);
            binding.topData.tvWorkoutDataTwoTitle.setText(R.string.public_main_workout_pace);
        } else {
            binding.topData.layoutWorkoutDataTwo.setVisibility(View.GONE);
        }

        // Negative calories show as 0, and only whole numbers are shown.
        binding.topData.tvWorkoutDataThreeValue.setText(NumberFormatter.format(Math.max(0, record.getCalories()), "0"));
        binding.topData.tvWorkoutDataThreeUnit.setText(R.string.public_workout_calories_1_unit);
        binding.topData.tvWorkoutDataThreeTitle.setText(R.string.public_main_calories);

        if (WorkOutTrainingType.hasStepData(trainingType)) {
            binding.topData.tvWorkoutDataFourValue.setText(String.valueOf(record.getStep()));
            // Steps have no unit, so the unit text is emptied.
            binding.topData.tvWorkoutDataFourUnit.setText("");
            binding.topData.tvWorkoutDataFourTitle.setText(R.string.public_main_steps);
        } else {
            binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        }
    }

    /**
     * On API 28 and below saving needs WRITE_EXTERNAL_STORAGE; without it the host is asked to
     * request it and nothing is saved.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= 28
                && PermissionChecker.isDenied(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (permissionCallback != null) {
                permissionCallback.requestStoragePermission();
            }
            return false;
        }
        return true;
    }

    /**
     * Draws the card on white and stores it with the pictures; returns the saved file's path, or
     * null when it could not be saved.
     */
    private String saveCard() {
        View card = binding.topData.getRoot();
        // The card is drawn at its laid-out size. Bitmap.createBitmap throws when the width or
        // height is 0, so this needs the card to be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, so the transparent parts of the card come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        card.draw(canvas);
        // The file name carries the time down to the second.
        String name = "ShareShoot-" + DateUtils.formatDate(new Date(), "yyyy-MM-dd-HH-mm-ss") + ".png";
        return ImageStorageUtils.saveBitmap(getContext(), bitmap, name);
    }

    private void openFileThirdApp(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            Toasty.showShort(context, R.string.share_failed);
            return;
        }
        // The image goes out as a file:// uri, which the default VM policy would refuse.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        shareIntent.setType("image/png");
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(shareIntent, null));
    }

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    public void setPermissionCallback(PermissionRequestCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Share and save are reported only after the permission check has passed; Strava is reported
     * on every tap.
     */
    public interface OnDoneClickListener {
        void onShareClick();

        void onSaveClick(String filePath);

        void onStravaClick();
    }
}
