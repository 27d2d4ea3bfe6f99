/*
 * Holds the view references for the firmware information screen without binding any data. The
 * constructor maps ten view slots from the inflated tree, hands nine of them to the base class and
 * tags the root. Every later rebind only reads and resets one dirty flag. That single long,
 * guarded by synchronizing on this, carries the pending state between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Binding with no variables or expressions; its bind step only clears the dirty flags.
 */
public class ActivityFirmwareInformationBindingImpl extends ActivityFirmwareInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared here, yet the bar_title slot is still wrapped in a
        // LayoutAppbarBinding inside the constructor.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 1);
        sViewsWithIds.put(R.id.tv_firmware_version, 2);
        sViewsWithIds.put(R.id.tv_mac_address, 3);
        sViewsWithIds.put(R.id.tv_device_color, 4);
        sViewsWithIds.put(R.id.rl_device_color, 5);
        sViewsWithIds.put(R.id.tv_device_size, 6);
        sViewsWithIds.put(R.id.rl_device_size, 7);
        sViewsWithIds.put(R.id.tv_code_hash, 8);
        sViewsWithIds.put(R.id.bar_title, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFirmwareInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root and indexes 1 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; slot 9 is bound only when its view was
        // found, otherwise the base class gets null.
        super(bindingComponent, root, 0
            , (bindings[9] != null) ? com.dravelio.ring.databinding.LayoutAppbarBinding.bind((View) bindings[9]) : null
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mboundView0 comes from slot 0, the root; its tag is cleared before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty so the first rebind runs.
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
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no change callbacks to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock means a concurrent invalidateAll is either seen
        // now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
