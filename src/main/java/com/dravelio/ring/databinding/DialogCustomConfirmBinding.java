/*
 * Holds the four TextViews of one inflated dialog_custom_confirm tree. Both inflate overloads
 * inflate detached, add the root to the parent only when asked, and pass it to bind. bind resolves
 * cancel, content, OK and title in that order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravelio.ring.R;

/**
 * Binds dialog_custom_confirm: title, content and the cancel and OK buttons.
 */
public final class DialogCustomConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four views are final and non-null, each set once by the private constructor.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the addView below attaches
    // it when requested.
    View root = inflater.inflate(R.layout.dialog_custom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomConfirmBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // findChildViewById searches below the root and returns null when no descendant has the id.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // If tv_ok and tv_title are both absent, the break at tv_ok leaves id on tv_ok, so only that
      // name reaches the message.
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomConfirmBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
