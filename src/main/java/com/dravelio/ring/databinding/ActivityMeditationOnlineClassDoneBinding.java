/*
 * Holds typed references to the views of the meditation online class done layout. The inflate
 * overloads build the tree from R.layout.activity_meditation_online_class_done and pass its root
 * to bind. bind uses the root itself as ivBg, looks up the four remaining children by ID and hands
 * them to the private constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityMeditationOnlineClassDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the root view here rather than finding it by ID, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout ivBg;

  @NonNull
  public final ImageView ivTitleBackOnlineDone;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvShortTimeTips;

  private ActivityMeditationOnlineClassDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivBg, @NonNull ImageView ivTitleBackOnlineDone,
      @NonNull TextView tvAgain, @NonNull TextView tvCourse, @NonNull TextView tvDone,
      @NonNull TextView tvShortTimeTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTitleBackOnlineDone = ivTitleBackOnlineDone;
    this.tvAgain = tvAgain;
    this.tvCourse = tvCourse;
    this.tvDone = tvDone;
    this.tvShortTimeTips = tvShortTimeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching, if asked, is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meditation_online_class_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationOnlineClassDoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the missing view's ID, skipping the return. If
    // the first failure is at tvAgain, for instance, tvCourse, tvDone and tvShortTimeTips are
    // never checked.
    missingId: {
      // This cast throws ClassCastException if the layout root is not a RelativeLayout, before any
      // lookup runs.
      RelativeLayout ivBg = (RelativeLayout) rootView;

      id = R.id.ivTitleBackOnlineDone;
      ImageView ivTitleBackOnlineDone = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBackOnlineDone == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvShortTimeTips;
      TextView tvShortTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTimeTips == null) {
        break missingId;
      }

      return new ActivityMeditationOnlineClassDoneBinding((RelativeLayout) rootView, ivBg,
          ivTitleBackOnlineDone, tvAgain, tvCourse, tvDone, tvShortTimeTips);
    }
    // Turns the numeric ID into its full resource name, the package-qualified id entry such as
    // tvDone, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
