/*
 * Binds the touch guide screen: a Lottie animation, title and description text, a video view, a
 * settings button with its container, and three included sub-layouts. inflate builds the tree from
 * the layout resource and forwards the root to bind. bind resolves every required child in a fixed
 * order and fails with an exception that names the first absent id. Each included layout is found
 * as a plain View and handed to its own binding class's bind, so this binding exposes nested
 * bindings rather than raw views. getRoot returns the top-level LinearLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.R;

public final class ActivityTouchGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animGuide;

  /**
   * Nested binding built from the included view with id bar, not the view itself; reach that
   * layout's views through this object.
   */
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final Button btnToIndicatorLightSetting;

  @NonNull
  public final LinearLayout llGuideToSetting;

  @NonNull
  public final LayoutTouchControlBinding smartTouchHint;

  @NonNull
  public final LayoutTapMotionBinding tapMotionHint;

  @NonNull
  public final TextView tvAnimGuideDescription;

  @NonNull
  public final TextView tvAnimGuideTitle;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the View API.
   */
  @NonNull
  public final View vVideoView;

  @NonNull
  public final VideoView vvTapMotionGuide;

  private ActivityTouchGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animGuide, @NonNull LayoutUserAppbarBinding bar,
      @NonNull Button btnToIndicatorLightSetting, @NonNull LinearLayout llGuideToSetting,
      @NonNull LayoutTouchControlBinding smartTouchHint,
      @NonNull LayoutTapMotionBinding tapMotionHint, @NonNull TextView tvAnimGuideDescription,
      @NonNull TextView tvAnimGuideTitle, @NonNull View vVideoView,
      @NonNull VideoView vvTapMotionGuide) {
    this.rootView = rootView;
    this.animGuide = animGuide;
    this.bar = bar;
    this.btnToIndicatorLightSetting = btnToIndicatorLightSetting;
    this.llGuideToSetting = llGuideToSetting;
    this.smartTouchHint = smartTouchHint;
    this.tapMotionHint = tapMotionHint;
    this.tvAnimGuideDescription = tvAnimGuideDescription;
    this.tvAnimGuideTitle = tvAnimGuideTitle;
    this.vVideoView = vVideoView;
    this.vvTapMotionGuide = vvTapMotionGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned root is always this layout's
    // own root; attachment happens below only when asked for.
    View root = inflater.inflate(R.layout.activity_touch_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.anim_guide;
      LottieAnimationView animGuide = ViewBindings.findChildViewById(rootView, id);
      if (animGuide == null) {
        break missingId;
      }

      id = R.id.bar;
      // Looked up as a generic View because its children belong to the included layout; the null
      // check here guards only the include itself.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Hands the lookups inside the included layout to that layout's own bind, once the include
      // itself has been found.
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.btn_to_indicator_light_setting;
      Button btnToIndicatorLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToIndicatorLightSetting == null) {
        break missingId;
      }

      id = R.id.ll_guide_to_setting;
      LinearLayout llGuideToSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGuideToSetting == null) {
        break missingId;
      }

      id = R.id.smart_touch_hint;
      View smartTouchHint = ViewBindings.findChildViewById(rootView, id);
      if (smartTouchHint == null) {
        break missingId;
      }
      LayoutTouchControlBinding binding_smartTouchHint = LayoutTouchControlBinding.bind(smartTouchHint);

      id = R.id.tap_motion_hint;
      View tapMotionHint = ViewBindings.findChildViewById(rootView, id);
      if (tapMotionHint == null) {
        break missingId;
      }
      LayoutTapMotionBinding binding_tapMotionHint = LayoutTapMotionBinding.bind(tapMotionHint);

      id = R.id.tv_anim_guide_description;
      TextView tvAnimGuideDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimGuideDescription == null) {
        break missingId;
      }

      id = R.id.tv_anim_guide_title;
      TextView tvAnimGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimGuideTitle == null) {
        break missingId;
      }

      id = R.id.v_video_view;
      View vVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vVideoView == null) {
        break missingId;
      }

      id = R.id.vv_tap_motion_guide;
      VideoView vvTapMotionGuide = ViewBindings.findChildViewById(rootView, id);
      if (vvTapMotionGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ActivityTouchGuideBinding((LinearLayout) rootView, animGuide, binding_bar,
          btnToIndicatorLightSetting, llGuideToSetting, binding_smartTouchHint, binding_tapMotionHint,
          tvAnimGuideDescription, tvAnimGuideTitle, vVideoView, vvTapMotionGuide);
    }
    // id still holds whichever lookup broke out, for example R.id.tap_motion_hint if that include
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
