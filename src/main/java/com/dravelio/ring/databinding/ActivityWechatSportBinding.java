/*
 * Holds typed references to the views of the activity_wechat_sport layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up every required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a binding it returns has every field
 * set. The bar_title child is wrapped in its own LayoutAppbarBinding instead of being kept as a
 * raw view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

@SuppressWarnings("unused")
public final class ActivityWechatSportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CoordinatorLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final Button btnSaveQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout wechatNotBoundBand;

  @NonNull
  public final LinearLayout wechatSportQrCode;

  private ActivityWechatSportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding barTitle, @NonNull Button btnSaveQrCode,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout wechatNotBoundBand,
      @NonNull LinearLayout wechatSportQrCode) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnSaveQrCode = btnSaveQrCode;
    this.ivQrCode = ivQrCode;
    this.wechatNotBoundBand = wechatNotBoundBand;
    this.wechatSportQrCode = wechatSportQrCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the layout's root params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching is done by the explicit addView
    // below. The parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_wechat_sport, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // Runs as soon as the app bar is found and before the later lookups, so the child binding is
      // built even when a later view turns out to be missing.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.btn_save_qr_code;
      Button btnSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.wechat_not_bound_band;
      LinearLayout wechatNotBoundBand = ViewBindings.findChildViewById(rootView, id);
      if (wechatNotBoundBand == null) {
        break missingId;
      }

      id = R.id.wechat_sport_qr_code;
      LinearLayout wechatSportQrCode = ViewBindings.findChildViewById(rootView, id);
      if (wechatSportQrCode == null) {
        break missingId;
      }

      return new ActivityWechatSportBinding((CoordinatorLayout) rootView, binding_barTitle,
          btnSaveQrCode, ivQrCode, wechatNotBoundBand, wechatSportQrCode);
    }
    // Turns the numeric id into its full resource name for the message. For example, if iv_qr_code
    // is absent, id still holds R.id.iv_qr_code here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
