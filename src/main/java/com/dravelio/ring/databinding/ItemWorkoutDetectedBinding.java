/*
 * View binding for a detected-workout item rooted in a ConstraintLayout: bind takes the root as
 * clItem, then finds the select icon, the workout icon and the name text by id, and both inflate
 * overloads feed a freshly inflated item_workout_detected tree into bind. Lookups run in a fixed
 * order and stop at the first missing child, throwing NullPointerException with that id's resource
 * name, so a returned binding holds all five references.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemWorkoutDetectedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout clItem;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivWorkout;
    @NonNull
    public final TextView tvWorkoutName;

    private ItemWorkoutDetectedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem,
            @NonNull ImageView ivSelect,
            @NonNull ImageView ivWorkout,
            @NonNull TextView tvWorkoutName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivSelect = ivSelect;
        this.ivWorkout = ivWorkout;
        this.tvWorkoutName = tvWorkoutName;
    }

    @NonNull
    public static ItemWorkoutDetectedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before a missing child could be reported.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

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

            return new ItemWorkoutDetectedBinding((ConstraintLayout) rootView, clItem, ivSelect,
                    ivWorkout, tvWorkoutName);
        }
        // Reached only by a break; getResourceName turns the stored int id into its
        // package:type/entry form, e.g. com.dravelio.ring:id/iv_select when the select icon is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWorkoutDetectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkoutDetectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; adding to it happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_workout_detected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
