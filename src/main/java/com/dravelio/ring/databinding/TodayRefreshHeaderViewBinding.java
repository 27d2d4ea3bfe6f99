/*
 * Gives typed access to today_refresh_header_view, a LinearLayout root holding one ImageView.
 * inflate creates the layout and passes its root to bind. bind requires iv_pulldown_animation and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class TodayRefreshHeaderViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPulldownAnimation;

    private TodayRefreshHeaderViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPulldownAnimation) {
        this.rootView = rootView;
        this.ivPulldownAnimation = ivPulldownAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params are ignored and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.today_refresh_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayRefreshHeaderViewBinding bind(@NonNull View rootView) {
        // Only one lookup, so a failure always reports iv_pulldown_animation.
        int id;
        missingId: {
            id = R.id.iv_pulldown_animation;
            ImageView ivPulldownAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivPulldownAnimation == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TodayRefreshHeaderViewBinding((LinearLayout) rootView, ivPulldownAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
