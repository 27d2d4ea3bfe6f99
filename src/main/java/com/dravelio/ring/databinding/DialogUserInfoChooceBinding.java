/*
 * Binds an inflated dialog_user_info_chooce tree to one WheelPicker, its unit label and the cancel
 * and done TextViews. The root is a RelativeLayout, so getRoot and the cast in bind use that type.
 * inflate creates the tree detached, attaches it only when asked, and passes it to bind, which
 * throws a NullPointerException naming the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

/**
 * View binding for dialog_user_info_chooce: one wheel picker with its unit label and the
 * cancel/done actions.
 */
public final class DialogUserInfoChooceBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, so bind fails with ClassCastException for a tree
   * whose root has another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvUserInfoUnit;

  @NonNull
  public final WheelPicker wpUserInfo;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private DialogUserInfoChooceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvUserInfoUnit, @NonNull WheelPicker wpUserInfo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvUserInfoUnit = tvUserInfoUnit;
    this.wpUserInfo = wpUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_user_info_chooce, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoChooceBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // The lookups run cancel, done, unit, wheel; if the unit label and the wheel are both
      // absent, the error names tv_user_info_unit.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_user_info_unit;
      TextView tvUserInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoUnit == null) {
        break missingId;
      }

      id = R.id.wp_user_info;
      // A view with this id of another type fails with ClassCastException at this assignment.
      WheelPicker wpUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (wpUserInfo == null) {
        break missingId;
      }

      return new DialogUserInfoChooceBinding((RelativeLayout) rootView, tvCancel, tvDone,
          tvUserInfoUnit, wpUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
