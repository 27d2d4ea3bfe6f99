/*
 * Binds a second app bar layout, R.layout.layout_appbar_recovery_d, to typed fields: an
 * AppBarLayout root with a CollapsingToolbarLayout, a Toolbar, three image views and four text
 * views. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind
 * checks nine children in a fixed order and throws NullPointerException naming the first one
 * absent, so any returned binding has every field set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravelio.ring.R;

public final class LayoutAppbarRecoveryDBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Alias of rootView: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Takes eleven views for eleven fields. Many share a type, so only the argument order in bind
   * keeps each view on its own field.
   */
  private LayoutAppbarRecoveryDBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivCalender, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvEdit, @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivCalender = ivCalender;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvEdit = tvEdit;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarRecoveryDBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarRecoveryDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the AppBarLayout root. The manual addView that
    // follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_appbar_recovery_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarRecoveryDBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the labeled lookups, so a wrong root type throws ClassCastException,
      // not the missing-view NullPointerException.
      AppBarLayout appbar = (AppBarLayout) rootView;

      // Nine lookups run in this order, each one resetting id first. For example, if only
      // tv_title_date is missing, the eight earlier checks pass and tv_title_date's name is the
      // one thrown.
      id = R.id.iv_calender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_expanded_title;
      TextView tvExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so appbar and rootView are one object.
      return new LayoutAppbarRecoveryDBinding((AppBarLayout) rootView, appbar, ivCalender, ivRecord,
          ivTitleBack, toolbar, toolbarLayout, tvEdit, tvExpandedTitle, tvTitle, tvTitleDate);
    }
    // Reached only by break. getResourceName renders id as package:type/name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
