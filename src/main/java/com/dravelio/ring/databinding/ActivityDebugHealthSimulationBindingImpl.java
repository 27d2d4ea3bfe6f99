/*
 * Concrete binding for the debug health simulation layout. The constructor runs mapBindings over
 * the root with seven slots. Slot 0 holds the root LinearLayout, and sViewsWithIds gives each id'd
 * view its own slot. Those slots are then handed to the abstract parent's constructor. No
 * variables or observable fields exist, so the dirty flags only record whether the first bind pass
 * is still pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public class ActivityDebugHealthSimulationBindingImpl extends ActivityDebugHealthSimulationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. Slot 0 is the root, so indices start
        // at 1, and the count of 7 in the constructor is six ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.rl_sleep, 2);
        sViewsWithIds.put(R.id.rl_heart_rate, 3);
        sViewsWithIds.put(R.id.rl_hrv, 4);
        sViewsWithIds.put(R.id.rl_blood_oxygen, 5);
        sViewsWithIds.put(R.id.rl_stress, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDebugHealthSimulationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDebugHealthSimulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: blood oxygen is slot 5,
        // heart rate 3, hrv 4, sleep 2 and stress 6. The bar slot holds the include's root view,
        // which is wrapped with LayoutUserAppbarBinding.bind; if that slot is empty, bar is null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so the first executeBindings runs
        // later rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables whose changes need separate
                // bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because no variables exist to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is registered and no
        // change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, and clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
