/*
 * Gives typed access to the sixteen named views of the dialog_tips_falling_asleep layout, whose
 * root is a LinearLayout. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each view by ID in field order, stops at the first one not found, and throws with that
 * ID's resource name. The binding is built only when all sixteen lookups succeed, so every public
 * field is non-null for the life of the object and callers can use the fields without null checks.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.CardViewAnyRadius;

public final class DialogTipsFallingAsleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardViewAnyRadius, so the view with this ID must be that class or a subclass, or bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final CardViewAnyRadius cvdFallingTips;

  @NonNull
  public final TextView exhaleContext;

  /**
   * Declared as a CardView, so the view behind R.id.ivPostscript must be a CardView or a subclass.
   */
  @NonNull
  public final CardView ivPostscript;

  @NonNull
  public final LinearLayout llExhale;

  @NonNull
  public final LinearLayout llInhale;

  @NonNull
  public final LinearLayout llPosture;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvInhaleContext;

  @NonNull
  public final TextView tvPostscript;

  /**
   * The four numbered postscript texts are separate IDs and fields; adding a fifth needs a new
   * field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView tvPostscriptContext1;

  @NonNull
  public final TextView tvPostscriptContext2;

  @NonNull
  public final TextView tvPostscriptContext3;

  @NonNull
  public final TextView tvPostscriptContext4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  /**
   * Private and fed only by bind. Argument order must match the call at the end of bind, where
   * many TextViews of the same type could be swapped without a compile error.
   */
  private DialogTipsFallingAsleepBinding(@NonNull LinearLayout rootView,
      @NonNull CardViewAnyRadius cvdFallingTips, @NonNull TextView exhaleContext,
      @NonNull CardView ivPostscript, @NonNull LinearLayout llExhale, @NonNull LinearLayout llInhale,
      @NonNull LinearLayout llPosture, @NonNull TextView tvBreathing,
      @NonNull TextView tvBreathingContext, @NonNull TextView tvInhaleContext,
      @NonNull TextView tvPostscript, @NonNull TextView tvPostscriptContext1,
      @NonNull TextView tvPostscriptContext2, @NonNull TextView tvPostscriptContext3,
      @NonNull TextView tvPostscriptContext4, @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.cvdFallingTips = cvdFallingTips;
    this.exhaleContext = exhaleContext;
    this.ivPostscript = ivPostscript;
    this.llExhale = llExhale;
    this.llInhale = llInhale;
    this.llPosture = llPosture;
    this.tvBreathing = tvBreathing;
    this.tvBreathingContext = tvBreathingContext;
    this.tvInhaleContext = tvInhaleContext;
    this.tvPostscript = tvPostscript;
    this.tvPostscriptContext1 = tvPostscriptContext1;
    this.tvPostscriptContext2 = tvPostscriptContext2;
    this.tvPostscriptContext3 = tvPostscriptContext3;
    this.tvPostscriptContext4 = tvPostscriptContext4;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding to parent afterwards keeps the inflated root as the value handed to
    // bind; true would make inflate return parent itself. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tips_falling_asleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out of this block leaves id on the first
    // missing view, and later views are not searched.
    missingId: {
      id = R.id.cvdFallingTips;
      // findChildViewById is generic, so the assignment casts the found view to the declared type,
      // and a view of another class throws ClassCastException.
      CardViewAnyRadius cvdFallingTips = ViewBindings.findChildViewById(rootView, id);
      if (cvdFallingTips == null) {
        break missingId;
      }

      id = R.id.exhaleContext;
      TextView exhaleContext = ViewBindings.findChildViewById(rootView, id);
      if (exhaleContext == null) {
        break missingId;
      }

      id = R.id.ivPostscript;
      CardView ivPostscript = ViewBindings.findChildViewById(rootView, id);
      if (ivPostscript == null) {
        break missingId;
      }

      id = R.id.llExhale;
      LinearLayout llExhale = ViewBindings.findChildViewById(rootView, id);
      if (llExhale == null) {
        break missingId;
      }

      id = R.id.llInhale;
      LinearLayout llInhale = ViewBindings.findChildViewById(rootView, id);
      if (llInhale == null) {
        break missingId;
      }

      id = R.id.llPosture;
      LinearLayout llPosture = ViewBindings.findChildViewById(rootView, id);
      if (llPosture == null) {
        break missingId;
      }

      id = R.id.tvBreathing;
      TextView tvBreathing = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathing == null) {
        break missingId;
      }

      id = R.id.tvBreathingContext;
      TextView tvBreathingContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingContext == null) {
        break missingId;
      }

      id = R.id.tvInhaleContext;
      TextView tvInhaleContext = ViewBindings.findChildViewById(rootView, id);
      if (tvInhaleContext == null) {
        break missingId;
      }

      id = R.id.tvPostscript;
      TextView tvPostscript = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscript == null) {
        break missingId;
      }

      id = R.id.tvPostscriptContext1;
      TextView tvPostscriptContext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext1 == null) {
        break missingId;
      }

      id = R.id.tvPostscriptContext2;
      TextView tvPostscriptContext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext2 == null) {
        break missingId;
      }

      id = R.id.tvPostscriptContext3;
      TextView tvPostscriptContext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext3 == null) {
        break missingId;
      }

      id = R.id.tvPostscriptContext4;
      TextView tvPostscriptContext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext4 == null) {
        break missingId;
      }

      // tvTitle and viewClose use the same IDs as the other tips dialogs, but the search is
      // limited to this rootView, so those layouts do not clash.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; the argument list
      // mirrors the field order above.
      return new DialogTipsFallingAsleepBinding((LinearLayout) rootView, cvdFallingTips,
          exhaleContext, ivPostscript, llExhale, llInhale, llPosture, tvBreathing,
          tvBreathingContext, tvInhaleContext, tvPostscript, tvPostscriptContext1,
          tvPostscriptContext2, tvPostscriptContext3, tvPostscriptContext4, tvTitle, viewClose);
    }
    // Reports the missing view by resource name, for example package:id/llPosture, so the message
    // points to the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
