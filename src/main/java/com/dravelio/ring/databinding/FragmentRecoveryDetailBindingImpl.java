/*
 * Concrete binding for the recovery detail layout: it maps the inflated tree into view slots,
 * forwards the two sleep view models into the included item bindings, and keeps those child
 * bindings in step with its own lifecycle owner and rebind passes. Its state is mDirtyFlags, a bit
 * set guarded by synchronized(this). Setters and child-change callbacks OR bits into it, and
 * executeBindings takes and clears the whole set, then pushes only the models whose bits are
 * present. Construction ends with invalidateAll, so the first pass pushes both models, null or
 * not, into the children even if no setter has run.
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
 * Binding for FragmentRecoveryDetail: it hands sleepViewModel to recoverySleep and
 * recoverySleepRatio and sleepDayViewModel to recoverySleep.
 */
public class FragmentRecoveryDetailBindingImpl extends FragmentRecoveryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count and must match the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Index 1 is the LinearLayout kept as mboundView1. The names, slots and layout ids line up
        // position by position, for example item_stress_ratio fills slot 5, which the constructor
        // casts to ItemStressRatioBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_recovery_sleep", "item_recovery_sleep_ratio", "item_recovery_activity", "item_stress_ratio"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_recovery_sleep,
                R.layout.item_recovery_sleep_ratio,
                R.layout.item_recovery_activity,
                R.layout.item_stress_ratio});
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rest_heart_tips, 6);
        sViewsWithIds.put(R.id.tv_heart_bpm, 7);
        sViewsWithIds.put(R.id.tv_heart_avg, 8);
        sViewsWithIds.put(R.id.tv_heart_grade, 9);
        sViewsWithIds.put(R.id.tv_hrv_bpm, 10);
        sViewsWithIds.put(R.id.tv_hrv_avg, 11);
        sViewsWithIds.put(R.id.tv_hrv_grade, 12);
        sViewsWithIds.put(R.id.tv_activity_steps, 13);
        sViewsWithIds.put(R.id.tv_activity_goal, 14);
        sViewsWithIds.put(R.id.fl_average_stress, 15);
        sViewsWithIds.put(R.id.ll_average_hrv_stress, 16);
        sViewsWithIds.put(R.id.tv_stress_value, 17);
        sViewsWithIds.put(R.id.tv_sleep_quality_grade, 18);
        sViewsWithIds.put(R.id.tv_sleep_quality_score, 19);
        // Unlike slots 2 to 5, which sIncludes fills with ready bindings, slot 20 holds a plain
        // view that the constructor wraps with LayoutRecoveryReportCardBinding.bind.
        sViewsWithIds.put(R.id.include_recovery_report_card, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and fills a 21-slot array from sIncludes and sViewsWithIds; the
     * private constructor then casts each slot to its field type.
     */
    public FragmentRecoveryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, which onFieldChange maps to the four item
        // bindings. Slot 0 is the root NestedScrollView, and a null slot 20 yields a null
        // report-card binding instead of a bind call.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[15]
            , (bindings[20] != null) ? com.dravelio.ring.databinding.LayoutRecoveryReportCardBinding.bind((View) bindings[20]) : null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.dravelio.ring.databinding.ItemRecoveryActivityBinding) bindings[4]
            , (com.dravelio.ring.databinding.ItemRecoverySleepBinding) bindings[2]
            , (com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) bindings[3]
            , (com.dravelio.ring.databinding.ItemStressRatioBinding) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags on the views tracked by index are cleared once mapping has read them.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        // Marks each item binding as contained in this one, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.recoveryActivity);
        setContainedBinding(this.recoverySleep);
        setContainedBinding(this.recoverySleepRatio);
        setContainedBinding(this.stressRatio);
        // Stores this binding on root so a later lookup from the root view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        recoverySleep.invalidateAll();
        recoverySleepRatio.invalidateAll();
        recoveryActivity.invalidateAll();
        stressRatio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recoverySleep.hasPendingBindings()) {
            return true;
        }
        if (recoverySleepRatio.hasPendingBindings()) {
            return true;
        }
        if (recoveryActivity.hasPendingBindings()) {
            return true;
        }
        if (stressRatio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sleepViewModel == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (BR.sleepDayViewModel == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sleepViewModel);
        super.requestRebind();
    }
    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sleepDayViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recoverySleep.setLifecycleOwner(lifecycleOwner);
        recoverySleepRatio.setLifecycleOwner(lifecycleOwner);
        recoveryActivity.setLifecycleOwner(lifecycleOwner);
        stressRatio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecoverySleep((com.dravelio.ring.databinding.ItemRecoverySleepBinding) object, fieldId);
            case 1 :
                return onChangeRecoverySleepRatio((com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) object, fieldId);
            case 2 :
                return onChangeRecoveryActivity((com.dravelio.ring.databinding.ItemRecoveryActivityBinding) object, fieldId);
            case 3 :
                return onChangeStressRatio((com.dravelio.ring.databinding.ItemStressRatioBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1, and a change to a single property returns false. The set
     * bit makes hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeRecoverySleep(com.dravelio.ring.databinding.ItemRecoverySleepBinding RecoverySleep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoverySleepRatio(com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding RecoverySleepRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoveryActivity(com.dravelio.ring.databinding.ItemRecoveryActivityBinding RecoveryActivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStressRatio(com.dravelio.ring.databinding.ItemStressRatioBinding StressRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        // 0x50 is sleepViewModel (0x10) or invalidate-all (0x40). For example, after only
        // setSleepDayViewModel the flags are 0x20, and 0x20 & 0x50 is 0, so this block is skipped.
        if ((dirtyFlags & 0x50L) != 0) {

                this.recoverySleep.setSleepViewModel(sleepViewModel);
                this.recoverySleepRatio.setSleepViewModel(sleepViewModel);
        }
        // 0x60 is sleepDayViewModel (0x20) or invalidate-all (0x40).
        if ((dirtyFlags & 0x60L) != 0) {

                this.recoverySleep.setSleepDayViewModel(sleepDayViewModel);
        }
        // Runs each child's pending bindings now, so the models pushed above are applied in this
        // same pass.
        executeBindingsOn(recoverySleep);
        executeBindingsOn(recoverySleepRatio);
        executeBindingsOn(recoveryActivity);
        executeBindingsOn(stressRatio);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recoverySleep
        flag 1 (0x2L): recoverySleepRatio
        flag 2 (0x4L): recoveryActivity
        flag 3 (0x8L): stressRatio
        flag 4 (0x10L): sleepViewModel
        flag 5 (0x20L): sleepDayViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
