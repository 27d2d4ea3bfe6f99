/*
 * Implements the activity_healthconnect binding for a layout with no binding variables, so its
 * real work is mapping views once at construction. The public constructor has mapBindings fill a
 * five-slot array: index 0 holds the root, and indices 1 to 4 hold the views listed in
 * sViewsWithIds. The private constructor hands those slots to the base class. mDirtyFlags drives
 * the rebind cycle: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public class ActivityHealthconnectBindingImpl extends ActivityHealthconnectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1l;

  static {
    sIncludes = null;
    // Keys are view IDs and values are slots in the bindings array. Slot 3 feeds healthImg and
    // slot 2 feeds healthStateContent, so slot order does not follow parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 1);
    sViewsWithIds.put(R.id.health_state_content, 2);
    sViewsWithIds.put(R.id.health_img, 3);
    sViewsWithIds.put(R.id.tv_strava_connected, 4);
  }

  public ActivityHealthconnectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHealthconnectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the included bar_title layout, so its view is wrapped by LayoutAppbarBinding.bind,
    // or passed as null when mapBindings found no view there.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LayoutAppbarBinding.bind((View) bindings[1]) : null
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
