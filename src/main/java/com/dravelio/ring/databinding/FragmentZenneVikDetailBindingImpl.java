/*
 * Builds the binding for fragment_daily_tag_detail from an inflated view tree. The static id table
 * gives each of thirteen ids a fixed slot. mapBindings fills a fourteen-slot array from the tree,
 * and the private constructor casts each slot to its widget type and passes it up. The bind cycle
 * keeps one dirty bit under the instance lock: the constructor sets it, and executeBindings clears
 * it without changing any view.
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
public class FragmentZenneVikDetailBindingImpl extends FragmentZenneVikDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped, which mapBindings accepts.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mood_slider, 1);
        sViewsWithIds.put(R.id.daily_tags_type_feelings, 2);
        sViewsWithIds.put(R.id.daily_tags_type_eat, 3);
        sViewsWithIds.put(R.id.daily_tags_type_entertainment, 4);
        sViewsWithIds.put(R.id.daily_tags_type_exercise, 5);
        sViewsWithIds.put(R.id.daily_tags_type_symptoms, 6);
        sViewsWithIds.put(R.id.zenne_vik_add_done, 7);
        sViewsWithIds.put(R.id.et_daily_user_dairy, 8);
        sViewsWithIds.put(R.id.ll_mood_grade, 9);
        sViewsWithIds.put(R.id.tv_mood_title, 10);
        sViewsWithIds.put(R.id.tv_zenne_vik_info, 11);
        sViewsWithIds.put(R.id.iv_daily_mood, 12);
        sViewsWithIds.put(R.id.tv_daily_mood, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentZenneVikDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 is the LinearLayout root and slots 1 to 13 hold the ids mapped above,
        // so the size must grow if an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentZenneVikDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The arguments follow the superclass parameter
        // order rather than slot order: daily_tags_type_eat at slot 3 is passed first, mood_slider
        // at slot 1 is ninth, and zenne_vik_add_done at slot 7 is last.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.health.zennevik.ZenneVikFlowLayout) bindings[3]
            , (com.dravelio.ring.health.zennevik.ZenneVikFlowLayout) bindings[4]
            , (com.dravelio.ring.health.zennevik.ZenneVikFlowLayout) bindings[5]
            , (com.dravelio.ring.health.zennevik.ZenneVikFlowLayout) bindings[2]
            , (com.dravelio.ring.health.zennevik.ZenneVikFlowLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.litao.slider.NiftySlider) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind it requests finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot interleave with the read-and-clear in executeBindings; the
        // rebind request is made outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because both the
            // initializer and invalidateAll leave the flags nonzero.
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
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step makes hasPendingBindings report false
        // until invalidateAll runs again.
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
