/*
 * Data-binding class for a user settings row: the public constructor has mapBindings collect five
 * views from the inflated tree, the private one passes them typed to the superclass, and a long of
 * dirty flags records whether a rebind is pending. invalidateAll sets the flags and requests a
 * rebind, hasPendingBindings reads them and executeBindings clears them, each under the instance
 * lock. setVariable routes the one variable id it knows to setUser, which stores the model in
 * mUser.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.UserItemModel;

public class ItemUserSettingBindingImpl extends ItemUserSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to the slot of the bindings array that the private constructor
        // casts; slot 0 has no entry and is cast as the RelativeLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361937, 1);
        sViewsWithIds.put(2131363393, 2);
        sViewsWithIds.put(2131362381, 3);
        sViewsWithIds.put(2131362382, 4);
    }

    public ItemUserSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.rlUserSetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Only id 8 is handled; an object of another type under that id throws ClassCastException,
        // and any other id returns false with nothing stored.
        if (8 == variableId) {
            setUser((UserItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserItemModel User) {
        this.mUser = User;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
