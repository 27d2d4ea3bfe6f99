/*
 * View binding for the workout list item: inflate builds the view tree from R.layout.item_workout,
 * and bind finds the image and the name text by id and returns an object holding them with the
 * root. bind succeeds only when every child it looks up is present; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ItemWorkoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivWorkout;
    @NonNull
    public final TextView tvWorkoutName;

    private ItemWorkoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivWorkout,
            @NonNull TextView tvWorkoutName) {
        this.rootView = rootView;
        this.ivWorkout = ivWorkout;
        this.tvWorkoutName = tvWorkoutName;
    }

    @NonNull
    public static ItemWorkoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Each lookup stores its id first, so a break out of this labeled block leaves id naming
        // the view that was not found; the checks run in a fixed order, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.iv_workout;
            ImageView ivWorkout = ViewBindings.findChildViewById(rootView, R.id.iv_workout);
            if (ivWorkout == null) {
                break missingId;
            }

            id = R.id.tv_workout_name;
            TextView tvWorkoutName = ViewBindings.findChildViewById(rootView, R.id.tv_workout_name);
            if (tvWorkoutName == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ItemWorkoutBinding((RelativeLayout) rootView, ivWorkout, tvWorkoutName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params, then adds the
        // view itself when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_workout, parent, false);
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
