/*
 * Binds a sleep view model to a layout that shows the last seven days' average temperature,
 * keeping one TextView in step with a LiveData string. Setting the view model, a change in that
 * LiveData and invalidateAll each raise a bit in mDirtyFlags (0x2, 0x1 and 0x4) and then request a
 * rebind. executeBindings later takes and clears those bits under the same lock. When any bit is
 * set, it re-reads the LiveData, registers it as observed field 0 and writes its value, or a
 * placeholder, to the TextView.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.BR;
import com.dravelio.ring.R;

public class SleepTemperatureBindingImpl extends SleepTemperatureBinding {

    /**
     * Null, so mapBindings has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 and
        // 1 (root and text view) are absent here because they are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_week_sleep_avg_temperature, 2);
        sViewsWithIds.put(R.id.tv_week_sleep_avg, 3);
        sViewsWithIds.put(R.id.mPersistentChart, 4);
        sViewsWithIds.put(R.id.temperature_chart, 5);
        sViewsWithIds.put(R.id.tv_temp_unit, 6);
        sViewsWithIds.put(R.id.view_tips, 7);
    }
    /**
     * Pending-change bits: 0x1 LiveData value changed, 0x2 view model replaced, 0x4 full
     * invalidation; starts with every bit set, and the constructor's invalidateAll then leaves
     * only 0x4.
     */
    private long mDirtyFlags = -1L;

    public SleepTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 7 hold the root, the text view and the
        // six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SleepTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, whose only id, 0, is the LiveData registered in
        // executeBindings; each slot is cast to the type the base class expects, so the layout
        // must keep these view types at these slots.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[4]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears the tags mapBindings used to locate the root and the text view, now that the
        // references are held.
        this.llSleepTemperature.setTag(null);
        this.tvSleepAverageTemperature.setTag(null);

        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first binding pass even with no view model, so the text view starts with the
        // unknown placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x4 alone already passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        // 4 is the variable id this binding answers to, the same id passed to
        // notifyPropertyChanged; any other id is left unset and reported by returning false.
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // The view model is stored before its bit is raised, so the rebind reads it; the old view
        // model's LiveData stays observed until executeBindings swaps the registration.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...);
                // any other id returns false.
                return onChangeSleepViewModelLastSevenAverageTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelLastSevenAverageTemp(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelLastSevenAverageTemp, int fieldId) {
        // Only a BR._all notification marks bit 0x1; returning true lets the base class schedule a
        // rebind, while other field ids change nothing.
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
            // Snapshot and clear under the lock, so bits raised while this pass runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sleepViewModelLastSevenAverageTempGetValueNull = false;
        java.lang.String sleepViewModelLastSevenAverageTempText = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.LiveData<java.lang.String> sleepViewModelLastSevenAverageTemp = null;
        java.lang.String sleepViewModelLastSevenAverageTempGetValue = null;

        // 0x7 covers all three bits; for example a bare setSleepViewModel leaves 0x2, and 0x2 &
        // 0x7 is nonzero, so the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read sleepViewModel.lastSevenAverageTemp
                    if (sleepViewModel != null) {
                        // read sleepViewModel.getLastSevenAverageTemp()
                        sleepViewModelLastSevenAverageTemp = sleepViewModel.getLastSevenAverageTemp();
                    }
                    // Runs even when the view model is null: registering null drops the observer
                    // on any previous LiveData, so a replaced view model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, sleepViewModelLastSevenAverageTemp);


                    if (sleepViewModelLastSevenAverageTemp != null) {
                        // read sleepViewModel.lastSevenAverageTemp.getValue()
                        sleepViewModelLastSevenAverageTempGetValue = sleepViewModelLastSevenAverageTemp.getValue();
                    }

                    // read sleepViewModel.lastSevenAverageTemp.getValue() == null
                    sleepViewModelLastSevenAverageTempGetValueNull = sleepViewModelLastSevenAverageTempGetValue == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(sleepViewModelLastSevenAverageTempGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // a missing value is shown as the "unknown" placeholder text
            sleepViewModelLastSevenAverageTempText = sleepViewModelLastSevenAverageTempGetValueNull
                    ? this.tvSleepAverageTemperature.getResources().getString(R.string.measurement_unit_unknown)
                    : sleepViewModelLastSevenAverageTempGetValue;

            // The adapter skips setText when the new text matches the shown text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageTemperature, sleepViewModelLastSevenAverageTempText);
        }
    }
}
