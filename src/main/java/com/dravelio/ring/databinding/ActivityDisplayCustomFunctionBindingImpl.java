/*
 * Concrete binding for activity_display_custom_function. Its constructor maps the inflated tree
 * into ten slots: slot 0 is the CoordinatorLayout root, and slots 1 to 9 are the ids listed in
 * sViewsWithIds. The slots are passed to the parent's constructor in its parameter order. The
 * layout has no variables or observables, so executeBindings only clears the dirty flags, which
 * still drive hasPendingBindings and rebind scheduling.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public class ActivityDisplayCustomFunctionBindingImpl extends ActivityDisplayCustomFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices follow the layout order, and the constructor's count of 10 is these nine ids
        // plus the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.ll_display_time, 3);
        sViewsWithIds.put(R.id.tv_display_time_title, 4);
        sViewsWithIds.put(R.id.brightness_title, 5);
        sViewsWithIds.put(R.id.btn_display_custom_function, 6);
        sViewsWithIds.put(R.id.ll_display_demo, 7);
        sViewsWithIds.put(R.id.view_vv_init, 8);
        sViewsWithIds.put(R.id.view_cover, 9);
    }

    public ActivityDisplayCustomFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayCustomFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: brightnessTitle 5, button 6, clContent 0,
        // llDisplayDemo 7, llDisplayTime 3, nsvContent 2, tvDisplayTimeTitle 4, viewCover 9 and
        // viewVvInit 8. A mismatch shows up only as ClassCastException or the wrong view in a
        // field. The bar slot holds the include's root, wrapped by LayoutUserAppbarBinding.bind,
        // or null if absent.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (ImageView) bindings[8]
            );
        // clContent is slot 0, the root itself, so this clears the root's own tag before
        // setRootTag associates this binding with it.
        this.clContent.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the first executeBindings is
        // scheduled rather than run here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since no variables exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so nothing ever becomes dirty
        // through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views, and clearing the flags is what lets
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so a pending bind is reported until executeBindings first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
