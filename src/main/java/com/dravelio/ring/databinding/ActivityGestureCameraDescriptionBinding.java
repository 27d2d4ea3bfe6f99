/*
 * Wraps the gesture camera description screen's layout, a LinearLayout root containing an app bar,
 * a title, three description texts, an image container, an inner ConstraintLayout and a guide
 * VideoView. Callers use it through typed final fields. Both inflate overloads produce the tree
 * and hand it to bind, which also accepts a tree inflated elsewhere. bind checks the eight
 * required views in declaration order and constructs the object only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityGestureCameraDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the nested binding built from the bar_title view, so the app bar's own views are
     * reached through it.
     */
    @NonNull
    public final LayoutUserAppbarBinding barTitle;
    @NonNull
    public final TextView cameraDescription1;
    @NonNull
    public final TextView cameraDescription2;
    @NonNull
    public final TextView cameraDescription3;
    /**
     * Typed RelativeLayout, so bind requires the view under camera_description_img to be a
     * RelativeLayout or the assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout cameraDescriptionImg;
    @NonNull
    public final TextView cameraDescriptionTitle;
    /**
     * A separate ConstraintLayout below the LinearLayout root, found by id like the other views
     * rather than taken from the root.
     */
    @NonNull
    public final ConstraintLayout clCameraDescription;
    /**
     * The VideoView is only located here. Loading and playing content is left to whatever holds
     * this binding.
     */
    @NonNull
    public final VideoView vvGestureGuide;

    /**
     * Only bind calls this constructor, after every lookup has returned a view, so the public
     * fields are never null.
     */
    private ActivityGestureCameraDescriptionBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserAppbarBinding barTitle, @NonNull TextView cameraDescription1, @NonNull TextView cameraDescription2, @NonNull TextView cameraDescription3, @NonNull RelativeLayout cameraDescriptionImg, @NonNull TextView cameraDescriptionTitle, @NonNull ConstraintLayout clCameraDescription, @NonNull VideoView vvGestureGuide) {
        this.rootView = rootView;
        this.barTitle = barTitle;
        this.cameraDescription1 = cameraDescription1;
        this.cameraDescription2 = cameraDescription2;
        this.cameraDescription3 = cameraDescription3;
        this.cameraDescriptionImg = cameraDescriptionImg;
        this.cameraDescriptionTitle = cameraDescriptionTitle;
        this.clCameraDescription = clCameraDescription;
        this.vvGestureGuide = vvGestureGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container-derived layout parameters and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent only shapes layout parameters. A true
        // attachToParent then calls addView on the parent, so that parent must be non-null.
        View root = inflater.inflate(R.layout.activity_gesture_camera_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGestureCameraDescriptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every null check below breaks out of this labeled block to the throw that follows it.
        // Only a run with no break reaches the constructor call.
        missingId: {
            View barTitle;
            id = R.id.bar_title;
            barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }
            // The raw bar_title view is converted by LayoutUserAppbarBinding.bind before the
            // remaining lookups run.
            LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

            id = R.id.camera_description1;
            TextView cameraDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescription1 == null) {
                break missingId;
            }

            id = R.id.camera_description2;
            TextView cameraDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescription2 == null) {
                break missingId;
            }

            id = R.id.camera_description3;
            TextView cameraDescription3 = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescription3 == null) {
                break missingId;
            }

            // Checked at this point in the order, after the three description texts. If
            // camera_description2 were also missing, that earlier id would be reported instead.
            id = R.id.camera_description_img;
            RelativeLayout cameraDescriptionImg = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescriptionImg == null) {
                break missingId;
            }

            id = R.id.camera_description_title;
            TextView cameraDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.cl_camera_description;
            ConstraintLayout clCameraDescription = ViewBindings.findChildViewById(rootView, id);
            if (clCameraDescription == null) {
                break missingId;
            }

            id = R.id.vv_gesture_guide;
            VideoView vvGestureGuide = ViewBindings.findChildViewById(rootView, id);
            if (vvGestureGuide == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException even though all lookups succeeded.
            return new ActivityGestureCameraDescriptionBinding((LinearLayout) rootView, binding_barTitle,
                    cameraDescription1, cameraDescription2, cameraDescription3, cameraDescriptionImg,
                    cameraDescriptionTitle, clCameraDescription, vvGestureGuide);
        }
        // id was reassigned before each lookup, so it identifies the view that was missing.
        // getResourceName renders it as package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
