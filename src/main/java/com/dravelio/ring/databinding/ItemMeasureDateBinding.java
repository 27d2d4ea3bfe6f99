/*
 * Wraps the item_measure_date layout, whose root is a single TextView. That one view is exposed
 * both as the root and as tvMeasureDate.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;

public final class ItemMeasureDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, since the layout is just this TextView.
   */
  @NonNull
  public final TextView tvMeasureDate;

  private ItemMeasureDateBinding(@NonNull TextView rootView, @NonNull TextView tvMeasureDate) {
    this.rootView = rootView;
    this.tvMeasureDate = tvMeasureDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_measure_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureDateBinding bind(@NonNull View rootView) {
    // A null root is reported as "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, because a TextView has no children to look up.
    TextView tvMeasureDate = (TextView) rootView;
    return new ItemMeasureDateBinding((TextView) rootView, tvMeasureDate);
  }
}
