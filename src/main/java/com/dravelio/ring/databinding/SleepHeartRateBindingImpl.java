/*
 * Concrete binding for sleep_heart_rate that shows the view model's average, maximum and minimum
 * heart-rate strings. Setting sleepViewModel marks bit 0x8 and requests a rebind. A LiveData
 * change arrives through onFieldChange and marks its own bit. executeBindings then reads only the
 * fields whose bits are set, re-registers the matching LiveData and writes the text views, showing
 * R.string.default_data for a null value. All bits live in mDirtyFlags, read and written under
 * synchronized(this).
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
 * Binding for SleepHeartRate: it binds tvSleepAverageHr to
 * sleepViewModel.sleepAverageHeartRateData, tvHeartRateHighest to
 * sleepViewModel.sleepMaxHeartRateData, tvHeartRateLowest to sleepViewModel.sleepMinHeartRateData.
 */
public class SleepHeartRateBindingImpl extends SleepHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are id-only views with no expressions; slot 0 is the root and slots 1 to 3,
        // not listed here, are the three text views that carry expressions.
        sViewsWithIds.put(R.id.tv_start_sleep_time, 4);
        sViewsWithIds.put(R.id.tv_stop_sleep_time, 5);
        sViewsWithIds.put(R.id.view_tips, 6);
        sViewsWithIds.put(R.id.heart_rate_chart, 7);
        sViewsWithIds.put(R.id.ic_line_chart_empty, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SleepHeartRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot each for indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SleepHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per LiveData: 0 for average, 1 for max and 2 for min,
        // matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.dravelio.ring.common.component.chart.GapSleepLineChart) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and on the three text views that carry expressions.
        this.tvHeartRateHighest.setTag(null);
        this.tvHeartRateLowest.setTag(null);
        this.tvSleepAverageHr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the null bit that every mask in executeBindings includes, so a full
                // invalidation refreshes all three texts; plain assignment drops any other pending
                // bits.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, so the caller can tell the variable was not taken.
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
            // Bit 0x8 is in all three masks, so a new model re-reads all three LiveData fields and
            // moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // Listeners of the bindable property are told before the rebind is requested.
        notifyPropertyChanged(BR.sleepViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelSleepAverageHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepMaxHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepViewModelSleepMinHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepAverageHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepAverageHeartRateData, int fieldId) {
        // Only a BR._all change sets bit 0x1; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMaxHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMaxHeartRateData, int fieldId) {
        // Same rule for the maximum, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMinHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMinHeartRateData, int fieldId) {
        // Same rule for the minimum, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepAverageHeartRateData = null;
        java.lang.String sleepViewModelSleepAverageHeartRateDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMaxHeartRateData = null;
        java.lang.String sleepViewModelSleepMaxHeartRateDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMinHeartRateData = null;
        java.lang.String sleepViewModelSleepMinHeartRateDataGetValue = null;

        // 0x19 is 0x10 (full rebind), 0x8 (new model) and 0x1 (average changed). For example, a
        // change to only the max LiveData gives dirtyFlags 0x2, which skips this block and leaves
        // the average text alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepAverageHeartRateData
                    sleepViewModelSleepAverageHeartRateData = sleepViewModel.getSleepAverageHeartRateData();
                }
                // With no model the argument is null, which drops the old observer in slot 0;
                // otherwise slot 0 observes the new LiveData so that later values reach
                // onFieldChange.
                updateLiveDataRegistration(0, sleepViewModelSleepAverageHeartRateData);

                if (sleepViewModelSleepAverageHeartRateData != null) {
                    sleepViewModelSleepAverageHeartRateDataGetValue = sleepViewModelSleepAverageHeartRateData.getValue();
                }
        }

        // 0x1a covers full rebind, new model and max changed (0x2).
        if ((dirtyFlags & 0x1aL) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepMaxHeartRateData
                    sleepViewModelSleepMaxHeartRateData = sleepViewModel.getSleepMaxHeartRateData();
                }
                updateLiveDataRegistration(1, sleepViewModelSleepMaxHeartRateData);

                if (sleepViewModelSleepMaxHeartRateData != null) {
                    sleepViewModelSleepMaxHeartRateDataGetValue = sleepViewModelSleepMaxHeartRateData.getValue();
                }
        }

        // 0x1c covers full rebind, new model and min changed (0x4).
        if ((dirtyFlags & 0x1cL) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepMinHeartRateData
                    sleepViewModelSleepMinHeartRateData = sleepViewModel.getSleepMinHeartRateData();
                }
                updateLiveDataRegistration(2, sleepViewModelSleepMinHeartRateData);

                if (sleepViewModelSleepMinHeartRateData != null) {
                    sleepViewModelSleepMinHeartRateDataGetValue = sleepViewModelSleepMinHeartRateData.getValue();
                }
        }
        // The same mask gates the write, so the text is set only when its value was read in this
        // pass; a null model, LiveData or value all end as default_data.
        if ((dirtyFlags & 0x19L) != 0) {

            // a missing value shows the placeholder string
            TextViewBindingAdapter.setText(this.tvSleepAverageHr, (sleepViewModelSleepAverageHeartRateDataGetValue == null) ? (this.tvSleepAverageHr.getResources().getString(R.string.default_data)) : (sleepViewModelSleepAverageHeartRateDataGetValue));
        }
        // Shows the highest reading, refreshed only under the 0x1a mask.
        if ((dirtyFlags & 0x1aL) != 0) {

            // a missing value shows the placeholder string
            TextViewBindingAdapter.setText(this.tvHeartRateHighest, (sleepViewModelSleepMaxHeartRateDataGetValue == null) ? (this.tvHeartRateHighest.getResources().getString(R.string.default_data)) : (sleepViewModelSleepMaxHeartRateDataGetValue));
        }
        // Shows the lowest reading, refreshed only under the 0x1c mask.
        if ((dirtyFlags & 0x1cL) != 0) {

            // a missing value shows the placeholder string
            TextViewBindingAdapter.setText(this.tvHeartRateLowest, (sleepViewModelSleepMinHeartRateDataGetValue == null) ? (this.tvHeartRateLowest.getResources().getString(R.string.default_data)) : (sleepViewModelSleepMinHeartRateDataGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepAverageHeartRateData
        flag 1 (0x2L): sleepViewModel.sleepMaxHeartRateData
        flag 2 (0x4L): sleepViewModel.sleepMinHeartRateData
        flag 3 (0x8L): sleepViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
