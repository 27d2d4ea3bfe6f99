/*
 * Gives typed access to the views of the dialog_tips_insights layout: a LinearLayout root, a
 * ConstraintLayout, two plain Views and two TextViews. inflate builds the layout and hands its
 * root to bind. bind finds each view by ID and throws on the first missing one, naming it, so a
 * built instance never holds a null view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogTipsInsightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, and the lookup in bind casts to it, so changing the element type in
   * the layout needs this declaration changed too.
   */
  @NonNull
  public final ConstraintLayout cvInsightTitle;

  @NonNull
  public final View insightDialogView;

  /**
   * Shares its ID with a field of DialogTipsFallingAsleepBinding, but each binding searches only
   * its own root.
   */
  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvTitleInsight;

  @NonNull
  public final View viewClose;

  private DialogTipsInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvInsightTitle, @NonNull View insightDialogView,
      @NonNull TextView tvBreathingContext, @NonNull TextView tvTitleInsight,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.cvInsightTitle = cvInsightTitle;
    this.insightDialogView = insightDialogView;
    this.tvBreathingContext = tvBreathingContext;
    this.tvTitleInsight = tvTitleInsight;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The manual addView keeps the inflated root, not
    // parent, as the view given to bind, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_tips_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsInsightsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.cvInsightTitle;
      ConstraintLayout cvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvInsightTitle == null) {
        break missingId;
      }

      id = R.id.insightDialogView;
      View insightDialogView = ViewBindings.findChildViewById(rootView, id);
      if (insightDialogView == null) {
        break missingId;
      }

      id = R.id.tvBreathingContext;
      TextView tvBreathingContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingContext == null) {
        break missingId;
      }

      id = R.id.tvTitleInsight;
      TextView tvTitleInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInsight == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogTipsInsightsBinding((LinearLayout) rootView, cvInsightTitle, insightDialogView,
          tvBreathingContext, tvTitleInsight, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
