/*
 * Gives typed access to the views of the activity_hrv_data_statistics layout. Its LinearLayout
 * root holds a collapsing toolbar area, title, expanded title and date texts, back, history and
 * record icons, a tab bar and a ViewPager2. Both inflate overloads end in bind. bind resolves
 * eleven child views by ID in a fixed order and either builds a binding whose fields are all
 * non-null or throws a NullPointerException naming the first ID it could not find. The root is
 * reachable both through getRoot() and as activityMain.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.R;

public final class ActivityHrvDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, taken by a cast in bind, not to a separate child.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TabLayout tabHrvBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpHrvStatisticsContent;

  /**
   * Only bind calls this, and only once all eleven lookups have returned views.
   */
  private ActivityHrvDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivHistory, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull TabLayout tabHrvBar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDate,
      @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpHrvStatisticsContent) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.ivHistory = ivHistory;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tabHrvBar = tabHrvBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDate = tvDate;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.vpHrvStatisticsContent = vpHrvStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only shapes layout parameters, and addView
    // does the attaching, so parent must be non-null if attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hrv_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID it is about to search into id. A null result breaks out of the
    // labelled block, and the code after it reports that ID.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup
      // runs.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookups stop at the first null. If both tab_hrv_bar and vp_hrv_statistics_content are
      // missing, only tab_hrv_bar is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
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

      id = R.id.tab_hrv_bar;
      TabLayout tabHrvBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHrvBar == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.vp_hrv_statistics_content;
      ViewPager2 vpHrvStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHrvStatisticsContent == null) {
        break missingId;
      }

      return new ActivityHrvDataStatisticsBinding((LinearLayout) rootView, activityMain, appbar,
          ivHistory, ivRecord, ivTitleBack, tabHrvBar, toolbar, toolbarLayout, tvDate,
          tvExpandedTitle, tvTitle, vpHrvStatisticsContent);
    }
    // getResourceName yields the package:type/name form, so a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
