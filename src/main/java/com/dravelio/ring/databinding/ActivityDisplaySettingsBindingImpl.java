/*
 * Builds the display-settings screen's binding from an inflated view tree. mapBindings walks root
 * using the id-to-slot table, and the private constructor casts each slot to its view type for the
 * base class. Slot 0 is the root LinearLayout, slots 1–17 are the screen's views and slot 18 is
 * the app bar, which gets its own binding. mDirtyFlags is read and written only while holding the
 * instance lock, so invalidateAll, hasPendingBindings and executeBindings all see a consistent
 * value.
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
 * Binding for ActivityDisplaySettings; it holds viewModel but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
public class ActivityDisplaySettingsBindingImpl extends ActivityDisplaySettingsBinding {

    /**
     * No includes are registered; the constructor binds the app bar by hand from slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightness_title, 1);
        sViewsWithIds.put(R.id.iv_brightness_continue, 2);
        sViewsWithIds.put(R.id.iv_custom_display_function_continue, 3);
        sViewsWithIds.put(R.id.iv_display_continue_switch, 4);
        sViewsWithIds.put(R.id.iv_display_time, 5);
        sViewsWithIds.put(R.id.ll_data, 6);
        sViewsWithIds.put(R.id.ll_display_time_light, 7);
        sViewsWithIds.put(R.id.rl_brightness, 8);
        sViewsWithIds.put(R.id.rl_custom_display_function, 9);
        sViewsWithIds.put(R.id.rl_display_switch, 10);
        sViewsWithIds.put(R.id.rl_display_time, 11);
        sViewsWithIds.put(R.id.tv_brightness_value, 12);
        sViewsWithIds.put(R.id.tv_custom_display_function, 13);
        sViewsWithIds.put(R.id.tv_display_switch, 14);
        sViewsWithIds.put(R.id.tv_display_time, 15);
        sViewsWithIds.put(R.id.tv_display_time_title, 16);
        sViewsWithIds.put(R.id.view_cover, 17);
        sViewsWithIds.put(R.id.bar, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDisplaySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slot 0 for the root plus the 18 mapped ids. It
        // must be greater than the largest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDisplaySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked. If slot 18 is
        // empty, the app bar binding is null instead of an exception being thrown.
        super(bindingComponent, root, 0
            , (bindings[18] != null) ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((View) bindings[18]) : null
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the binding-wide flag in the mapping below; viewModel's flag 0
                // stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dravelio.ring.user.display.DisplaySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.user.display.DisplaySettingsViewModel ViewModel) {
        // Sets no dirty flag and requests no rebind, because nothing in the layout reads
        // viewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen together under the lock, so a concurrent invalidateAll
            // either lands before the clear or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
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
