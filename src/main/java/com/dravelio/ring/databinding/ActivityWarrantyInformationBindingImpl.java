/*
 * Concrete warranty information binding that maps the inflated tree's views into slots and passes
 * them to the base constructor. No variables or observable fields are bound, so rebinding only
 * clears a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.R;

public class ActivityWarrantyInformationBindingImpl extends ActivityWarrantyInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, hence the size of 10 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.rl_device_color, 3);
        sViewsWithIds.put(R.id.tv_device_color, 4);
        sViewsWithIds.put(R.id.rl_device_size, 5);
        sViewsWithIds.put(R.id.tv_device_size, 6);
        sViewsWithIds.put(R.id.tv_activation_date, 7);
        sViewsWithIds.put(R.id.tv_expiry_date, 8);
        sViewsWithIds.put(R.id.tv_mac_address, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityWarrantyInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWarrantyInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by index, not in declaration order. For example, tvActivationDate reads
        // slot 7 while tvDeviceColor reads slot 4, matching the table above.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutAppbarBinding.bind((View) bindings[1]) : null
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag associates the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs after construction.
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
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the same lock as invalidateAll makes hasPendingBindings
            // return false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
