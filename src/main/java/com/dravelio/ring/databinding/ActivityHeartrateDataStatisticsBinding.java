/*
 * Gives typed access to the views of the activity_heartrate_data_statistics layout. Its
 * LinearLayout root holds a collapsing app bar with a toolbar, title and date texts, back, history
 * and record icons, a tab bar and a ViewPager2 for content pages. The inflate overloads create the
 * tree and pass it to bind. bind resolves twelve child views by ID and either returns a binding
 * with every field non-null or throws a NullPointerException naming the first missing ID. The root
 * is exposed twice, through getRoot() and as activityMain.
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

public final class ActivityHeartrateDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by a lookup.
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
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TabLayout tabHeartRateBar;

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
  public final ViewPager2 vpHeartRateStatisticsContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityHeartrateDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivHistory, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llTitleContainer, @NonNull TabLayout tabHeartRateBar,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvDate, @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpHeartRateStatisticsContent) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.ivHistory = ivHistory;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.llTitleContainer = llTitleContainer;
    this.tabHeartRateBar = tabHeartRateBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDate = tvDate;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.vpHeartRateStatisticsContent = vpHeartRateStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout parameters and left
   * unattached.
   */
  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView follows, so the parent only supplies layout
    // parameters during inflation and attaching depends on attachToParent. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_heartrate_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces nested ifs. Each lookup first stores its ID in id, and any null
    // result breaks out to the code after the block, where id names the absent view.
    missingId: {
      // The cast throws ClassCastException before any lookup runs if the root is not a
      // LinearLayout.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookup order matters only for the error. If both iv_history and tv_date are missing,
      // iv_history is reported because it is checked first.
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

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tab_heart_rate_bar;
      TabLayout tabHeartRateBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHeartRateBar == null) {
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

      id = R.id.vp_heart_rate_statistics_content;
      ViewPager2 vpHeartRateStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHeartRateStatisticsContent == null) {
        break missingId;
      }

      return new ActivityHeartrateDataStatisticsBinding((LinearLayout) rootView, activityMain,
          appbar, ivHistory, ivRecord, ivTitleBack, llTitleContainer, tabHeartRateBar, toolbar,
          toolbarLayout, tvDate, tvExpandedTitle, tvTitle, vpHeartRateStatisticsContent);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
