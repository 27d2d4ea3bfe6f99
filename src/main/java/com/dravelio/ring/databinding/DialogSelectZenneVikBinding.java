/*
 * Binds the dialog_select_daily_tag layout into a holder of its FrameLayout root and five public
 * fields. inflate builds the tree and passes its root to bind. bind looks up four children by id
 * in a fixed order. flSelectDaily is not looked up but cast from the root itself, so it and
 * getRoot refer to the same object. The first absent id stops bind with a NullPointerException
 * that names it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.health.zennevik.ZenneVikFlowLayout;

public final class DialogSelectZenneVikBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSelectDone;

  @NonNull
  public final ZenneVikFlowLayout dailyTags;

  /**
   * Same object as rootView, because bind casts the root into this field rather than searching for
   * an id.
   */
  @NonNull
  public final FrameLayout flSelectDaily;

  @NonNull
  public final LinearLayout llSelectTag;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectZenneVikBinding(@NonNull FrameLayout rootView, @NonNull Button btSelectDone,
      @NonNull ZenneVikFlowLayout dailyTags, @NonNull FrameLayout flSelectDaily,
      @NonNull LinearLayout llSelectTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSelectDone = btSelectDone;
    this.dailyTags = dailyTags;
    this.flSelectDaily = flSelectDaily;
    this.llSelectTag = llSelectTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectZenneVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectZenneVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is dialog_select_daily_tag, so every id that bind looks up must
    // exist in that file.
    View root = inflater.inflate(R.layout.dialog_select_daily_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectZenneVikBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break exits this block past the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.bt_select_done;
      Button btSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDone == null) {
        break missingId;
      }

      id = R.id.dailyTags;
      // This id must belong to a ZenneVikFlowLayout, or the implicit cast throws
      // ClassCastException.
      ZenneVikFlowLayout dailyTags = ViewBindings.findChildViewById(rootView, id);
      if (dailyTags == null) {
        break missingId;
      }

      // No id is recorded for this step because no search happens. A root that is not a
      // FrameLayout throws ClassCastException, reached only after bt_select_done and dailyTags
      // were found.
      FrameLayout flSelectDaily = (FrameLayout) rootView;

      id = R.id.ll_select_tag;
      LinearLayout llSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and flSelectDaily are passed as the same object. Argument order must match the
      // constructor's parameter order.
      return new DialogSelectZenneVikBinding((FrameLayout) rootView, btSelectDone, dailyTags,
          flSelectDaily, llSelectTag, tvTitle);
    }
    // If only tv_title is absent, the three earlier lookups pass and the message names tv_title,
    // since id was last set to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
