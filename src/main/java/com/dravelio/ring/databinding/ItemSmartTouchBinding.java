/*
 * Wraps the inflated item_smart_touch layout, holding final references to seventeen child views
 * under a FrameLayout root. These are three checkboxes, four images, one linear layout, three
 * relative layouts and six text views. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and either returns a fully filled binding or throws for the
 * first id it cannot find. Callers read the public fields directly; nothing here alters the views
 * after binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemSmartTouchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbTouchReadTypeLeft;

  @NonNull
  public final CheckBox cbTouchReadTypeUp;

  @NonNull
  public final CheckBox cbTouchType;

  @NonNull
  public final ImageView ivSmartTouch;

  @NonNull
  public final ImageView ivSmartTouchLeft;

  @NonNull
  public final ImageView ivSmartTouchRead;

  @NonNull
  public final ImageView ivSmartTouchUp;

  @NonNull
  public final LinearLayout llTouchRead;

  @NonNull
  public final RelativeLayout rlReadLeft;

  @NonNull
  public final RelativeLayout rlReadUp;

  @NonNull
  public final RelativeLayout rlTouchCommon;

  @NonNull
  public final TextView tvSmartTouchActive;

  @NonNull
  public final TextView tvSmartTouchActiveRead;

  @NonNull
  public final TextView tvSmartTouchReadLeft;

  @NonNull
  public final TextView tvSmartTouchReadUp;

  @NonNull
  public final TextView tvSmartTouchType;

  @NonNull
  public final TextView tvSmartTouchTypeRead;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ItemSmartTouchBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbTouchReadTypeLeft, @NonNull CheckBox cbTouchReadTypeUp,
      @NonNull CheckBox cbTouchType, @NonNull ImageView ivSmartTouch,
      @NonNull ImageView ivSmartTouchLeft, @NonNull ImageView ivSmartTouchRead,
      @NonNull ImageView ivSmartTouchUp, @NonNull LinearLayout llTouchRead,
      @NonNull RelativeLayout rlReadLeft, @NonNull RelativeLayout rlReadUp,
      @NonNull RelativeLayout rlTouchCommon, @NonNull TextView tvSmartTouchActive,
      @NonNull TextView tvSmartTouchActiveRead, @NonNull TextView tvSmartTouchReadLeft,
      @NonNull TextView tvSmartTouchReadUp, @NonNull TextView tvSmartTouchType,
      @NonNull TextView tvSmartTouchTypeRead) {
    this.rootView = rootView;
    this.cbTouchReadTypeLeft = cbTouchReadTypeLeft;
    this.cbTouchReadTypeUp = cbTouchReadTypeUp;
    this.cbTouchType = cbTouchType;
    this.ivSmartTouch = ivSmartTouch;
    this.ivSmartTouchLeft = ivSmartTouchLeft;
    this.ivSmartTouchRead = ivSmartTouchRead;
    this.ivSmartTouchUp = ivSmartTouchUp;
    this.llTouchRead = llTouchRead;
    this.rlReadLeft = rlReadLeft;
    this.rlReadUp = rlReadUp;
    this.rlTouchCommon = rlTouchCommon;
    this.tvSmartTouchActive = tvSmartTouchActive;
    this.tvSmartTouchActiveRead = tvSmartTouchActiveRead;
    this.tvSmartTouchReadLeft = tvSmartTouchReadLeft;
    this.tvSmartTouchReadUp = tvSmartTouchReadUp;
    this.tvSmartTouchType = tvSmartTouchType;
    this.tvSmartTouchTypeRead = tvSmartTouchTypeRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so layout_ attributes on the root are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the view is attached afterwards by
    // addView. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTouchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several ids are missing the exception names the
    // first one. For example, cb_touch_read_type_left is reported before any later id.
    missingId: {
      id = R.id.cb_touch_read_type_left;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // assigned as the declared type, so a view with this id but another class fails with a cast
      // error here.
      CheckBox cbTouchReadTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchReadTypeLeft == null) {
        break missingId;
      }

      id = R.id.cb_touch_read_type_up;
      CheckBox cbTouchReadTypeUp = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchReadTypeUp == null) {
        break missingId;
      }

      id = R.id.cb_touch_type;
      CheckBox cbTouchType = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchType == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch;
      ImageView ivSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouch == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_left;
      ImageView ivSmartTouchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchLeft == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_read;
      ImageView ivSmartTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchRead == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_up;
      ImageView ivSmartTouchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchUp == null) {
        break missingId;
      }

      // llTouchRead and the three rl_ views must be declared with the LinearLayout and
      // RelativeLayout classes, or their subclasses, to pass the same assignment.
      id = R.id.ll_touch_read;
      LinearLayout llTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (llTouchRead == null) {
        break missingId;
      }

      id = R.id.rl_read_left;
      RelativeLayout rlReadLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlReadLeft == null) {
        break missingId;
      }

      id = R.id.rl_read_up;
      RelativeLayout rlReadUp = ViewBindings.findChildViewById(rootView, id);
      if (rlReadUp == null) {
        break missingId;
      }

      id = R.id.rl_touch_common;
      RelativeLayout rlTouchCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchCommon == null) {
        break missingId;
      }

      // The six text views are searched last, so a missing text view is reported only when every
      // view above was found.
      id = R.id.tv_smart_touch_active;
      TextView tvSmartTouchActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchActive == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_active_read;
      TextView tvSmartTouchActiveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchActiveRead == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read_left;
      TextView tvSmartTouchReadLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchReadLeft == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read_up;
      TextView tvSmartTouchReadUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchReadUp == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_type;
      TextView tvSmartTouchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchType == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_type_read;
      TextView tvSmartTouchTypeRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchTypeRead == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned views. The cast requires the
      // layout root to be a FrameLayout.
      return new ItemSmartTouchBinding((FrameLayout) rootView, cbTouchReadTypeLeft,
          cbTouchReadTypeUp, cbTouchType, ivSmartTouch, ivSmartTouchLeft, ivSmartTouchRead,
          ivSmartTouchUp, llTouchRead, rlReadLeft, rlReadUp, rlTouchCommon, tvSmartTouchActive,
          tvSmartTouchActiveRead, tvSmartTouchReadLeft, tvSmartTouchReadUp, tvSmartTouchType,
          tvSmartTouchTypeRead);
    }
    // Reached only through a break, with id holding the failed lookup's id. For example, if only
    // tv_smart_touch_type_read is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
