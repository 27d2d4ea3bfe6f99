/*
 * Declares the activity_profile binding as a ViewDataBinding subclass that stores four view
 * references and creates instances through the data binding library. Every inflate and bind
 * overload funnels into inflateInternal or bind with R.layout.activity_profile. Each one uses the
 * default component when the caller gives none.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;

/**
 * Data-binding base class for activity_profile. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final Button btnDone;

  /**
   * The profile list; this binding holds the reference but sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvProfile;

  @NonNull
  public final TextView tvRecommendStepLength;

  /**
   * Protected, so instances are built by a subclass that passes the views it already resolved.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, Button btnDone, RecyclerView rcvProfile,
      TextView tvRecommendStepLength) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnDone = btnDone;
    this.rcvProfile = rcvProfile;
    this.tvRecommendStepLength = tvRecommendStepLength;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload, keeping the caller's
    // attachment choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.activity_profile so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the two-argument overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Forwards with the default component to the overload that checks the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
