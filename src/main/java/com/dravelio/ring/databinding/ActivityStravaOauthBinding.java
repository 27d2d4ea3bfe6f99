/*
 * Binds a layout whose ConstraintLayout root holds a back icon, a second image and three text
 * views. bind looks up the five ids in order and returns a binding holding them, or throws naming
 * the first one absent. The binding only exposes the views; it sets no text or visibility, so
 * choosing what is shown is left to its caller.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityStravaOauthBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView stravaCheck;

  @NonNull
  public final TextView tvOauthFailed;

  @NonNull
  public final TextView tvOauthFailedTips;

  @NonNull
  public final TextView tvOauthIng;

  /**
   * Several arguments share a type (two ImageViews, three TextViews), so bind, the only caller,
   * must keep the positional order or views end up in the wrong fields.
   */
  private ActivityStravaOauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBack, @NonNull ImageView stravaCheck,
      @NonNull TextView tvOauthFailed, @NonNull TextView tvOauthFailedTips,
      @NonNull TextView tvOauthIng) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.stravaCheck = stravaCheck;
    this.tvOauthFailed = tvOauthFailed;
    this.tvOauthFailedTips = tvOauthFailedTips;
    this.tvOauthIng = tvOauthIng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.activity_strava_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaOauthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view at any step skips every later lookup and the constructor call, leaving id set
    // to that view's id; a layout with no tv_oauth_failed_tips yields a message naming
    // tv_oauth_failed_tips.
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.strava_check;
      ImageView stravaCheck = ViewBindings.findChildViewById(rootView, id);
      if (stravaCheck == null) {
        break missingId;
      }

      id = R.id.tv_oauth_failed;
      TextView tvOauthFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthFailed == null) {
        break missingId;
      }

      id = R.id.tv_oauth_failed_tips;
      TextView tvOauthFailedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthFailedTips == null) {
        break missingId;
      }

      id = R.id.tv_oauth_ing;
      TextView tvOauthIng = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthIng == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityStravaOauthBinding((ConstraintLayout) rootView, ivTitleBack, stravaCheck,
          tvOauthFailed, tvOauthFailedTips, tvOauthIng);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // points to the exact view in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
