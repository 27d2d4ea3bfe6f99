/*
 * Binds the activity_physiological_guide layout to typed fields. The inflate overloads build the
 * view tree and pass it to bind, which finds the app bar, a RelativeLayout, a Button, a
 * NestedScrollView and a FrameLayout by id and hands them to the private constructor. The first id
 * not found stops binding with a NullPointerException naming it, so the layout's ids and this
 * class must stay in step.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * Fields are set once in the constructor and never reassigned; root and the private rootView hold
 * the same view.
 */
public final class ActivityPhysiologicalGuideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appLayout;

  @NonNull
  public final RelativeLayout bandMeasureView;

  @NonNull
  public final Button btnPhysiologicalStart;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final FrameLayout physiologicalGuideContent;

  @NonNull
  public final CoordinatorLayout root;

  private ActivityPhysiologicalGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding appLayout, @NonNull RelativeLayout bandMeasureView,
      @NonNull Button btnPhysiologicalStart, @NonNull NestedScrollView nsvContent,
      @NonNull FrameLayout physiologicalGuideContent, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.bandMeasureView = bandMeasureView;
    this.btnPhysiologicalStart = btnPhysiologicalStart;
    this.nsvContent = nsvContent;
    this.physiologicalGuideContent = physiologicalGuideContent;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; when attachToParent is true the root is added by hand below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_physiological_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in a fixed order, and any null breaks to the error path, so the return is
    // reached only when all are found.
    missingId: {
      id = R.id.app_layout;
      View appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }
      // The app bar is bound as soon as it is found, so an exception from it comes before
      // band_measure_view is looked up.
      LayoutAppbarBinding binding_appLayout = LayoutAppbarBinding.bind(appLayout);

      id = R.id.band_measure_view;
      RelativeLayout bandMeasureView = ViewBindings.findChildViewById(rootView, id);
      if (bandMeasureView == null) {
        break missingId;
      }

      id = R.id.btn_physiological_start;
      Button btnPhysiologicalStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysiologicalStart == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.physiological_guide_content;
      FrameLayout physiologicalGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (physiologicalGuideContent == null) {
        break missingId;
      }

      // This is a cast of the root itself, not a lookup; a layout whose top element is not a
      // CoordinatorLayout fails here with ClassCastException, after all five lookups have
      // succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityPhysiologicalGuideBinding((CoordinatorLayout) rootView, binding_appLayout,
          bandMeasureView, btnPhysiologicalStart, nsvContent, physiologicalGuideContent, root);
    }
    // This reports the first missing id in lookup order; for example, an absent
    // btn_physiological_start gives a message ending in "id/btn_physiological_start", even if
    // physiological_guide_content is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
