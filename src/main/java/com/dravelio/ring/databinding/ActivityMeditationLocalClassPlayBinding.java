/*
 * Holds typed references to the views of the meditation local class play layout, so callers avoid
 * repeated ID lookups. Either inflate overload builds the view tree from
 * R.layout.activity_meditation_local_class_play and hands its root to bind. bind finds each
 * required child, casts the root to RelativeLayout and passes everything to the private
 * constructor. Every field is final and set once there. bind can also be called on its own with a
 * tree inflated elsewhere, as long as that tree has the same IDs and a RelativeLayout root.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

public final class ActivityMeditationLocalClassPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as ivBlur.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animBreath;

  @NonNull
  public final LottieAnimationView animCountDown;

  @NonNull
  public final LottieAnimationView animTimePicker;

  @NonNull
  public final CardView cdWhite;

  /**
   * Not a child lookup: bind assigns the root view itself here, so ivBlur and getRoot() refer to
   * one object, and changes made through either affect the whole layout.
   */
  @NonNull
  public final RelativeLayout ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCountinueEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llWn;

  @NonNull
  public final RelativeLayout rlBreath;

  @NonNull
  public final RelativeLayout rlPicker;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBreathStatus;

  @NonNull
  public final TextView tvBreathTimes;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhiteNoise;

  @NonNull
  public final TextView tvWhiteNoiseTips;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null;
   * bind's final call must list arguments in exactly this parameter order.
   */
  private ActivityMeditationLocalClassPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animBreath, @NonNull LottieAnimationView animCountDown,
      @NonNull LottieAnimationView animTimePicker, @NonNull CardView cdWhite,
      @NonNull RelativeLayout ivBlur, @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llCountinueEnd,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llWn, @NonNull RelativeLayout rlBreath,
      @NonNull RelativeLayout rlPicker, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBreathStatus, @NonNull TextView tvBreathTimes, @NonNull TextView tvContinue,
      @NonNull TextView tvEnd, @NonNull TextView tvPause, @NonNull TextView tvTitle,
      @NonNull TextView tvWhiteNoise, @NonNull TextView tvWhiteNoiseTips,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.animBreath = animBreath;
    this.animCountDown = animCountDown;
    this.animTimePicker = animTimePicker;
    this.cdWhite = cdWhite;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llCountDown = llCountDown;
    this.llCountinueEnd = llCountinueEnd;
    this.llStart = llStart;
    this.llWn = llWn;
    this.rlBreath = rlBreath;
    this.rlPicker = rlPicker;
    this.rlTitle = rlTitle;
    this.tvBreathStatus = tvBreathStatus;
    this.tvBreathTimes = tvBreathTimes;
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
    this.tvPause = tvPause;
    this.tvTitle = tvTitle;
    this.tvWhiteNoise = tvWhiteNoise;
    this.tvWhiteNoiseTips = tvWhiteNoiseTips;
    this.wheelPicker = wheelPicker;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityMeditationLocalClassPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityMeditationLocalClassPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; parent is still passed so the root's layout parameters are
    // resolved against it.
    View root = inflater.inflate(R.layout.activity_meditation_local_class_play, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating attached, but root still
    // points at the layout's root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID. Throws ClassCastException if rootView
   * is not a RelativeLayout, or if a found view's type differs from its field, since
   * findChildViewById's generic result is cast to the assigned type.
   */
  @NonNull
  public static ActivityMeditationLocalClassPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried;
    // only a full pass reaches the return inside it.
    missingId: {
      id = R.id.animBreath;
      LottieAnimationView animBreath = ViewBindings.findChildViewById(rootView, id);
      if (animBreath == null) {
        break missingId;
      }

      id = R.id.animCountDown;
      LottieAnimationView animCountDown = ViewBindings.findChildViewById(rootView, id);
      if (animCountDown == null) {
        break missingId;
      }

      id = R.id.animTimePicker;
      LottieAnimationView animTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (animTimePicker == null) {
        break missingId;
      }

      id = R.id.cdWhite;
      CardView cdWhite = ViewBindings.findChildViewById(rootView, id);
      if (cdWhite == null) {
        break missingId;
      }

      // Reuses the root instead of looking up an ID, so no missing-view check applies to this
      // field.
      RelativeLayout ivBlur = (RelativeLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.llCountinueEnd;
      LinearLayout llCountinueEnd = ViewBindings.findChildViewById(rootView, id);
      if (llCountinueEnd == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.llWn;
      LinearLayout llWn = ViewBindings.findChildViewById(rootView, id);
      if (llWn == null) {
        break missingId;
      }

      id = R.id.rlBreath;
      RelativeLayout rlBreath = ViewBindings.findChildViewById(rootView, id);
      if (rlBreath == null) {
        break missingId;
      }

      id = R.id.rlPicker;
      RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPicker == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBreathStatus;
      TextView tvBreathStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathStatus == null) {
        break missingId;
      }

      id = R.id.tvBreathTimes;
      TextView tvBreathTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathTimes == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhiteNoise;
      TextView tvWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNoise == null) {
        break missingId;
      }

      id = R.id.tvWhiteNoiseTips;
      TextView tvWhiteNoiseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNoiseTips == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The root is cast again here; the argument list follows the constructor's parameter order
      // exactly.
      return new ActivityMeditationLocalClassPlayBinding((RelativeLayout) rootView, animBreath,
          animCountDown, animTimePicker, cdWhite, ivBlur, ivClose, ivTips, llCountDown,
          llCountinueEnd, llStart, llWn, rlBreath, rlPicker, rlTitle, tvBreathStatus, tvBreathTimes,
          tvContinue, tvEnd, tvPause, tvTitle, tvWhiteNoise, tvWhiteNoiseTips, wheelPicker);
    }
    // Runs only after a break. If tvEnd is absent, for example, the lookups through tvContinue
    // succeed and id holds R.id.tvEnd. getResourceName turns that into its full package-qualified
    // name for the message. Later views such as tvPause are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
