/*
 * Drives the sleep ratio card's pie chart from two LiveData arrays of the sleep view model.
 * mapBindings fills 33 view slots and the constructor hands them to CardSleepRatioBinding; after
 * that, every change funnels into mDirtyFlags. setSleepViewModel ORs in 0x4, a change to
 * ratioColors or sleepRatioChart ORs in 0x1 or 0x2 through onFieldChange, and invalidateAll sets
 * 0x8. executeBindings takes and clears those flags under the lock, re-reads both LiveData from
 * the current model, re-registers them as local fields 0 and 1, and passes their values to
 * ChartViewUtils.setPieChartData.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.BR;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.RoundRectView;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

import app.chart2.ChartViewUtils;

public class CardSleepRatioBindingImpl extends CardSleepRatioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slots 0 and 1 have no entry; the
        // constructor takes them as rlSleepRatio and pcSleepRatio, the only two views whose tags
        // it then clears.
        sViewsWithIds.put(R.id.tv_sleep_ratio_title, 2);
        sViewsWithIds.put(R.id.ll_sleep_restful, 3);
        sViewsWithIds.put(R.id.rv_restful, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tv_restful_ref, 6);
        sViewsWithIds.put(R.id.tv_restful_percent, 7);
        sViewsWithIds.put(R.id.tv_restful_percent_no_data, 8);
        sViewsWithIds.put(R.id.tv_restful_hour, 9);
        sViewsWithIds.put(R.id.tv_hour1, 10);
        sViewsWithIds.put(R.id.tv_restful_minute, 11);
        sViewsWithIds.put(R.id.tv_min1, 12);
        sViewsWithIds.put(R.id.ll_sleep_light, 13);
        sViewsWithIds.put(R.id.rv_light, 14);
        sViewsWithIds.put(R.id.tv_light_title, 15);
        sViewsWithIds.put(R.id.tv_light_ref, 16);
        sViewsWithIds.put(R.id.tv_light_percent, 17);
        sViewsWithIds.put(R.id.tv_light_percent_no_data, 18);
        sViewsWithIds.put(R.id.tv_light_hour, 19);
        sViewsWithIds.put(R.id.tv_hour2, 20);
        sViewsWithIds.put(R.id.tv_light_minute, 21);
        sViewsWithIds.put(R.id.tv_min2, 22);
        sViewsWithIds.put(R.id.ll_sleep_rem, 23);
        sViewsWithIds.put(R.id.iv_rem, 24);
        sViewsWithIds.put(R.id.tv_rem_title, 25);
        sViewsWithIds.put(R.id.tv_rem_ref, 26);
        sViewsWithIds.put(R.id.tv_rem_percent, 27);
        sViewsWithIds.put(R.id.tv_rem_percent_no_data, 28);
        sViewsWithIds.put(R.id.tv_rem_hour, 29);
        sViewsWithIds.put(R.id.tv_hour3, 30);
        sViewsWithIds.put(R.id.tv_rem_minute, 31);
        sViewsWithIds.put(R.id.tv_min3, 32);
    }

    public CardSleepRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CardSleepRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields: index 0 for ratioColors and index 1 for
        // sleepRatioChart, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (RoundRectView) bindings[24]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[3]
            , (CrpPieChart) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RoundRectView) bindings[14]
            , (RoundRectView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[32]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.pcSleepRatio.setTag(null);
        this.rlSleepRatio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, but executeBindings reacts to any of the four bits, so the
                // outcome is the same full refresh.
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
        if (4 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        // The model is stored and flag 0x4 raised before requestRebind, so the executeBindings
        // that follows reads the new model and its LiveData.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is ratioColors and 1 is sleepRatioChart; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelRatioColors((MutableLiveData<int[]>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepRatioChart((MutableLiveData<int[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelRatioColors(MutableLiveData<int[]> SleepViewModelRatioColors, int fieldId) {
        // Only BR._all counts; any other field id returns false and leaves the flags untouched, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepRatioChart(MutableLiveData<int[]> SleepViewModelSleepRatioChart, int fieldId) {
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
        // Snapshot and clear under the lock, so a flag raised while the views are being updated
        // survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<int[]> sleepViewModelRatioColors = null;
        MutableLiveData<int[]> sleepViewModelSleepRatioChart = null;
        SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        int[] sleepViewModelRatioColorsValue = null;
        int[] sleepViewModelSleepRatioChartValue = null;

        // Every flag lands in this block. For example, after setSleepViewModel the flags are 0x4,
        // and 0x4 & 0xf is 4, so both LiveData are read again; a later ratioColors change gives
        // 0x1, which also reaches the chart.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no model, both LiveData stay null, so both registrations receive null and
            // setPieChartData is called with two null arrays.
            if (sleepViewModel != null) {
                // read SleepViewModel.ratioColors and SleepViewModel.sleepRatioChart
                sleepViewModelRatioColors = sleepViewModel.getRatioColors();
                sleepViewModelSleepRatioChart = sleepViewModel.getSleepRatioChart();
            }
            // Registering on each pass keeps slots 0 and 1 tied to the current model's LiveData,
            // which is what routes their later changes into onFieldChange.
            updateLiveDataRegistration(0, sleepViewModelRatioColors);
            updateLiveDataRegistration(1, sleepViewModelSleepRatioChart);

            // getValue yields null when no value has been set yet; both reads are guarded only
            // against a null LiveData.
            sleepViewModelRatioColorsValue = sleepViewModelRatioColors != null ? sleepViewModelRatioColors.getValue() : null;
            if (sleepViewModelSleepRatioChart != null) {
                sleepViewModelSleepRatioChartValue = sleepViewModelSleepRatioChart.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The chart receives the data array first and the color array second, even when only
            // one of them changed.
            ChartViewUtils.setPieChartData(this.pcSleepRatio, sleepViewModelSleepRatioChartValue, sleepViewModelRatioColorsValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.ratioColors
        flag 1 (0x2L): sleepViewModel.sleepRatioChart
        flag 2 (0x4L): sleepViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
