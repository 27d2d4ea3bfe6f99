/*
 * Gives typed access to the dialog_tips_sleep_quality layout: a FrameLayout root, a title text,
 * four numbered description texts, each paired with its own title text, and a close view. The
 * inflate overloads build the tree from that layout, optionally add it to a parent, and call bind.
 * bind resolves all ten children by id in a fixed order and creates the binding only when every
 * lookup succeeds. Afterwards the fields are final, so an instance always points at the same views
 * it was built with.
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

import com.dravelio.ring.R;

public final class DialogTipsSleepQualityBinding implements ViewBinding {
  /**
   * Private; callers reach this FrameLayout through getRoot, which returns exactly the view bind
   * was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four descriptions pair by number with the ...Title fields below, and bind looks up each
   * description just before its own title.
   */
  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final TextView tvTvDescription1Title;

  @NonNull
  public final TextView tvTvDescription2;

  @NonNull
  public final TextView tvTvDescription2Title;

  @NonNull
  public final TextView tvTvDescription3;

  @NonNull
  public final TextView tvTvDescription3Title;

  @NonNull
  public final TextView tvTvDescription4;

  @NonNull
  public final TextView tvTvDescription4Title;

  @NonNull
  public final View viewClose;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all ten
   * lookups have returned non-null views.
   */
  private DialogTipsSleepQualityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull TextView tvTvDescription1Title,
      @NonNull TextView tvTvDescription2, @NonNull TextView tvTvDescription2Title,
      @NonNull TextView tvTvDescription3, @NonNull TextView tvTvDescription3Title,
      @NonNull TextView tvTvDescription4, @NonNull TextView tvTvDescription4Title,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.tvTvDescription1Title = tvTvDescription1Title;
    this.tvTvDescription2 = tvTvDescription2;
    this.tvTvDescription2Title = tvTvDescription2Title;
    this.tvTvDescription3 = tvTvDescription3;
    this.tvTvDescription3Title = tvTvDescription3Title;
    this.tvTvDescription4 = tvTvDescription4;
    this.tvTvDescription4Title = tvTvDescription4Title;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the XML are not applied
    // and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsSleepQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; with false here the root stays detached
    // until the attachToParent check.
    View root = inflater.inflate(R.layout.dialog_tips_sleep_quality, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsSleepQualityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id in id before searching and leaves this block on the first null
    // result. The order is title, then description 1 and its title through description 4 and its
    // title, then view_close. For example, with tv_tv_description_3 and view_close both missing,
    // the break happens at the seventh lookup, so only tv_tv_description_3 is reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1;
      TextView tvTvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1_title;
      TextView tvTvDescription1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2;
      TextView tvTvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2_title;
      TextView tvTvDescription2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_3;
      TextView tvTvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_3_title;
      TextView tvTvDescription3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription3Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_4;
      TextView tvTvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription4 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_4_title;
      TextView tvTvDescription4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription4Title == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given a view that is not this layout's root.
      return new DialogTipsSleepQualityBinding((FrameLayout) rootView, tvTitle, tvTvDescription1,
          tvTvDescription1Title, tvTvDescription2, tvTvDescription2Title, tvTvDescription3,
          tvTvDescription3Title, tvTvDescription4, tvTvDescription4Title, viewClose);
    }
    // getResourceName turns the failed id into its full resource name, so the exception text ends
    // with an entry such as id/tv_tv_description_4_title when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
