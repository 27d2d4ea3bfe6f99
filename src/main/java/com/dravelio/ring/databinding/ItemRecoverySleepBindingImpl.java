/*
 * Fills the sleep item. It forwards both view models to the nested fragment_sleep_detail binding
 * and feeds the current value of the day model's segment LiveData into the segmented view. Setters
 * and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and zeroes those bits under a lock, updates only what the bits select, and ends by running the
 * nested binding's pending work. The nested binding is kept in step through invalidateAll,
 * hasPendingBindings and setLifecycleOwner.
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

import app.chart2.ChartViewUtils;
import segment.SleepSegment;

/**
 * Binding for ItemRecoverySleep: it binds sleepSegmentedView to sleepDayViewModel.sleepSegmentList,
 * and hands sleepViewModel to included and sleepDayViewModel to included.
 */
public class ItemRecoverySleepBindingImpl extends ItemRecoverySleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the include table records that the root at slot 0 holds one included
        // fragment_sleep_detail layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_sleep_detail"},
            new int[] {2},
            new int[] {R.layout.fragment_sleep_detail});
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_handle_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecoverySleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecoverySleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the included binding and 1 for the segment list LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dravelio.ring.databinding.FragmentSleepDetailBinding) bindings[2]
            , (com.dravelio.ring.common.component.HandleView) bindings[3]
            , (com.dravelio.ring.common.component.segmentedview.SegmentedView) bindings[1]
            );
        // Registers included as a child binding of this one.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepSegmentedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no expression behind it, but it lies inside every mask used in
                // executeBindings (0x1a, 0x14 and 0x18), so a full invalidation runs every branch.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, so a full rebind also reaches the included
        // views.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in included counts as pending here, because executeBindings ends by running
        // it.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false, so callers can tell this layout does not
        // declare that id.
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
            // 0x4 lies only in mask 0x14, so a new sleep view model reaches included and nothing
            // else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sleepViewModel);
        // The rebind is only scheduled; several setter calls before the next pass collapse into
        // one executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x18 and 0x1a, so a new day model is passed to included and also
            // causes the segment list to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sleepDayViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // included gets the same owner, so any LiveData it observes is tied to the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that an observed object was registered under; returning true
        // marks this binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dravelio.ring.databinding.FragmentSleepDetailBinding) object, fieldId);
            case 1 :
                return onChangeSleepDayViewModelSleepSegmentList((androidx.lifecycle.LiveData<java.util.List<SleepSegment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.dravelio.ring.databinding.FragmentSleepDetailBinding Included, int fieldId) {
        // Only BR._all marks included dirty; bit 0x1 lies in none of the executeBindings masks, so
        // it reruns no branch here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepSegmentList(androidx.lifecycle.LiveData<java.util.List<SleepSegment>> SleepDayViewModelSleepSegmentList, int fieldId) {
        // A LiveData change arrives as BR._all; 0x2 lies in 0x1a, so the next pass reloads the
        // list value and redraws the segments.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that a flag set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        androidx.lifecycle.LiveData<java.util.List<SleepSegment>> sleepDayViewModelSleepSegmentList = null;
        java.util.List<SleepSegment> sleepDayViewModelSleepSegmentListGetValue = null;

        // 0x1a = 0x10 | 0x8 | 0x2, which covers a full rebind, a new day model or a list change.
        // Example: after only setSleepDayViewModel, the flags are 0x8; 0x8 & 0x1a = 0x8, so this
        // branch runs, while 0x8 & 0x14 = 0 skips the sleep view model branch.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (sleepDayViewModel != null) {
                    // read sleepDayViewModel.sleepSegmentList
                    sleepDayViewModelSleepSegmentList = sleepDayViewModel.getSleepSegmentList();
                }
                // Runs even when the LiveData is null, so slot 1 stops observing any earlier
                // LiveData and follows the current one.
                updateLiveDataRegistration(1, sleepDayViewModelSleepSegmentList);

                // With no day model or no LiveData, the value stays null and null is what reaches
                // setSegmentData.
                if (sleepDayViewModelSleepSegmentList != null) {
                    sleepDayViewModelSleepSegmentListGetValue = sleepDayViewModelSleepSegmentList.getValue();
                }
        }
        // 0x14 = 0x10 | 0x4, which covers a full rebind or a new sleep view model.
        if ((dirtyFlags & 0x14L) != 0) {

                this.included.setSleepViewModel(sleepViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.included.setSleepDayViewModel(sleepDayViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the list value read above; later LiveData updates come back through
            // onChangeSleepDayViewModelSleepSegmentList and set 0x2.
            ChartViewUtils.setSegmentData(this.sleepSegmentedView, sleepDayViewModelSleepSegmentListGetValue);
        }
        // Runs included's pending bindings within this pass, after its view models were set above.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): sleepDayViewModel.sleepSegmentList
        flag 2 (0x4L): sleepViewModel
        flag 3 (0x8L): sleepDayViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
