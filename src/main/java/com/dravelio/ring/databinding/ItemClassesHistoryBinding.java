/*
 * Binds the item_classes_history layout. The inflate overloads build the tree from the layout
 * resource, then bind finds twelve required children by id in declaration order and throws a
 * NullPointerException naming the first one that is absent. rlTrainingRecords is not looked up; it
 * is the root itself. Instances exist only through bind, so every public field is non-null on any
 * returned binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemClassesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the snake-case id bottom_border, not under the field's camel-case name.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final CardView cdOnlineHistroy;

  @NonNull
  public final CardView cdWhiteHistory;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivWhiteBackgroundHistory;

  @NonNull
  public final ImageView ivWhiteNoiseCover;

  @NonNull
  public final LinearLayout llItemMeditationHistory;

  /**
   * The root LinearLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rlTrainingRecords;

  /**
   * Found under the snake-case id top_border.
   */
  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one. bind calls it only after every lookup has
   * returned non-null.
   */
  private ItemClassesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBorder, @NonNull CardView cdOnlineHistroy,
      @NonNull CardView cdWhiteHistory, @NonNull ImageView ivContinue, @NonNull ImageView ivCover,
      @NonNull ImageView ivWhiteBackgroundHistory, @NonNull ImageView ivWhiteNoiseCover,
      @NonNull LinearLayout llItemMeditationHistory, @NonNull LinearLayout rlTrainingRecords,
      @NonNull View topBorder, @NonNull TextView tvClock, @NonNull TextView tvIntroduce,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.cdOnlineHistroy = cdOnlineHistroy;
    this.cdWhiteHistory = cdWhiteHistory;
    this.ivContinue = ivContinue;
    this.ivCover = ivCover;
    this.ivWhiteBackgroundHistory = ivWhiteBackgroundHistory;
    this.ivWhiteNoiseCover = ivWhiteNoiseCover;
    this.llItemMeditationHistory = llItemMeditationHistory;
    this.rlTrainingRecords = rlTrainingRecords;
    this.topBorder = topBorder;
    this.tvClock = tvClock;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand afterwards, so the
    // returned binding always wraps the item's own root.
    View root = inflater.inflate(R.layout.item_classes_history, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassesHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Trace: if the layout lacks ivCover, the first four lookups succeed, id is left holding
    // R.id.ivCover, and the break jumps to the throw below. The message then reads "Missing
    // required view with ID: <package>:id/ivCover".
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.cdOnlineHistroy;
      CardView cdOnlineHistroy = ViewBindings.findChildViewById(rootView, id);
      if (cdOnlineHistroy == null) {
        break missingId;
      }

      id = R.id.cdWhiteHistory;
      CardView cdWhiteHistory = ViewBindings.findChildViewById(rootView, id);
      if (cdWhiteHistory == null) {
        break missingId;
      }

      id = R.id.ivContinue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivWhiteBackgroundHistory;
      ImageView ivWhiteBackgroundHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBackgroundHistory == null) {
        break missingId;
      }

      id = R.id.ivWhiteNoiseCover;
      ImageView ivWhiteNoiseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteNoiseCover == null) {
        break missingId;
      }

      id = R.id.llItemMeditationHistory;
      LinearLayout llItemMeditationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llItemMeditationHistory == null) {
        break missingId;
      }

      // This sits between lookups but changes no id. A root of the wrong type throws
      // ClassCastException, not the missing-id exception.
      LinearLayout rlTrainingRecords = (LinearLayout) rootView;

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once inside rlTrainingRecords.
      return new ItemClassesHistoryBinding((LinearLayout) rootView, bottomBorder, cdOnlineHistroy,
          cdWhiteHistory, ivContinue, ivCover, ivWhiteBackgroundHistory, ivWhiteNoiseCover,
          llItemMeditationHistory, rlTrainingRecords, topBorder, tvClock, tvIntroduce, tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form of the id reached when the lookup
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
