/*
 * Holds the 19 views of a stress-ratio item and tracks one StressViewModel variable through the
 * dirty-flag word mDirtyFlags, which every method reads or writes under the object's lock. The
 * constructor maps the view tree, passes the typed views to the superclass, links the root and
 * calls invalidateAll to mark a bind as pending. executeBindings later clears the flags and fills
 * no view from the model.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.stress.StressViewModel;

public class ItemStressRatioBindingImpl extends ItemStressRatioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363603, 1);
        sViewsWithIds.put(2131362815, 2);
        sViewsWithIds.put(2131362614, 3);
        sViewsWithIds.put(2131362960, 4);
        sViewsWithIds.put(2131363714, 5);
        sViewsWithIds.put(2131363497, 6);
        sViewsWithIds.put(2131362612, 7);
        sViewsWithIds.put(2131362958, 8);
        sViewsWithIds.put(2131363713, 9);
        sViewsWithIds.put(2131363451, 10);
        sViewsWithIds.put(2131362611, 11);
        sViewsWithIds.put(2131362957, 12);
        sViewsWithIds.put(2131363712, 13);
        sViewsWithIds.put(2131363430, 14);
        sViewsWithIds.put(2131362615, 15);
        sViewsWithIds.put(2131362962, 16);
        sViewsWithIds.put(2131363715, 17);
        sViewsWithIds.put(2131363606, 18);
    }

    public ItemStressRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 sizes the bindings array: the root plus the 18 mapped entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds
        ));
    }
    private ItemStressRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (CrpPieChart) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[12]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[8]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[4]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings read on this view, before setRootTag links the root view
        // to this binding.
        this.rlStressRatio.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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
        // Returns true only for id 5, even when variable is null, which then stores null. Any
        // other id changes nothing and returns false. A value under id 5 that is not a
        // StressViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // 5 is the generated variable id of stressViewModel
        if (5 == variableId) {
            setStressViewModel((StressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStressViewModel(@Nullable StressViewModel StressViewModel) {
        this.mStressViewModel = StressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed field ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; this happens under the same lock that
            // invalidateAll uses to set the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs before the constructor body, so the invalidateAll call there
     * replaces this value with 0x2 straight away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
