/*
 * Gives typed access to the views of the dialog_smart_touch layout. Both inflate overloads build
 * the layout and pass its root to bind, which finds five child views by ID and keeps them with the
 * RelativeLayout root. getRoot returns that root, for instance to use as dialog content. A view
 * inflated elsewhere from the same layout can go straight to bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogSmartTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llTapMotion;

  @NonNull
  public final RecyclerView rcvSmartTouchList;

  @NonNull
  public final TextView tvSmartTouch;

  /**
   * Private, so each instance comes out of bind after all five lookups have succeeded.
   */
  private DialogSmartTouchBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Button btnOk, @NonNull LinearLayout llTapMotion,
      @NonNull RecyclerView rcvSmartTouchList, @NonNull TextView tvSmartTouch) {
    this.rootView = rootView;
    this.border = border;
    this.btnOk = btnOk;
    this.llTapMotion = llTapMotion;
    this.rcvSmartTouchList = rcvSmartTouchList;
    this.tvSmartTouch = tvSmartTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, where true would return
    // parent instead. parent still supplies layout params, and attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_smart_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartTouchBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break leaves it on the first view not found,
    // checked in the order shown.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llTapMotion;
      LinearLayout llTapMotion = ViewBindings.findChildViewById(rootView, id);
      if (llTapMotion == null) {
        break missingId;
      }

      id = R.id.rcvSmartTouchList;
      RecyclerView rcvSmartTouchList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSmartTouchList == null) {
        break missingId;
      }

      id = R.id.tvSmartTouch;
      TextView tvSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogSmartTouchBinding((RelativeLayout) rootView, border, btnOk, llTapMotion,
          rcvSmartTouchList, tvSmartTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
