/*
 * Wraps the loading-progress layout's view tree so callers reach its ImageView and SeekBar through
 * typed final fields instead of repeated lookups. Both inflate overloads create the tree and hand
 * it to bind, which finds each child by ID and builds the binding. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ViewLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBarBg;

  @NonNull
  public final SeekBar todaySynchronizeSeekbar;

  private ViewLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBarBg, @NonNull SeekBar todaySynchronizeSeekbar) {
    this.rootView = rootView;
    this.imgBarBg = imgBarBg;
    this.todaySynchronizeSeekbar = todaySynchronizeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's type supply layout params for the
    // root while inflate still returns the root itself. The separate addView then attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the exception names the first missing view. For example, if the background image is found
    // but the seekbar is absent, the message is built from today_synchronize_seekbar.
    missingId: {
      id = R.id.img_bar_bg;
      ImageView imgBarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBarBg == null) {
        break missingId;
      }

      id = R.id.today_synchronize_seekbar;
      SeekBar todaySynchronizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (todaySynchronizeSeekbar == null) {
        break missingId;
      }

      return new ViewLoadingProgressBinding((ConstraintLayout) rootView, imgBarBg,
          todaySynchronizeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
