/*
 * Holds typed references to the views of the blood oxygen statistics screen: app bar, collapsing
 * toolbar, title texts, icons, tab bar and a ViewPager2. inflate builds the tree from
 * R.layout.activity_blood_oxygen_data_statistics, attaches it to a parent only on request, and
 * passes the root to bind. bind casts the root, then looks up eleven descendants by ID in a fixed
 * order. It throws at the first absent view with that ID's resource name, and otherwise builds the
 * instance. Every field is final and set once.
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

public final class ActivityBloodOxygenDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * activityMain is the same LinearLayout as rootView. bind casts the root once and passes it into
   * both constructor slots.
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
  public final TabLayout tabBloodOxygenBar;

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
  public final ViewPager2 vpBloodOxygenStatisticsContent;

  /**
   * Private so that only bind creates instances, after it has confirmed that every view exists.
   */
  private ActivityBloodOxygenDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivHistory, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull TabLayout tabBloodOxygenBar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDate,
      @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpBloodOxygenStatisticsContent) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.ivHistory = ivHistory;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tabBloodOxygenBar = tabBloodOxygenBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDate = tvDate;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.vpBloodOxygenStatisticsContent = vpBloodOxygenStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_data_statistics, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenDataStatisticsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path that follows it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.appbar;
      // findChildViewById searches descendants of rootView. Because the order is fixed, when
      // several views are absent only the first in this sequence is reported, for example appbar
      // ahead of iv_history.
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

      id = R.id.tab_blood_oxygen_bar;
      TabLayout tabBloodOxygenBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBloodOxygenBar == null) {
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

      id = R.id.vp_blood_oxygen_statistics_content;
      ViewPager2 vpBloodOxygenStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpBloodOxygenStatisticsContent == null) {
        break missingId;
      }

      // The root appears twice: once as the private root and once as activityMain.
      return new ActivityBloodOxygenDataStatisticsBinding((LinearLayout) rootView, root, appbar,
          ivHistory, ivRecord, ivTitleBack, tabBloodOxygenBar, toolbar, toolbarLayout, tvDate,
          tvExpandedTitle, tvTitle, vpBloodOxygenStatisticsContent);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its full name for
    // the message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
