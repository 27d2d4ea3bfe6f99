/*
 * Binds an inflated zenne_vik_appbar tree whose root is an AppBarLayout. It exposes four image
 * views and two text views as public final fields. inflate passes through to bind. bind looks up
 * each child by id in alphabetical order of the id names and builds the binding only when all six
 * are found. getRoot returns the root typed as AppBarLayout, not as a plain View.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for zenne_vik_appbar: back, record and the previous/next date controls around the
 * current date.
 */
public final class ZenneVikAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * ivDateAfter and ivDateBefore are separate views on either side of tvDateNow, and each one
   * needs its own click handling.
   */
  @NonNull
  public final ImageView ivDateAfter;

  @NonNull
  public final ImageView ivDateBefore;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvDateNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four ImageView parameters share a type, so passing them out of order compiles but wires
   * the wrong controls. Keep the declared order.
   */
  private ZenneVikAppbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivDateAfter,
      @NonNull ImageView ivDateBefore, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull TextView tvDateNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDateAfter = ivDateAfter;
    this.ivDateBefore = ivDateBefore;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tvDateNow = tvDateNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenneVikAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the app bar is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenneVikAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zenne_vik_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenneVikAppbarBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so iv_date_after is checked before
      // iv_date_before.
      id = R.id.iv_date_after;
      ImageView ivDateAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivDateAfter == null) {
        break missingId;
      }

      id = R.id.iv_date_before;
      ImageView ivDateBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBefore == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_date_now;
      TextView tvDateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to AppBarLayout throws ClassCastException if the inflated root has another type.
      // It runs only after all six lookups succeed.
      return new ZenneVikAppbarBinding((AppBarLayout) rootView, ivDateAfter, ivDateBefore, ivRecord,
          ivTitleBack, tvDateNow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_record and tv_title are both missing, the message names iv_record,
    // because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
