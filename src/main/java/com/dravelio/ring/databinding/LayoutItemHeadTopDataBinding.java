/*
 * Ties the header data item layout to typed fields for thirteen child views: an image, a
 * MeasuringPointView, three RelativeLayout containers and eight text views. Both inflate overloads
 * end in bind, the only caller of the private constructor. bind looks each view up by id in a
 * fixed order and builds the binding only if every lookup finds a view. A missing view throws,
 * naming its id. Callers then read the final public fields and get the RelativeLayout root through
 * getRoot.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.MeasuringPointView;

public final class LayoutItemHeadTopDataBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, stored as a RelativeLayout after bind's final cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeImg;

  /**
   * Typed as MeasuringPointView, so the view carrying mp_value in the layout must be of that
   * class, or the assignment of the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final MeasuringPointView mpValue;

  @NonNull
  public final RelativeLayout rlBottomRight;

  /**
   * The container layouts are required views just like the text views: each is a separate lookup,
   * and a missing one stops the binding.
   */
  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlDataPartTwo;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartThreeValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecommendData;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Stores the views exactly as given without checking them; the non-null promise on every field
   * comes from bind rejecting any null lookup first.
   */
  private LayoutItemHeadTopDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeImg, @NonNull MeasuringPointView mpValue,
      @NonNull RelativeLayout rlBottomRight, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlDataPartTwo, @NonNull TextView tvDataPartOneUnit,
      @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartThreeValue,
      @NonNull TextView tvDataPartTwoUnit, @NonNull TextView tvDataPartTwoValue,
      @NonNull TextView tvDate, @NonNull TextView tvRecommendData, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeImg = ivTypeImg;
    this.mpValue = mpValue;
    this.rlBottomRight = rlBottomRight;
    this.rlData = rlData;
    this.rlDataPartTwo = rlDataPartTwo;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartThreeValue = tvDataPartThreeValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
    this.tvRecommendData = tvRecommendData;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes and
    // supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the new root itself; the parent, if any, still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_head_top_data, parent, false);
    // Passing true with a null parent reaches addView on null, so true is only valid alongside a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw after it; reaching the return means
    // all thirteen views were found.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing, so moving one changes the error text.
      id = R.id.iv_typeImg;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.mp_value;
      MeasuringPointView mpValue = ViewBindings.findChildViewById(rootView, id);
      if (mpValue == null) {
        break missingId;
      }

      id = R.id.rl_bottom_right;
      RelativeLayout rlBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomRight == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_data_part_two;
      RelativeLayout rlDataPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlDataPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_three_value;
      TextView tvDataPartThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recommendData;
      TextView tvRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendData == null) {
        break missingId;
      }

      id = R.id.tv_typeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type raises a ClassCastException only
      // after every child was found.
      return new LayoutItemHeadTopDataBinding((RelativeLayout) rootView, ivTypeImg, mpValue,
          rlBottomRight, rlData, rlDataPartTwo, tvDataPartOneUnit, tvDataPartOneValue,
          tvDataPartThreeValue, tvDataPartTwoUnit, tvDataPartTwoValue, tvDate, tvRecommendData,
          tvTypeName);
    }
    // For example, a layout lacking tv_date breaks out with id equal to R.id.tv_date, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
