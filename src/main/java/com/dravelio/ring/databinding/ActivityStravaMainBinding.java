/*
 * Binds a layout whose ConstraintLayout root holds connect and unbind buttons, each with a
 * ShadowLayout, plus a back icon, a status text and a title. bind resolves the seven required ids
 * in declaration order and builds the instance only when all are present; otherwise it throws with
 * the first missing id's resource name. The inflate overloads only create the view tree and defer
 * to bind, so binding an existing view and inflating a new one share one set of checks.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ShadowLayout;

public final class ActivityStravaMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * ShadowLayout is this program's own component; the binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final ShadowLayout shadowConnect;

  @NonNull
  public final ShadowLayout shadowUnbind;

  @NonNull
  public final TextView tvStravaConnected;

  @NonNull
  public final TextView tvTitle;

  private ActivityStravaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnUnbind, @NonNull ImageView ivTitleBack,
      @NonNull ShadowLayout shadowConnect, @NonNull ShadowLayout shadowUnbind,
      @NonNull TextView tvStravaConnected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnUnbind = btnUnbind;
    this.ivTitleBack = ivTitleBack;
    this.shadowConnect = shadowConnect;
    this.shadowUnbind = shadowUnbind;
    this.tvStravaConnected = tvStravaConnected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityStravaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strava_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so with both btn_connect and shadow_unbind missing only
    // btn_connect is reported; once that is fixed, binding again reports shadow_unbind.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.shadow_connect;
      ShadowLayout shadowConnect = ViewBindings.findChildViewById(rootView, id);
      if (shadowConnect == null) {
        break missingId;
      }

      id = R.id.shadow_unbind;
      ShadowLayout shadowUnbind = ViewBindings.findChildViewById(rootView, id);
      if (shadowUnbind == null) {
        break missingId;
      }

      id = R.id.tv_strava_connected;
      TextView tvStravaConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaConnected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The Button and ShadowLayout arguments come in same-typed pairs, so their positions must
      // match the constructor exactly or the connect and unbind views would be swapped with no
      // compile error.
      return new ActivityStravaMainBinding((ConstraintLayout) rootView, btnConnect, btnUnbind,
          ivTitleBack, shadowConnect, shadowUnbind, tvStravaConnected, tvTitle);
    }
    // Converts the stored id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
