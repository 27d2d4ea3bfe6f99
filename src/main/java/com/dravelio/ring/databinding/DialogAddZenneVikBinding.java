/*
 * Wraps an inflated dialog_add_daily_tag layout with direct references to its tag EditText and the
 * cancel and confirm TextViews. Inflation is always detached; the root is added to the parent only
 * on request and is then passed to bind. bind looks up the three ids in order and either builds
 * the binding or throws a NullPointerException that names the first id it failed to find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * View binding for dialog_add_daily_tag: the new tag text field with cancel and confirm actions.
 */
public final class DialogAddZenneVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDailyAddTag;

  @NonNull
  public final TextView tvAddTagCancel;

  @NonNull
  public final TextView tvAddTagConfirm;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private DialogAddZenneVikBinding(@NonNull LinearLayout rootView, @NonNull EditText etDailyAddTag,
      @NonNull TextView tvAddTagCancel, @NonNull TextView tvAddTagConfirm) {
    this.rootView = rootView;
    this.etDailyAddTag = etDailyAddTag;
    this.tvAddTagCancel = tvAddTagCancel;
    this.tvAddTagConfirm = tvAddTagConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddZenneVikBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddZenneVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_daily_tag, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddZenneVikBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_daily_add_tag;
      EditText etDailyAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etDailyAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_cancel;
      TextView tvAddTagCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_confirm;
      TextView tvAddTagConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogAddZenneVikBinding((LinearLayout) rootView, etDailyAddTag, tvAddTagCancel,
          tvAddTagConfirm);
    }
    // getResourceName gives the full resource name, ending in id/tv_add_tag_cancel when the cancel
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
