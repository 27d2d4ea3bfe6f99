/*
 * Declares the typed view fields for the single temperature statistics layout and static entry
 * points that inflate or bind it. Both routes go through the data binding library, which returns
 * the concrete binding for this layout. The overloads without a component argument use the
 * library's default component, and the ones that take it are marked deprecated.
 */
package com.dravelio.ring.databinding;

import com.dravelio.ring.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTempOnceStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBottomRight;

  @NonNull
  public final RelativeLayout rlTempValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecommendData;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTempValue;

  /**
   * Only a concrete binding for this layout calls this. _localFieldCount tells the superclass how
   * many observed fields to track.
   */
  protected FragmentTempOnceStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBottomRight, RelativeLayout rlTempValue, TextView tvDate,
      TextView tvRecommendData, TextView tvTemp, TextView tvTempUnit, TextView tvTempValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBottomRight = rlBottomRight;
    this.rlTempValue = rlTempValue;
    this.tvDate = tvDate;
    this.tvRecommendData = tvRecommendData;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvTempValue = tvTempValue;
  }

  @NonNull
  public static FragmentTempOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null when none was configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<FragmentTempOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_temp_once_statistics, null, false, component);
  }

  @NonNull
  public static FragmentTempOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must be this layout, since the library picks the concrete binding class
    // from it.
    return ViewDataBinding.<FragmentTempOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_temp_once_statistics, root, attachToRoot, component);
  }

  public static FragmentTempOnceStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempOnceStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for the given view and layout id, and the result is cast to
    // this type.
    return (FragmentTempOnceStatisticsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_temp_once_statistics);
  }
}
