/*
 * View binding for a workout record row: bind finds nine child views by id, takes the root
 * RelativeLayout itself as rlRecords, and wraps them all together with the root. inflate builds
 * item_workout_records and hands it to bind. Children are looked up in a fixed order and a missing
 * one ends the labeled block, so the NullPointerException names only the first absent id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemWorkoutRecordsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivContinue;
    @NonNull
    public final ImageView ivWorkout;
    /**
     * Holds the root itself, not a child found by id.
     */
    @NonNull
    public final RelativeLayout rlRecords;
    @NonNull
    public final TextView tvDetectedSign;
    @NonNull
    public final TextView tvWorkoutCalories;
    @NonNull
    public final TextView tvWorkoutDate;
    @NonNull
    public final TextView tvWorkoutDuration;
    @NonNull
    public final TextView tvWorkoutHr;
    @NonNull
    public final TextView tvWorkoutName;
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which null-checks every child before calling it.
     */
    private ItemWorkoutRecordsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivContinue,
            @NonNull ImageView ivWorkout,
            @NonNull RelativeLayout rlRecords,
            @NonNull TextView tvDetectedSign,
            @NonNull TextView tvWorkoutCalories,
            @NonNull TextView tvWorkoutDate,
            @NonNull TextView tvWorkoutDuration,
            @NonNull TextView tvWorkoutHr,
            @NonNull TextView tvWorkoutName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivContinue = ivContinue;
        this.ivWorkout = ivWorkout;
        this.rlRecords = rlRecords;
        this.tvDetectedSign = tvDetectedSign;
        this.tvWorkoutCalories = tvWorkoutCalories;
        this.tvWorkoutDate = tvWorkoutDate;
        this.tvWorkoutDuration = tvWorkoutDuration;
        this.tvWorkoutHr = tvWorkoutHr;
        this.tvWorkoutName = tvWorkoutName;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemWorkoutRecordsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // The block is labeled so any failed lookup can break straight to the error path with id
        // set to the view just searched.
        missingId: {
            id = R.id.iv_continue;
            ImageView ivContinue = ViewBindings.findChildViewById(rootView, R.id.iv_continue);
            if (ivContinue == null) {
                break missingId;
            }

            id = R.id.iv_workout;
            ImageView ivWorkout = ViewBindings.findChildViewById(rootView, R.id.iv_workout);
            if (ivWorkout == null) {
                break missingId;
            }

            // Cast between the icon and text lookups; it records no id, so a wrong root type
            // surfaces as ClassCastException, and only once both icons were found.
            RelativeLayout rlRecords = (RelativeLayout) rootView;

            id = R.id.tv_detected_sign;
            TextView tvDetectedSign = ViewBindings.findChildViewById(rootView, R.id.tv_detected_sign);
            if (tvDetectedSign == null) {
                break missingId;
            }

            id = R.id.tv_workout_calories;
            TextView tvWorkoutCalories = ViewBindings.findChildViewById(rootView, R.id.tv_workout_calories);
            if (tvWorkoutCalories == null) {
                break missingId;
            }

            id = R.id.tv_workout_date;
            TextView tvWorkoutDate = ViewBindings.findChildViewById(rootView, R.id.tv_workout_date);
            if (tvWorkoutDate == null) {
                break missingId;
            }

            id = R.id.tv_workout_duration;
            TextView tvWorkoutDuration = ViewBindings.findChildViewById(rootView, R.id.tv_workout_duration);
            if (tvWorkoutDuration == null) {
                break missingId;
            }

            id = R.id.tv_workout_hr;
            TextView tvWorkoutHr = ViewBindings.findChildViewById(rootView, R.id.tv_workout_hr);
            if (tvWorkoutHr == null) {
                break missingId;
            }

            id = R.id.tv_workout_name;
            TextView tvWorkoutName = ViewBindings.findChildViewById(rootView, R.id.tv_workout_name);
            if (tvWorkoutName == null) {
                break missingId;
            }

            // viewLine is typed as plain View, so any view class with that id satisfies the
            // lookup.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // Argument order must match the private constructor: root first, then the children in
            // the same order as the fields.
            return new ItemWorkoutRecordsBinding((RelativeLayout) rootView, ivContinue, ivWorkout,
                    rlRecords, tvDetectedSign, tvWorkoutCalories, tvWorkoutDate, tvWorkoutDuration,
                    tvWorkoutHr, tvWorkoutName, viewLine);
        }
        // For example, if tv_workout_date is absent, id still holds R.id.tv_workout_date, set just
        // before its lookup, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by addView only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_workout_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
