/*
 * Builds the same binding shape as ViewWheelDatePickerBinding, but over the
 * view_wheel_date_picker_en layout: one root LinearLayout holding day, month and year wheel
 * pickers with the same three IDs. bind checks only those IDs beneath the root and that the root
 * is a LinearLayout, so it does not depend on which of the two layouts produced the tree. Either
 * inflate path ends in bind, which returns a binding only when all three pickers exist.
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
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDayPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelMonthPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelYearPicker;

public final class ViewWheelDatePickerEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelDayPicker wheelDatePickerDay;

  @NonNull
  public final WheelMonthPicker wheelDatePickerMonth;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  private ViewWheelDatePickerEnBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDayPicker wheelDatePickerDay, @NonNull WheelMonthPicker wheelDatePickerMonth,
      @NonNull WheelYearPicker wheelDatePickerYear) {
    this.rootView = rootView;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerYear = wheelDatePickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout params from the
    // parent's type while inflate still returns the root. The separate addView then attaches it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_wheel_date_picker_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerEnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each break leaves id at the picker just looked up. For a layout lacking only the year
      // picker, the message is built from wheel_date_picker_year.
      id = R.id.wheel_date_picker_day;
      WheelDayPicker wheelDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelMonthPicker wheelDatePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker wheelDatePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      return new ViewWheelDatePickerEnBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerMonth, wheelDatePickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
