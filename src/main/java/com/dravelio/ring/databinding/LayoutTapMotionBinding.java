/*
 * Holds direct references to the views of the tap-motion layout, so callers can reach them without
 * repeated id lookups. Every instance comes from bind. bind searches an already inflated tree for
 * sixteen child ids in turn and fails on the first one it cannot find. The two inflate methods
 * build that tree from R.layout.layout_tap_motion and then hand it to bind. The root must be a
 * LinearLayout, and it is stored twice: as rootView for getRoot and as layoutTapMotion.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutTapMotionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as layoutTapMotion.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPpt;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivSmartTouchLeft;

  @NonNull
  public final ImageView ivSmartTouchUp;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutTapMotion;

  @NonNull
  public final RelativeLayout rlReadLeft;

  @NonNull
  public final RelativeLayout rlReadUp;

  @NonNull
  public final TextView tvSmartTouchMusic;

  @NonNull
  public final TextView tvSmartTouchPhoto;

  @NonNull
  public final TextView tvSmartTouchPpt;

  @NonNull
  public final TextView tvSmartTouchRead;

  @NonNull
  public final TextView tvSmartTouchReadLeft;

  @NonNull
  public final TextView tvSmartTouchReadUp;

  @NonNull
  public final TextView tvSmartTouchVideo;

  /**
   * Private, so objects are only built by bind, which has already rejected any null view before
   * calling this.
   */
  private LayoutTapMotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPpt, @NonNull ImageView ivRead,
      @NonNull ImageView ivSmartTouchLeft, @NonNull ImageView ivSmartTouchUp,
      @NonNull ImageView ivVideo, @NonNull LinearLayout layoutTapMotion,
      @NonNull RelativeLayout rlReadLeft, @NonNull RelativeLayout rlReadUp,
      @NonNull TextView tvSmartTouchMusic, @NonNull TextView tvSmartTouchPhoto,
      @NonNull TextView tvSmartTouchPpt, @NonNull TextView tvSmartTouchRead,
      @NonNull TextView tvSmartTouchReadLeft, @NonNull TextView tvSmartTouchReadUp,
      @NonNull TextView tvSmartTouchVideo) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivPhoto = ivPhoto;
    this.ivPpt = ivPpt;
    this.ivRead = ivRead;
    this.ivSmartTouchLeft = ivSmartTouchLeft;
    this.ivSmartTouchUp = ivSmartTouchUp;
    this.ivVideo = ivVideo;
    this.layoutTapMotion = layoutTapMotion;
    this.rlReadLeft = rlReadLeft;
    this.rlReadUp = rlReadUp;
    this.tvSmartTouchMusic = tvSmartTouchMusic;
    this.tvSmartTouchPhoto = tvSmartTouchPhoto;
    this.tvSmartTouchPpt = tvSmartTouchPpt;
    this.tvSmartTouchRead = tvSmartTouchRead;
    this.tvSmartTouchReadLeft = tvSmartTouchReadLeft;
    this.tvSmartTouchReadUp = tvSmartTouchReadUp;
    this.tvSmartTouchVideo = tvSmartTouchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the ids up in field order and stops at the first null, so when several views are absent
   * only the earliest is reported. For example, with iv_photo and tv_smart_touch_video both
   * missing, the message names iv_photo.
   */
  @NonNull
  public static LayoutTapMotionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_music;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; that null is what sends control out of the labelled block.
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_ppt;
      ImageView ivPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivPpt == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_left;
      ImageView ivSmartTouchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchLeft == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_up;
      ImageView ivSmartTouchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchUp == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Reached only after the first seven lookups succeed; if the root is not a LinearLayout,
      // this cast throws ClassCastException rather than the missing-view error.
      LinearLayout layoutTapMotion = (LinearLayout) rootView;

      id = R.id.rl_read_left;
      RelativeLayout rlReadLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlReadLeft == null) {
        break missingId;
      }

      id = R.id.rl_read_up;
      RelativeLayout rlReadUp = ViewBindings.findChildViewById(rootView, id);
      if (rlReadUp == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_music;
      TextView tvSmartTouchMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchMusic == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_photo;
      TextView tvSmartTouchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPhoto == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_ppt;
      TextView tvSmartTouchPpt = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPpt == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read;
      TextView tvSmartTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchRead == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read_left;
      TextView tvSmartTouchReadLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchReadLeft == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read_up;
      TextView tvSmartTouchReadUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchReadUp == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_video;
      TextView tvSmartTouchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchVideo == null) {
        break missingId;
      }

      return new LayoutTapMotionBinding((LinearLayout) rootView, ivMusic, ivPhoto, ivPpt, ivRead,
          ivSmartTouchLeft, ivSmartTouchUp, ivVideo, layoutTapMotion, rlReadLeft, rlReadUp,
          tvSmartTouchMusic, tvSmartTouchPhoto, tvSmartTouchPpt, tvSmartTouchRead,
          tvSmartTouchReadLeft, tvSmartTouchReadUp, tvSmartTouchVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, ending in id/iv_music for instance, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add it itself.
   */
  @NonNull
  public static LayoutTapMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTapMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while still returning the inflated root rather than the parent, which is what bind
    // needs. With attachToParent true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.layout_tap_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
