/*
 * Wraps the user app-bar layout, whose root is an AppBarLayout, and exposes its toolbar, title and
 * icon views as fields. bind casts the root first and then resolves six child ids in order,
 * throwing on the first one that is absent. The inflate overloads load R.layout.layout_user_appbar
 * and pass the result to bind. The root is stored both as rootView and as appbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravelio.ring.R;

public final class LayoutUserAppbarBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as appbar.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after all six child lookups have returned views.
   */
  private LayoutUserAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llTitleContainer, @NonNull Toolbar toolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.llTitleContainer = llTitleContainer;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast runs before any lookup, so a root that is not an AppBarLayout fails with
   * ClassCastException even when every child id is present. After that cast, the first missing id
   * among the six is the one reported.
   */
  @NonNull
  public static LayoutUserAppbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // appbar is the root itself, not a child found by id.
      AppBarLayout appbar = (AppBarLayout) rootView;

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

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUserAppbarBinding((AppBarLayout) rootView, appbar, ivRecord, ivTitleBack,
          llTitleContainer, toolbar, tvEdit, tvTitle);
    }
    // Builds the message from the resource name of the id that failed, such as one ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and does not attach the app bar anywhere.
   */
  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the returned view is the app bar itself; the manual addView then
    // attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
