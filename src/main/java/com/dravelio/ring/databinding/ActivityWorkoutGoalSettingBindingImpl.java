/*
 * Concrete binding for the goal-setting layout, and it has no layout variables. sViewsWithIds
 * gives each named child a slot in the bindings array that mapBindings fills from the view tree.
 * Slot 0 is the root, and slots 1 to 6 go to the superclass constructor. The dirty flag starts
 * with every bit set. The constructor resets it to one pending bit through invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.R;

public class ActivityWorkoutGoalSettingBindingImpl extends ActivityWorkoutGoalSettingBinding  {

    /**
     * Null because the layout has no included layouts that need separate mapping; the app bar is
     * found by id and bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, so the value 1 for R.id.bar means
        // the toolbar view lands in bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.tab_goals_bar, 2);
        sViewsWithIds.put(R.id.tv_goal_value, 3);
        sViewsWithIds.put(R.id.tv_goal_unit, 4);
        sViewsWithIds.put(R.id.rcv_goals, 5);
        sViewsWithIds.put(R.id.btn_enter, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWorkoutGoalSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: index 0 for the root and indexes 1 to 6 for the ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * An absent bar view gives a null toolbar binding. The other slots are passed through as they
     * are, so they are null if their views were not found.
     */
    private ActivityWorkoutGoalSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.dravelio.ring.databinding.LayoutAppToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one pending bit, so hasPendingBindings reports true until executeBindings
                // runs after requestRebind.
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work on rebind is clearing the flag, since no view values depend on variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
