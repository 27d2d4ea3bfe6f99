/*
 * Binds the SOS layout: a LinearLayout root holding an included user app bar, a SwitchButton and
 * two text views. bind checks the four ids in order, wraps the included bar in its own binding,
 * and either returns a finished instance or throws with the name of the first id it could not
 * resolve. Both inflate overloads funnel into bind, so every instance passes the same checks.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;

public final class ActivitySosBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included user app bar; its inner views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final SwitchButton sbtnSos;

  @NonNull
  public final TextView tvSosSwitchHint;

  @NonNull
  public final TextView tvSosTitle;

  private ActivitySosBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserAppbarBinding bar,
      @NonNull SwitchButton sbtnSos, @NonNull TextView tvSosSwitchHint,
      @NonNull TextView tvSosTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.sbtnSos = sbtnSos;
    this.tvSosSwitchHint = tvSosSwitchHint;
    this.tvSosTitle = tvSosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The found view is only handed to LayoutUserAppbarBinding.bind; the raw view is not stored,
      // only the binding that wraps it.
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.sbtn_sos;
      SwitchButton sbtnSos = ViewBindings.findChildViewById(rootView, id);
      if (sbtnSos == null) {
        break missingId;
      }

      id = R.id.tv_sos_switch_hint;
      TextView tvSosSwitchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSosSwitchHint == null) {
        break missingId;
      }

      id = R.id.tv_sos_title;
      TextView tvSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosTitle == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their positions must match the constructor's
      // parameter order; swapping them would compile yet bind the hint and the title the wrong way
      // round.
      return new ActivitySosBinding((LinearLayout) rootView, binding_bar, sbtnSos, tvSosSwitchHint,
          tvSosTitle);
    }
    // id still holds the last id assigned before the break; a layout without tv_sos_title reports
    // that name after the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
