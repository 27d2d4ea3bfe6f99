/*
 * Fills the blood oxygen statistics binding from the layout's view tree and accepts a
 * BloodOxygenViewModel as its one variable. The public constructor has mapBindings gather the root
 * and six views with ids into seven slots. The private constructor casts three of those slots to
 * views and wraps the two included layouts in their own bindings. setVariable routes BR.viewModel
 * to setViewModel, which only stores the model in mViewModel.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.BR;
import com.dravelio.ring.R;

/**
 * Binding for FragmentBloodOxygenStatistics; it holds viewModel but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentBloodOxygenStatisticsBindingImpl extends FragmentBloodOxygenStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which bindings[] index each superclass field is read from
        // in the private constructor.
        sViewsWithIds.put(R.id.bo_display_view, 1);
        sViewsWithIds.put(R.id.ll_sleep_quality_tips, 2);
        sViewsWithIds.put(R.id.tv_heart_rate_zone_title, 3);
        sViewsWithIds.put(R.id.tv_wear_reminder, 4);
        sViewsWithIds.put(R.id.included_layout_data, 5);
        sViewsWithIds.put(R.id.view_last_seven_time_record, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBloodOxygenStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBloodOxygenStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are included layouts, so each is wrapped by its own binding's bind instead
        // of being cast. A null slot yields a null field. Slot 0 is handled after super, as the
        // root.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.common.component.BoDisplayView) bindings[1]
            , (bindings[5] != null) ? com.dravelio.ring.databinding.LayoutStatisticsDataOnDateBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[6] != null) ? com.dravelio.ring.databinding.ViewLastSevenTimeRecordBinding.bind((View) bindings[6]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is reserved for viewModel in the mapping below, so a full invalidate
                // sets bit 1 (0x2) instead.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.viewModel falls to the else branch and returns false, telling the
        // caller that no variable was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel ViewModel) {
        // Only stores the model: no dirty bit is set here, and no rebind is requested.
        this.mViewModel = ViewModel;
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
            // Once this runs, hasPendingBindings reads false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
