/*
 * Binds the dialog_touch_tips layout. inflate builds the view tree and passes its root to bind,
 * which finds tv_ok and then tv_smart_touch_tips and stores both, with the LinearLayout root, in
 * final fields. A layout missing either view makes bind throw a NullPointerException naming it, so
 * a returned binding always has both.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogTouchTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSmartTouchTips;

  private DialogTouchTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvSmartTouchTips) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvSmartTouchTips = tvSmartTouchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent. When
    // attachToParent is true, the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_touch_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_ok is checked first, so if both views are missing, the message names tv_ok.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_tips;
      TextView tvSmartTouchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; another root type throws
      // a ClassCastException.
      return new DialogTouchTipsBinding((LinearLayout) rootView, tvOk, tvSmartTouchTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
