/*
 * Declares the views a binding for fragment_daily_tag_detail exposes, plus the static entry points
 * that create one. Callers either inflate the layout, optionally into a parent, or bind a view
 * already inflated from it. Both routes go through ViewDataBinding, which picks the implementation
 * class for the layout id and passes the mapped views up to the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The overloads taking a plain
 * Object component are deprecated. There are thirteen views in all: five ZenneVikFlowLayout rows,
 * a slider, an edit box, an image, a linear layout and four text views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.health.zennevik.ZenneVikFlowLayout;
import com.litao.slider.NiftySlider;

/**
 * Data-binding base class for fragment_daily_tag_detail. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class FragmentZenneVikDetailBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding reads the view directly instead of looking it up
   * by id each time.
   */
  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeEat;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeEntertainment;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeExercise;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeFeelings;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeSymptoms;

  @NonNull
  public final EditText etDailyUserDairy;

  @NonNull
  public final ImageView ivDailyMood;

  @NonNull
  public final LinearLayout llMoodGrade;

  @NonNull
  public final NiftySlider moodSlider;

  @NonNull
  public final TextView tvDailyMood;

  @NonNull
  public final TextView tvMoodTitle;

  @NonNull
  public final TextView tvZenneVikInfo;

  @NonNull
  public final TextView zenneVikAddDone;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the implementation passes
   * 0. Each view is stored from the parameter of the same name, so a subclass must pass views in
   * exactly this order.
   */
  protected FragmentZenneVikDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZenneVikFlowLayout dailyTagsTypeEat,
      ZenneVikFlowLayout dailyTagsTypeEntertainment, ZenneVikFlowLayout dailyTagsTypeExercise,
      ZenneVikFlowLayout dailyTagsTypeFeelings, ZenneVikFlowLayout dailyTagsTypeSymptoms,
      EditText etDailyUserDairy, ImageView ivDailyMood, LinearLayout llMoodGrade,
      NiftySlider moodSlider, TextView tvDailyMood, TextView tvMoodTitle, TextView tvZenneVikInfo,
      TextView zenneVikAddDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyTagsTypeEat = dailyTagsTypeEat;
    this.dailyTagsTypeEntertainment = dailyTagsTypeEntertainment;
    this.dailyTagsTypeExercise = dailyTagsTypeExercise;
    this.dailyTagsTypeFeelings = dailyTagsTypeFeelings;
    this.dailyTagsTypeSymptoms = dailyTagsTypeSymptoms;
    this.etDailyUserDairy = etDailyUserDairy;
    this.ivDailyMood = ivDailyMood;
    this.llMoodGrade = llMoodGrade;
    this.moodSlider = moodSlider;
    this.tvDailyMood = tvDailyMood;
    this.tvMoodTitle = tvMoodTitle;
    this.tvZenneVikInfo = tvZenneVikInfo;
    this.zenneVikAddDone = zenneVikAddDone;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component instead of building the
    // binding here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_daily_tag_detail so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentZenneVikDetailBinding>inflateInternal(inflater, R.layout.fragment_daily_tag_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentZenneVikDetailBinding>inflateInternal(inflater, R.layout.fragment_daily_tag_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentZenneVikDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZenneVikDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_daily_tag_detail.
    return (FragmentZenneVikDetailBinding)bind(component, view, R.layout.fragment_daily_tag_detail);
  }
}
