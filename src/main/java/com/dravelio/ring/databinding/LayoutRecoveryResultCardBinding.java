/*
 * Binds the recovery result card layout to typed fields: the FrameLayout root, a
 * CirclesProgressChart, a ScrollViewWithMaxHeight and five TextViews. The seven child views are
 * found under the root by id. The inflate overloads build the layout and defer to bind, which
 * either returns a binding whose fields are all non-null or throws a NullPointerException for the
 * first absent id. Callers use getRoot to place the card and the public fields to fill it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.R;
import com.dravelio.ring.health.recovery.ScrollViewWithMaxHeight;

public final class LayoutRecoveryResultCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root view itself; bind never searches for it.
   */
  @NonNull
  public final FrameLayout flRecoveryResultCard;

  /**
   * The layout must declare this exact class or a subclass at this id. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CirclesProgressChart recoveryResultProgressChart;

  @NonNull
  public final ScrollViewWithMaxHeight svRecoveryResultDesc;

  @NonNull
  public final TextView tvRecoveryResultAiInfo;

  @NonNull
  public final TextView tvRecoveryResultDesc;

  @NonNull
  public final TextView tvRecoveryResultScore;

  @NonNull
  public final TextView tvRecoveryResultTitle;

  @NonNull
  public final TextView tvRecoveryResultValue;

  private LayoutRecoveryResultCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecoveryResultCard,
      @NonNull CirclesProgressChart recoveryResultProgressChart,
      @NonNull ScrollViewWithMaxHeight svRecoveryResultDesc,
      @NonNull TextView tvRecoveryResultAiInfo, @NonNull TextView tvRecoveryResultDesc,
      @NonNull TextView tvRecoveryResultScore, @NonNull TextView tvRecoveryResultTitle,
      @NonNull TextView tvRecoveryResultValue) {
    this.rootView = rootView;
    this.flRecoveryResultCard = flRecoveryResultCard;
    this.recoveryResultProgressChart = recoveryResultProgressChart;
    this.svRecoveryResultDesc = svRecoveryResultDesc;
    this.tvRecoveryResultAiInfo = tvRecoveryResultAiInfo;
    this.tvRecoveryResultDesc = tvRecoveryResultDesc;
    this.tvRecoveryResultScore = tvRecoveryResultScore;
    this.tvRecoveryResultTitle = tvRecoveryResultTitle;
    this.tvRecoveryResultValue = tvRecoveryResultValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoveryResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoveryResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. Attaching happens below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recovery_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoveryResultCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw after it, with id left at the failed
    // lookup's id.
    missingId: {
      // The cast comes first, so a non-FrameLayout root throws ClassCastException before any child
      // is checked.
      FrameLayout flRecoveryResultCard = (FrameLayout) rootView;

      id = R.id.recoveryResultProgressChart;
      // Returns null when no view under the root has this id, which sends control to the throw.
      CirclesProgressChart recoveryResultProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (recoveryResultProgressChart == null) {
        break missingId;
      }

      id = R.id.svRecoveryResultDesc;
      ScrollViewWithMaxHeight svRecoveryResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (svRecoveryResultDesc == null) {
        break missingId;
      }

      id = R.id.tvRecoveryResultAiInfo;
      TextView tvRecoveryResultAiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryResultAiInfo == null) {
        break missingId;
      }

      id = R.id.tvRecoveryResultDesc;
      TextView tvRecoveryResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryResultDesc == null) {
        break missingId;
      }

      id = R.id.tvRecoveryResultScore;
      TextView tvRecoveryResultScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryResultScore == null) {
        break missingId;
      }

      id = R.id.tvRecoveryResultTitle;
      TextView tvRecoveryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryResultTitle == null) {
        break missingId;
      }

      id = R.id.tvRecoveryResultValue;
      TextView tvRecoveryResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryResultValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new LayoutRecoveryResultCardBinding((FrameLayout) rootView, flRecoveryResultCard,
          recoveryResultProgressChart, svRecoveryResultDesc, tvRecoveryResultAiInfo,
          tvRecoveryResultDesc, tvRecoveryResultScore, tvRecoveryResultTitle,
          tvRecoveryResultValue);
    }
    // Example: if svRecoveryResultDesc is missing, the chart lookup passes and id is
    // R.id.svRecoveryResultDesc. The exception text is then the fixed prefix followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
