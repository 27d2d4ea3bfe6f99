/*
 * Binds the sleep_activity_status layout to a typed holder of its LinearLayout root and one chart
 * child. Both inflate overloads end in bind, which looks up chart_sleep_status by id and wraps it
 * with the root. A layout without that id fails with a NullPointerException naming it, and a root
 * that is not a LinearLayout fails the cast.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

/**
 * View binding for sleep_activity_status, the multi-color bar chart of activity around sleep.
 */
public final class SleepActivityStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiColorBarChart chartSleepStatus;

  private SleepActivityStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MultiColorBarChart chartSleepStatus) {
    this.rootView = rootView;
    this.chartSleepStatus = chartSleepStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so the parent still
    // supplies layout params; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sleep_activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepActivityStatusBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.chart_sleep_status;
      MultiColorBarChart chartSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepStatus == null) {
        break missingId;
      }

      return new SleepActivityStatusBinding((LinearLayout) rootView, chartSleepStatus);
    }
    // Reached only through break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
