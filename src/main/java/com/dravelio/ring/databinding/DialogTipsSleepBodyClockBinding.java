/*
 * Gives typed access to the dialog_tips_sleep_body_clock layout: a FrameLayout root, a title text,
 * two numbered description texts, each paired with a title text, and a close view. inflate builds
 * the tree from that layout and hands its root to bind. bind resolves the six children by id in a
 * fixed order and creates the binding only when all of them exist. Callers then reach the children
 * through the public final fields and the root through getRoot.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogTipsSleepBodyClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final TextView tvTvDescription1Title;

  @NonNull
  public final TextView tvTvDescription2;

  @NonNull
  public final TextView tvTvDescription2Title;

  @NonNull
  public final View viewClose;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogTipsSleepBodyClockBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull TextView tvTvDescription1Title,
      @NonNull TextView tvTvDescription2, @NonNull TextView tvTvDescription2Title,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.tvTvDescription1Title = tvTvDescription1Title;
    this.tvTvDescription2 = tvTvDescription2;
    this.tvTvDescription2Title = tvTvDescription2Title;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and the root is
    // not attached; the caller must add it to whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while the false flag
    // keeps it detached until the check below.
    View root = inflater.inflate(R.layout.dialog_tips_sleep_body_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, and a null result leaves this block at once.
    // The order is title, description 1, its title, description 2, its title, then view_close, so
    // when several are missing only the first in that order is reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1;
      TextView tvTvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1_title;
      TextView tvTvDescription1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2;
      TextView tvTvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2_title;
      TextView tvTvDescription2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2Title == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given a view other than this layout's root.
      return new DialogTipsSleepBodyClockBinding((FrameLayout) rootView, tvTitle,
          tvTvDescription1, tvTvDescription1Title, tvTvDescription2, tvTvDescription2Title,
          viewClose);
    }
    // id names the failed lookup, so the exception text ends with that view's resource name, such
    // as one ending in id/tv_tv_description_2_title when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
