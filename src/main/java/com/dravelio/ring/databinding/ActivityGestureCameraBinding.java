/*
 * Wraps the gesture camera screen's layout, a LinearLayout root with an app bar, a camera preview,
 * tip and shutter images, a camera switch image, a rounded history thumbnail, a countdown text and
 * a title. Callers use it through typed fields. inflate creates the tree and passes it to bind,
 * which fetches each view in a fixed order. bind either returns a fully populated object or throws
 * naming the first absent id. The app bar is kept as a nested binding produced from the found
 * view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.health.meditation.widget.RoundedImageView;

public final class ActivityGestureCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Stores the nested LayoutUserAppbarBinding built from the bar_title view, not the view
     * itself.
     */
    @NonNull
    public final LayoutUserAppbarBinding barTitle;
    @NonNull
    public final PreviewView cameraView;
    @NonNull
    public final ImageView icGestureTips;
    /**
     * Typed as the app's own RoundedImageView, so the view under iv_history_preview must be that
     * class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivHistoryPreview;
    @NonNull
    public final ImageView ivShutter;
    @NonNull
    public final ImageView ivSwitchCamera;
    @NonNull
    public final TextView tvCameraCountDown;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which supplies every argument non-null.
     */
    private ActivityGestureCameraBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserAppbarBinding barTitle, @NonNull PreviewView cameraView, @NonNull ImageView icGestureTips, @NonNull RoundedImageView ivHistoryPreview, @NonNull ImageView ivShutter, @NonNull ImageView ivSwitchCamera, @NonNull TextView tvCameraCountDown, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barTitle = barTitle;
        this.cameraView = cameraView;
        this.icGestureTips = icGestureTips;
        this.ivHistoryPreview = ivHistoryPreview;
        this.ivShutter = ivShutter;
        this.ivSwitchCamera = ivSwitchCamera;
        this.tvCameraCountDown = tvCameraCountDown;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root keeps no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to resolve the root's layout parameters. Attachment is manual and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gesture_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGestureCameraBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks to the shared throw below, so the constructor runs only when
        // all eight views exist.
        missingId: {
            View barTitle;
            id = R.id.bar_title;
            barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }
            // The found view is passed to LayoutUserAppbarBinding.bind, and that result is what
            // the constructor receives for barTitle.
            LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

            id = R.id.camera_view;
            // The found view is assigned as a CameraX PreviewView, so a view of another type under
            // this id fails the cast instead of returning null.
            PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.ic_gesture_tips;
            ImageView icGestureTips = ViewBindings.findChildViewById(rootView, id);
            if (icGestureTips == null) {
                break missingId;
            }

            id = R.id.iv_history_preview;
            RoundedImageView ivHistoryPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryPreview == null) {
                break missingId;
            }

            id = R.id.iv_shutter;
            ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
            if (ivShutter == null) {
                break missingId;
            }

            id = R.id.iv_switch_camera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.tv_camera_count_down;
            TextView tvCameraCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraCountDown == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new ActivityGestureCameraBinding((LinearLayout) rootView, binding_barTitle, cameraView,
                    icGestureTips, ivHistoryPreview, ivShutter, ivSwitchCamera, tvCameraCountDown, tvTitle);
        }
        // id holds the lookup that just returned null. getResourceName turns that number into its
        // package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
