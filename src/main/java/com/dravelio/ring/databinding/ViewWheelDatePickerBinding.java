/*
 * Bundles the day, month and year wheel pickers of the date-picker layout under one root
 * LinearLayout so callers can configure them as a unit. The inflate overloads create the tree from
 * view_wheel_date_picker and pass it to bind. bind looks up each picker in day, month, year order
 * and throws on the first one absent. A binding is built only once all three are found, so its
 * fields are never null.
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

public final class ViewWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelDayPicker wheelDatePickerDay;

  @NonNull
  public final WheelMonthPicker wheelDatePickerMonth;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  private ViewWheelDatePickerBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both month and year are missing, id is still
      // wheel_date_picker_month when the break runs, so only month is reported.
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

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerMonth, wheelDatePickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
