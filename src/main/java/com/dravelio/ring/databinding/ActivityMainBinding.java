/*
 * Collects the views of the activity_main layout: inflate builds the view tree, and bind fetches
 * four required children by id into typed final fields. If a child is absent, bind throws with the
 * resource name of the first missing one. The root view appears twice, as the private rootView and
 * as the public container field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravelio.ring.R;
import com.dravelio.ring.health.LoadingProgressView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llTodayPb;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LoadingProgressView pbSynchronizeData;

  @NonNull
  public final View vLine;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llTodayPb,
      @NonNull BottomNavigationView navView, @NonNull LoadingProgressView pbSynchronizeData,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.container = container;
    this.llTodayPb = llTodayPb;
    this.navView = navView;
    this.pbSynchronizeData = pbSynchronizeData;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned. addView attaches it only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root is cast directly, so a root of another type fails with ClassCastException rather
      // than the missing-view error below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_TodayPb;
      LinearLayout llTodayPb = ViewBindings.findChildViewById(rootView, id);
      if (llTodayPb == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pbSynchronizeData;
      LoadingProgressView pbSynchronizeData = ViewBindings.findChildViewById(rootView, id);
      if (pbSynchronizeData == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Typed as plain View, so a widget of any class with this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and container refer to one object.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, llTodayPb, navView,
          pbSynchronizeData, vLine);
    }
    // Reached only through a break, and id names the lookup that failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
