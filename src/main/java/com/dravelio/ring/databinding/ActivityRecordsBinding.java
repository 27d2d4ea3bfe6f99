/*
 * Holds typed references to the views of activity_records: a toolbar include, a Lottie animation,
 * an empty-state container, the records RecyclerView and a StickyHeaderLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required view by id
 * in a fixed order and builds the binding only when all of them are found. Callers read the public
 * final fields after one of these static factories returns, and the fields are not changed
 * afterwards.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.dravelio.ring.R;

/**
 * View binding for activity_records, the measurement records list shared by the heart rate, HRV,
 * stress, blood oxygen, blood pressure, skin temperature and workout record screens.
 */
public final class ActivityRecordsBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding of the included toolbar, made by LayoutAppToolbarBinding.bind from the bar
   * view.
   */
  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final LottieAnimationView ivAnima;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvRecords;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  private ActivityRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar, @NonNull LottieAnimationView ivAnima,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcvRecords,
      @NonNull StickyHeaderLayout stickyLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivAnima = ivAnima;
    this.llEmpty = llEmpty;
    this.rcvRecords = rcvRecords;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is
    // attached by hand below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches rootView's children for the id and returns null when it is
      // absent, which sends control to the error below.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the remaining lookups
      // run.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.iv_anima;
      LottieAnimationView ivAnima = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_records;
      RecyclerView rcvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecords == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRecordsBinding((LinearLayout) rootView, binding_bar, ivAnima, llEmpty,
          rcvRecords, stickyLayout);
    }
    // For example, if ll_empty is absent, id still holds R.id.ll_empty, so the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
