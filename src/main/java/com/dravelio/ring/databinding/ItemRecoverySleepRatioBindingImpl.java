/*
 * Binds a sleep statistics view model to the pie chart in a recovery sleep ratio item. The view
 * model's ratioColors and sleepRatioChart LiveData are watched through local field slots 0 and 1.
 * Every change sets a bit in mDirtyFlags and asks for a rebind: a new view model, a LiveData
 * update or invalidateAll. executeBindings then takes and clears those bits under the lock,
 * re-reads both values and passes them to ChartViewUtils.setPieChartData. The constructor maps the
 * inflated views into a 33-slot array and hands them to the superclass in a fixed order.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chart2.ChartViewUtils;

public class ItemRecoverySleepRatioBindingImpl extends ItemRecoverySleepRatioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indexes into the array built by mapBindings.
     * Slots 0 and 1 are not listed here; they are found from layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values run once each from 2 to 32, so each slot past the two tagged views is reached
        // through exactly one id.
        sViewsWithIds.put(2131363556, 2);
        sViewsWithIds.put(2131362600, 3);
        sViewsWithIds.put(2131362961, 4);
        sViewsWithIds.put(2131363149, 5);
        sViewsWithIds.put(2131363517, 6);
        sViewsWithIds.put(2131363515, 7);
        sViewsWithIds.put(2131363516, 8);
        sViewsWithIds.put(2131363513, 9);
        sViewsWithIds.put(2131363365, 10);
        sViewsWithIds.put(2131363514, 11);
        sViewsWithIds.put(2131363436, 12);
        sViewsWithIds.put(2131362596, 13);
        sViewsWithIds.put(2131362956, 14);
        sViewsWithIds.put(2131363408, 15);
        sViewsWithIds.put(2131363407, 16);
        sViewsWithIds.put(2131363405, 17);
        sViewsWithIds.put(2131363406, 18);
        sViewsWithIds.put(2131363403, 19);
        sViewsWithIds.put(2131363366, 20);
        sViewsWithIds.put(2131363404, 21);
        sViewsWithIds.put(2131363437, 22);
        sViewsWithIds.put(2131362599, 23);
        sViewsWithIds.put(2131362418, 24);
        sViewsWithIds.put(2131363503, 25);
        sViewsWithIds.put(2131363502, 26);
        sViewsWithIds.put(2131363500, 27);
        sViewsWithIds.put(2131363501, 28);
        sViewsWithIds.put(2131363498, 29);
        sViewsWithIds.put(2131363367, 30);
        sViewsWithIds.put(2131363499, 31);
        sViewsWithIds.put(2131363438, 32);
    }

    public ItemRecoverySleepRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 sizes the array to slots 0 to 32, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemRecoverySleepRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by slot index, so the order here must match the superclass
        // constructor. If the id map or this list is reordered, the wrong view is bound or the
        // cast fails. The 2 lines up with the two LiveData slots, 0 and 1, used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.dravelio.ring.common.component.RoundRectView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dravelio.ring.common.component.chart.CrpPieChart) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[14]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // These are the two views mapped by tag, slot 1 and the root in slot 0. Their tags are
        // cleared once the fields hold them.
        this.pcSleepRatio.setTag(null);
        this.rlSleepRatio.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 rather than ORing it in. executeBindings tests the whole 0xf
                // mask, so any nonzero value still causes a full pass.
                mDirtyFlags = 0x8L;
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
        // Only variable id 4 is accepted. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // Setting flag 0x4 makes the next pass re-read both LiveData objects from the new model.
        // notifyPropertyChanged(4) informs listeners on this binding.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for ratioColors, 1 for
        // sleepRatioChart. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelRatioColors((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepRatioChart((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelRatioColors(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelRatioColors, int fieldId) {
        // A fieldId of 0 signals a change to the whole value. Only then is the bit set, and true
        // is returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepRatioChart(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelSleepRatioChart, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock matters for changes that arrive during this pass.
        // They set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelRatioColors = null;
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelSleepRatioChart = null;
        int[] javaLangObjectSleepViewModelSleepRatioChartGetValue = null;
        int[] sleepViewModelRatioColorsGetValue = null;

        // The 0xf mask covers all four flags, so any one change re-reads both values. With a null
        // view model both LiveData and both arrays stay null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (sleepViewModel != null) {
                    // read sleepViewModel.ratioColors
                    sleepViewModelRatioColors = sleepViewModel.getRatioColors();
                    // read sleepViewModel.sleepRatioChart
                    sleepViewModelSleepRatioChart = sleepViewModel.getSleepRatioChart();
                }
                // Registering on every pass moves the observer to the current LiveData. Passing
                // null drops the old observation after the model is cleared or replaced.
                updateLiveDataRegistration(0, sleepViewModelRatioColors);
                updateLiveDataRegistration(1, sleepViewModelSleepRatioChart);


                if (sleepViewModelRatioColors != null) {
                    // read sleepViewModel.ratioColors.getValue()
                    sleepViewModelRatioColorsGetValue = sleepViewModelRatioColors.getValue();
                }
                if (sleepViewModelSleepRatioChart != null) {
                    // read sleepViewModel.sleepRatioChart.getValue()
                    javaLangObjectSleepViewModelSleepRatioChartGetValue = sleepViewModelSleepRatioChart.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Values and colors are always sent together. For example, a new colors array alone
            // still redraws using the chart values read just above.
            ChartViewUtils.setPieChartData(this.pcSleepRatio, javaLangObjectSleepViewModelSleepRatioChartGetValue, sleepViewModelRatioColorsGetValue);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, so it only matters
     * before that call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.ratioColors
        flag 1 (0x2L): sleepViewModel.sleepRatioChart
        flag 2 (0x4L): sleepViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
