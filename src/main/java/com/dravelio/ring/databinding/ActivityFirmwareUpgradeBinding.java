/*
 * Wraps the firmware upgrade screen's layout so callers reach its app bar, upgrade button, image,
 * progress bar and two text views through typed final fields instead of repeated id lookups. Both
 * inflate overloads build the view tree from the layout resource and hand it to bind, which is
 * also the entry point for a tree that is already inflated. bind checks the required views one at
 * a time in a fixed order. It either builds the object through the private constructor or throws,
 * naming the first id it could not find. The fields never change once set, and getRoot returns the
 * CoordinatorLayout the tree was bound from.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.CornerProgressBar;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LayoutAppbarBinding barTitle;
    @NonNull
    public final Button btnUpgrade;
    @NonNull
    public final ImageView ivUpgrade;
    @NonNull
    public final CornerProgressBar progressbarUpgrade;
    @NonNull
    public final TextView tvCurrentState;
    @NonNull
    public final TextView tvCurrentVersion;

    /**
     * Only bind calls this, and it does so after every lookup succeeded, so no field can be null.
     */
    private ActivityFirmwareUpgradeBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppbarBinding barTitle, @NonNull Button btnUpgrade, @NonNull ImageView ivUpgrade, @NonNull CornerProgressBar progressbarUpgrade, @NonNull TextView tvCurrentState, @NonNull TextView tvCurrentVersion) {
        this.rootView = rootView;
        this.barTitle = barTitle;
        this.btnUpgrade = btnUpgrade;
        this.ivUpgrade = ivUpgrade;
        this.progressbarUpgrade = progressbarUpgrade;
        this.tvCurrentState = tvCurrentState;
        this.tvCurrentVersion = tvCurrentVersion;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no ViewGroup to build the root's layout parameters from,
        // and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit it. Attaching is
        // done separately below, so bind sees the same tree either way. If attachToParent is true,
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block straight to the error path below.
        // Reaching the return means all six views were found.
        missingId: {
            View barTitle;
            id = R.id.bar_title;
            barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }
            LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

            id = R.id.btn_upgrade;
            Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.iv_upgrade;
            ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (ivUpgrade == null) {
                break missingId;
            }

            id = R.id.progressbar_upgrade;
            CornerProgressBar progressbarUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (progressbarUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_current_state;
            TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentState == null) {
                break missingId;
            }

            id = R.id.tv_current_version;
            TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a CoordinatorLayout.
            return new ActivityFirmwareUpgradeBinding((CoordinatorLayout) rootView, binding_barTitle,
                    btnUpgrade, ivUpgrade, progressbarUpgrade, tvCurrentState, tvCurrentVersion);
        }
        // id still holds the last id tried, which is the one that failed. getResourceName turns it
        // into a readable package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
