/*
 * Binds a layout that has no child views with ids, only a FrameLayout root. bind therefore does no
 * lookups: it checks for null, casts the root and stores it twice, as the private root and as
 * flRecoveryHistoryCard.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;

public final class LayoutRecoveryHistoryCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as the private root.
   */
  @NonNull
  public final FrameLayout flRecoveryHistoryCard;

  private LayoutRecoveryHistoryCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecoveryHistoryCard) {
    this.rootView = rootView;
    this.flRecoveryHistoryCard = flRecoveryHistoryCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoveryHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoveryHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recovery_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoveryHistoryCardBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and yield a binding whose fields are null,
    // since no lookup exists here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException; no view ids are
    // involved.
    FrameLayout flRecoveryHistoryCard = (FrameLayout) rootView;

    return new LayoutRecoveryHistoryCardBinding((FrameLayout) rootView,
        flRecoveryHistoryCard);
  }
}
