/*
 * Wraps the firmware restore layout, whose root is a LinearLayout, in a holder of typed view
 * references. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order. It then either builds the holder or throws, naming the first id not found.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravelio.ring.R;

/**
 * Binds activity_firmware_restore: the title bar, the restore state text, the progress bar and the
 * restore button.
 */
public final class ActivityFirmwareRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final Button btnFirmwareRestore;

  @NonNull
  public final ProgressBar progressbarUpgrade;

  @NonNull
  public final TextView tvRestoreState;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityFirmwareRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding bar, @NonNull Button btnFirmwareRestore,
      @NonNull ProgressBar progressbarUpgrade, @NonNull TextView tvRestoreState) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnFirmwareRestore = btnFirmwareRestore;
    this.progressbarUpgrade = progressbarUpgrade;
    this.tvRestoreState = tvRestoreState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is always false here; when
    // attachToParent is true, addView below attaches the view, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_firmware_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareRestoreBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error below.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The found view is wrapped in its own LayoutAppbarBinding, which the bar field exposes.
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      id = R.id.btn_firmware_restore;
      Button btnFirmwareRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmwareRestore == null) {
        break missingId;
      }

      id = R.id.progressbar_upgrade;
      ProgressBar progressbarUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_restore_state;
      TextView tvRestoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreState == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFirmwareRestoreBinding((LinearLayout) rootView, binding_bar,
          btnFirmwareRestore, progressbarUpgrade, tvRestoreState);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
