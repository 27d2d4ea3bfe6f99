/*
 * Fills the blood pressure statistics binding from the layout's view tree. It has no variables, so
 * binding only resets the dirty flags. mapBindings collects the root and five views with ids into
 * six slots. The private constructor casts them into the superclass fields and wraps the included
 * last-seven-records layout in its own binding before the first invalidate.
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
public class FragmentBloodPressureStatisticsBindingImpl extends FragmentBloodPressureStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        // The order of these puts fixes the slot numbers that the private constructor reads.
        sViewsWithIds.put(R.id.blood_pressure_display_view, 1);
        sViewsWithIds.put(R.id.tv_sbp, 2);
        sViewsWithIds.put(R.id.tv_dbp, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.view_last_seven_time_record, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBloodPressureStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then slots 1 to 5 in the order the ids were put.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBloodPressureStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, but the superclass takes the date before the two value views,
        // so the casts read slots 4, 3 and 2 in that order: tvDate from slot 4, tvDbp from 3 and
        // tvSbp from 2. Slot 5 is the included layout; if it is null, the included binding is null
        // too.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.common.component.BloodPressureHorizontalDisplayView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (bindings[5] != null) ? com.dravelio.ring.databinding.ViewLastSevenTimeRecordBinding.bind((View) bindings[5]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, and then setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and the mapping below ties it to no variable.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a concurrent invalidateAll either happens before the reset
            // or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
