/*
 * Binds the nap card: the public constructor lets mapBindings fill four slots from the root view,
 * and the private constructor passes them to the superclass, clears rlNap's tag and calls
 * invalidateAll. The sleep view model can be set directly or through setVariable with id 4, but it
 * is only stored, and executeBindings just clears the dirty flags without writing any view.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public class CardSleepNapBindingImpl extends CardSleepNapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 3 are the slots in the bindings array that the private constructor casts. Slot
     * 0, which it takes as the RelativeLayout, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363551, 1);
        sViewsWithIds.put(2131363742, 2);
        sViewsWithIds.put(2131362859, 3);
    }

    public CardSleepNapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardSleepNapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rlNap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the
                // full-invalidation flag that the mapping below lists as null.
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
        // Any id other than 4 leaves the model alone and returns false, which tells the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        // No dirty bit is raised and no rebind is requested, so this call does not change what
        // hasPendingBindings reports.
        this.mSleepViewModel = SleepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
