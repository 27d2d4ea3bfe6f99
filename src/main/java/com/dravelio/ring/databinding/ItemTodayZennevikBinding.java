/*
 * Inflates or wraps the item_today_zennevik layout and resolves its children into typed final
 * fields, failing fast when any is absent. bind checks eight ids in turn and takes the remaining
 * field, todayCardRecovery, straight from the root, which must therefore be a ConstraintLayout.
 * Callers obtain instances only through inflate or bind, since the constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * Binds item_today_zennevik: mood and type images, mood, diary and two tag texts, and a nested
 * LinearLayout; the root is a ConstraintLayout.
 */
public final class ItemTodayZennevikBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDailyMood;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView2;

  /**
   * Refers to the root, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout todayCardRecovery;

  @NonNull
  public final TextView tvDailyMood;

  /**
   * Bound from R.id.tv_daily_tag_diary, so the field name and the layout id differ; search the
   * layout for that id, not for the field name.
   */
  @NonNull
  public final TextView tvZenneVikDiary;

  @NonNull
  public final TextView tvDailyTags1;

  @NonNull
  public final TextView tvDailyTags2;

  private ItemTodayZennevikBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDailyMood, @NonNull ImageView ivTypeImg,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView2,
      @NonNull ConstraintLayout todayCardRecovery, @NonNull TextView tvDailyMood,
      @NonNull TextView tvZenneVikDiary, @NonNull TextView tvDailyTags1,
      @NonNull TextView tvDailyTags2) {
    this.rootView = rootView;
    this.ivDailyMood = ivDailyMood;
    this.ivTypeImg = ivTypeImg;
    this.linearLayout4 = linearLayout4;
    this.textView2 = textView2;
    this.todayCardRecovery = todayCardRecovery;
    this.tvDailyMood = tvDailyMood;
    this.tvZenneVikDiary = tvZenneVikDiary;
    this.tvDailyTags1 = tvDailyTags1;
    this.tvDailyTags2 = tvDailyTags2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayZennevikBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root is inflated detached and its layout attributes that need a parent are
    // not applied; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayZennevikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as root; passing true would return
    // parent instead, and bind would then receive parent, not this layout's root.
    View root = inflater.inflate(R.layout.item_today_zennevik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, such as a root inflated elsewhere, not only one made
   * by inflate.
   */
  @NonNull
  public static ItemTodayZennevikBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_daily_mood;
      ImageView ivDailyMood = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyMood == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not searched by id, so no check follows and it can
      // never be the one reported missing.
      ConstraintLayout todayCardRecovery = (ConstraintLayout) rootView;

      id = R.id.tv_daily_mood;
      TextView tvDailyMood = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMood == null) {
        break missingId;
      }

      id = R.id.tv_daily_tag_diary;
      TextView tvZenneVikDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvZenneVikDiary == null) {
        break missingId;
      }

      id = R.id.tv_daily_tags1;
      TextView tvDailyTags1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTags1 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tags2;
      TextView tvDailyTags2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTags2 == null) {
        break missingId;
      }

      return new ItemTodayZennevikBinding((ConstraintLayout) rootView, ivDailyMood, ivTypeImg,
          linearLayout4, textView2, todayCardRecovery, tvDailyMood, tvZenneVikDiary, tvDailyTags1,
          tvDailyTags2);
    }
    // Example: if iv_daily_mood and textView2 are both missing, the first check breaks out with id
    // equal to R.id.iv_daily_mood, so only iv_daily_mood appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
