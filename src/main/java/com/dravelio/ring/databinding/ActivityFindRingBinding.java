/*
 * Binds the find-ring screen's view tree to typed fields. inflate inflates the layout and hands
 * the root to bind. bind looks up each required child by id and returns a binding only when all
 * seven are present, wrapping the app bar view in its own LayoutAppbarBinding. The root itself
 * must be a CoordinatorLayout, because bind casts it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ShadowLayout;

/**
 * View binding for activity_find_ring: the finding animation, the start/stop button and the three
 * state containers (finding, unconnected, not found) under the collapsing app bar.
 */
public final class ActivityFindRingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animFinding;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final Button btnStartOrStop;

  @NonNull
  public final ConstraintLayout clContainerFinding;

  @NonNull
  public final ConstraintLayout clContainerUnconnected;

  @NonNull
  public final ConstraintLayout clContainerUnfind;

  @NonNull
  public final ShadowLayout shadowBtn;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityFindRingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animFinding, @NonNull LayoutAppbarBinding bar,
      @NonNull Button btnStartOrStop, @NonNull ConstraintLayout clContainerFinding,
      @NonNull ConstraintLayout clContainerUnconnected, @NonNull ConstraintLayout clContainerUnfind,
      @NonNull ShadowLayout shadowBtn) {
    this.rootView = rootView;
    this.animFinding = animFinding;
    this.bar = bar;
    this.btnStartOrStop = btnStartOrStop;
    this.clContainerFinding = clContainerFinding;
    this.clContainerUnconnected = clContainerUnconnected;
    this.clContainerUnfind = clContainerUnfind;
    this.shadowBtn = shadowBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and
    // addView attaches it afterwards. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindRingBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim_finding;
      // findChildViewById searches rootView's descendants. Assigning the result to a typed
      // variable casts it, so a view with this id but a different type throws a
      // ClassCastException.
      LottieAnimationView animFinding = ViewBindings.findChildViewById(rootView, id);
      if (animFinding == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The app bar is a layout with its own required views, and its bind throws if any of them is
      // missing.
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      id = R.id.btn_start_or_stop;
      Button btnStartOrStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrStop == null) {
        break missingId;
      }

      id = R.id.cl_container_finding;
      ConstraintLayout clContainerFinding = ViewBindings.findChildViewById(rootView, id);
      if (clContainerFinding == null) {
        break missingId;
      }

      id = R.id.cl_container_unconnected;
      ConstraintLayout clContainerUnconnected = ViewBindings.findChildViewById(rootView, id);
      if (clContainerUnconnected == null) {
        break missingId;
      }

      id = R.id.cl_container_unfind;
      ConstraintLayout clContainerUnfind = ViewBindings.findChildViewById(rootView, id);
      if (clContainerUnfind == null) {
        break missingId;
      }

      id = R.id.shadow_btn;
      ShadowLayout shadowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shadowBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityFindRingBinding((CoordinatorLayout) rootView, animFinding, binding_bar,
          btnStartOrStop, clContainerFinding, clContainerUnconnected, clContainerUnfind, shadowBtn);
    }
    // Example: if btn_start_or_stop is absent, id still holds R.id.btn_start_or_stop, and the
    // message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
