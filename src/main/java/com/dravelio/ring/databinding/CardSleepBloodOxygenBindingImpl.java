/*
 * Connects the text view tvSleepAverageBo to the string held in the view model's LiveData. Three
 * dirty bits drive the updates. setSleepViewModel marks the model as changed, a LiveData change
 * sets its own bit through onFieldChange, and invalidateAll marks everything. Each of these paths
 * ends in a rebind whose executeBindings reads and clears the bits under the object lock. The
 * rebind re-registers the LiveData observer on local field 0, then writes either the value or the
 * placeholder string into the text view.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravelio.ring.BR;
import com.dravelio.ring.R;

/**
 * Binding for CardSleepBloodOxygen: it binds tvSleepAverageBo to
 * sleepViewModel.sleepAverageBloodOxygenData.
 */
public class CardSleepBloodOxygenBindingImpl extends CardSleepBloodOxygenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids. Slots 0 and 1, the root and tvSleepAverageBo, are not listed
        // here but are still read by the constructor.
        sViewsWithIds.put(R.id.tv_blood_oxygen_reference, 2);
        sViewsWithIds.put(R.id.blood_oxygen_chart, 3);
        sViewsWithIds.put(R.id.ic_line_chart_empty, 4);
    }

    public CardSleepBloodOxygenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the root, 1 the average text, 2 the reference text, 3 the chart
        // and 4 the empty-state layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardSleepBloodOxygenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for the LiveData watched in executeBindings.
        super(bindingComponent, root, 1
            , (com.dravelio.ring.common.component.chart.GapSleepLineChart) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on the two views that bindings read are cleared after mapping, and setRootTag
        // stores this binding on the root.
        this.rlSleepBloodOxygen.setTag(null);
        this.tvSleepAverageBo.setTag(null);
        setRootTag(root);
        // Construction ends with the invalidate-all bit set and a rebind requested, so the text
        // gets its first value even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to pass the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false and leaves the model unchanged.
        if (BR.sleepViewModel == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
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
            // 0x2 marks the model itself as new. A null model still triggers a rebind and ends
            // with the placeholder text.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners of this binding that sleepViewModel changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.sleepViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the sleepAverageBloodOxygenData LiveData registered in executeBindings.
        // Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelSleepAverageBloodOxygenData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepAverageBloodOxygenData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepAverageBloodOxygenData, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id sets bit 0x1. Returning true asks
        // the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // The model is read once into a local variable, so the rest of the pass works on a single
        // object.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepAverageBloodOxygenData = null;
        java.lang.String sleepViewModelSleepAverageBloodOxygenDataGetValue = null;

        // 0x7 joins all three bits, so any cause re-reads the LiveData. For example, flags of 0x2
        // after a new model and 0x1 after a new value both pass.
        if ((dirtyFlags & 0x7L) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepAverageBloodOxygenData
                    sleepViewModelSleepAverageBloodOxygenData = sleepViewModel.getSleepAverageBloodOxygenData();
                }
                // Passing null, when there is no model, drops any earlier observer on field 0. A
                // non-null LiveData becomes the one that is watched.
                updateLiveDataRegistration(0, sleepViewModelSleepAverageBloodOxygenData);

                if (sleepViewModelSleepAverageBloodOxygenData != null) {
                    sleepViewModelSleepAverageBloodOxygenDataGetValue = sleepViewModelSleepAverageBloodOxygenData.getValue();
                }
        }
        // This uses the same mask as above, so the text is written every time the value was
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            // a missing value shows the placeholder string
            TextViewBindingAdapter.setText(this.tvSleepAverageBo, (sleepViewModelSleepAverageBloodOxygenDataGetValue == null) ? (this.tvSleepAverageBo.getResources().getString(R.string.default_data)) : (sleepViewModelSleepAverageBloodOxygenDataGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepAverageBloodOxygenData
        flag 1 (0x2L): sleepViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
