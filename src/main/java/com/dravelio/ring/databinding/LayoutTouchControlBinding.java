/*
 * Gives typed access to the views of the touch-control layout. bind looks up ten child ids under a
 * given root, in the order of the fields, and stops with an exception naming the first id it
 * cannot find. The inflate methods create the tree from R.layout.layout_touch_control and pass it
 * straight to bind. The root must be a LinearLayout, and it is kept both as rootView and as
 * touchControlLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutTouchControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as touchControlLayout.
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
  public final ImageView ivVideo;

  /**
   * Set from the root view itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout touchControlLayout;

  @NonNull
  public final TextView tvSmartTouchMusic;

  @NonNull
  public final TextView tvSmartTouchPhoto;

  @NonNull
  public final TextView tvSmartTouchPpt;

  @NonNull
  public final TextView tvSmartTouchRead;

  @NonNull
  public final TextView tvSmartTouchVideo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private LayoutTouchControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPpt, @NonNull ImageView ivRead,
      @NonNull ImageView ivVideo, @NonNull LinearLayout touchControlLayout,
      @NonNull TextView tvSmartTouchMusic, @NonNull TextView tvSmartTouchPhoto,
      @NonNull TextView tvSmartTouchPpt, @NonNull TextView tvSmartTouchRead,
      @NonNull TextView tvSmartTouchVideo) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivPhoto = ivPhoto;
    this.ivPpt = ivPpt;
    this.ivRead = ivRead;
    this.ivVideo = ivVideo;
    this.touchControlLayout = touchControlLayout;
    this.tvSmartTouchMusic = tvSmartTouchMusic;
    this.tvSmartTouchPhoto = tvSmartTouchPhoto;
    this.tvSmartTouchPpt = tvSmartTouchPpt;
    this.tvSmartTouchRead = tvSmartTouchRead;
    this.tvSmartTouchVideo = tvSmartTouchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The first absent id ends the search, so later ids are never checked in that call; a layout
   * missing both iv_ppt and tv_smart_touch_read reports only iv_ppt.
   */
  @NonNull
  public static LayoutTouchControlBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_music;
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

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Only reached once the five image views are found; a root of another type fails here with
      // ClassCastException.
      LinearLayout touchControlLayout = (LinearLayout) rootView;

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

      id = R.id.tv_smart_touch_video;
      TextView tvSmartTouchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchVideo == null) {
        break missingId;
      }

      return new LayoutTouchControlBinding((LinearLayout) rootView, ivMusic, ivPhoto, ivPpt, ivRead,
          ivVideo, touchControlLayout, tvSmartTouchMusic, tvSmartTouchPhoto, tvSmartTouchPpt,
          tvSmartTouchRead, tvSmartTouchVideo);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a name such as one ending in id/iv_music for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment; the returned root has no container-specific layout
   * params.
   */
  @NonNull
  public static LayoutTouchControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the new root; the optional addView
    // afterwards does the attaching, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_touch_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
