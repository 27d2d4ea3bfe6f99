/*
 * View binding for activity_alarm_add: bind looks up seven required children of the root by id and
 * builds the binding only when all are found; otherwise it throws, naming the first id it could
 * not find. Both inflate overloads inflate the layout, attach it to the parent if asked, and
 * finish through bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ShadowLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAlarmAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The included app-bar layout is held as its own nested binding.
   */
  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final Button btnAddAlarm;

  @NonNull
  public final ConstraintLayout clContainerNoData;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final SwipeRecyclerView rcvAlarm;

  @NonNull
  public final ShadowLayout shadowAddAlarm;

  @NonNull
  public final TextView tvMaxHint;

  private ActivityAlarmAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding bar, @NonNull Button btnAddAlarm,
      @NonNull ConstraintLayout clContainerNoData, @NonNull ImageView ivAlarm,
      @NonNull SwipeRecyclerView rcvAlarm, @NonNull ShadowLayout shadowAddAlarm,
      @NonNull TextView tvMaxHint) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnAddAlarm = btnAddAlarm;
    this.clContainerNoData = clContainerNoData;
    this.ivAlarm = ivAlarm;
    this.rcvAlarm = rcvAlarm;
    this.shadowAddAlarm = shadowAddAlarm;
    this.tvMaxHint = tvMaxHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the parent only
    // supplies layout params; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_alarm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmAddBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw below can name the view that
    // failed.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Only the app bar's root view is found here; LayoutAppbarBinding.bind does the lookups
      // inside it.
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      id = R.id.btnAddAlarm;
      Button btnAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlarm == null) {
        break missingId;
      }

      id = R.id.clContainerNoData;
      ConstraintLayout clContainerNoData = ViewBindings.findChildViewById(rootView, id);
      if (clContainerNoData == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.rcvAlarm;
      SwipeRecyclerView rcvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlarm == null) {
        break missingId;
      }

      id = R.id.shadowAddAlarm;
      ShadowLayout shadowAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (shadowAddAlarm == null) {
        break missingId;
      }

      id = R.id.tvMaxHint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityAlarmAddBinding((CoordinatorLayout) rootView, binding_bar, btnAddAlarm,
          clContainerNoData, ivAlarm, rcvAlarm, shadowAddAlarm, tvMaxHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that lacks one of these ids fails at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
