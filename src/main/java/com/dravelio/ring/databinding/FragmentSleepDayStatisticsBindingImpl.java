/*
 * Binds the sleep day statistics layout by locating its views and nine included card layouts,
 * passing them to the superclass constructor, and tracking a dirty-flag bit set that records what
 * needs refreshing. Setting either view model, or a change from an included binding or the
 * observed segment-list LiveData, sets a bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, reads the segment list, pushes the statistics view model into
 * every included card, draws the segment chart and runs each child binding. Lifecycle owners,
 * invalidation and pending-binding checks are forwarded to the same nine included bindings.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.BR;
import com.dravelio.ring.R;

import segment.SleepSegment;

import app.chart2.ChartViewUtils;

/**
 * Each bit of mDirtyFlags stands for one source of change, as listed in the flag mapping at the
 * end of the class, and every read or write of it happens inside synchronized(this).
 */
public class FragmentSleepDayStatisticsBindingImpl extends FragmentSleepDayStatisticsBinding {

    /**
     * Table of layouts included under binding slot 2, used by mapBindings to create a child
     * binding for each include rather than storing its root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 35 is the binding slot count, the same number the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three arrays run in parallel, so the layout name at position i lands in slot 9 + i
        // with the resource at position i, for example card_sleep_nap in slot 10; reordering one
        // array without the others would cast the wrong binding type in the constructor.
        sIncludes.setIncludes(2, 
            new String[] {"card_sleep_ratio", "card_sleep_nap", "sleep_analysis", "sleep_heart_rate", "card_sleep_body_clock", "sleep_hrv", "sleep_temperature", "card_sleep_blood_oxygen", "card_sleep_chronotype"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {R.layout.card_sleep_ratio,
                R.layout.card_sleep_nap,
                R.layout.sleep_analysis,
                R.layout.sleep_heart_rate,
                R.layout.card_sleep_body_clock,
                R.layout.sleep_hrv,
                R.layout.sleep_temperature,
                R.layout.card_sleep_blood_oxygen,
                R.layout.card_sleep_chronotype});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to binding slots; slots 3 to 8 hold root views that the constructor wraps
        // with the matching binding's bind method.
        sViewsWithIds.put(2131363042, 3);
        sViewsWithIds.put(2131363026, 4);
        sViewsWithIds.put(2131363037, 5);
        sViewsWithIds.put(2131363046, 6);
        sViewsWithIds.put(2131363047, 7);
        sViewsWithIds.put(2131363048, 8);
        // Slots 18 to 34 hold plain views handed to the superclass constructor after a cast.
        sViewsWithIds.put(2131362592, 18);
        sViewsWithIds.put(2131362607, 19);
        sViewsWithIds.put(2131363558, 20);
        sViewsWithIds.put(2131363559, 21);
        sViewsWithIds.put(2131363440, 22);
        sViewsWithIds.put(2131363277, 23);
        sViewsWithIds.put(2131363032, 24);
        sViewsWithIds.put(2131363035, 25);
        sViewsWithIds.put(2131363038, 26);
        sViewsWithIds.put(2131362730, 27);
        sViewsWithIds.put(2131362731, 28);
        sViewsWithIds.put(2131362601, 29);
        sViewsWithIds.put(2131362349, 30);
        sViewsWithIds.put(2131362385, 31);
        sViewsWithIds.put(2131362363, 32);
        sViewsWithIds.put(2131362330, 33);
        sViewsWithIds.put(2131363033, 34);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Walks the inflated view tree with the include table and id map to fill a 35-slot array, then
     * hands it to the private constructor.
     */
    public FragmentSleepDayStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in that constructor's
     * parameter order; 10 is the number of observed local fields, matching the ten cases in
     * onFieldChange, and slots 3 to 8 become bindings only when a view was found there, otherwise
     * null.
     */
    private FragmentSleepDayStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (bindings[4] != null) ? com.dravelio.ring.databinding.SleepActivityStatusBinding.bind((View) bindings[4]) : null
            , (com.dravelio.ring.databinding.SleepAnalysisBinding) bindings[11]
            , (com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) bindings[16]
            , (com.dravelio.ring.databinding.CardSleepBodyClockBinding) bindings[13]
            , (com.dravelio.ring.databinding.CardSleepChronotypeBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (com.dravelio.ring.common.component.HandleView) bindings[34]
            , (com.dravelio.ring.databinding.SleepHeartRateBinding) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (com.dravelio.ring.databinding.SleepHrvBinding) bindings[14]
            , (bindings[5] != null) ? com.dravelio.ring.databinding.SleepLastWeekSleepTrendBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[26]
            , (com.dravelio.ring.databinding.CardSleepNapBinding) bindings[10]
            , (bindings[3] != null) ? com.dravelio.ring.databinding.SleepQualityViewBinding.bind((View) bindings[3]) : null
            , (com.dravelio.ring.databinding.CardSleepRatioBinding) bindings[9]
            , (com.dravelio.ring.common.component.segmentedview.SegmentedView) bindings[1]
            , (com.dravelio.ring.databinding.SleepTemperatureBinding) bindings[15]
            , (bindings[6] != null) ? com.dravelio.ring.databinding.SleepViewEarlyChartBinding.bind((View) bindings[6]) : null
            , (bindings[7] != null) ? com.dravelio.ring.databinding.SleepViewGetUpEarlyChartBinding.bind((View) bindings[7]) : null
            , (bindings[8] != null) ? com.dravelio.ring.databinding.SleepViewSleepLessChartBinding.bind((View) bindings[8]) : null
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing these tags removes the markers mapBindings used to find the container, the root
        // scroll view and the segment chart.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nsvContent.setTag(null);
        // Registering each included card as contained routes its rebind requests through this
        // binding; the slot 3 to 8 bindings are not registered here.
        setContainedBinding(this.sleepAnalysis);
        setContainedBinding(this.sleepBloodOxygen);
        setContainedBinding(this.sleepBodyClock);
        setContainedBinding(this.sleepChronotype);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepNap);
        setContainedBinding(this.sleepRatio);
        this.sleepSegmentedView.setTag(null);
        setContainedBinding(this.sleepTemperature);
        // Tags the root with this binding so later lookups on the same view find this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both view models and the
        // chart data.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, which lies inside both masks executeBindings tests (0x1880 and
     * 0x1400), so both branches run; each included card is invalidated too before one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        sleepRatio.invalidateAll();
        sleepNap.invalidateAll();
        sleepAnalysis.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepBodyClock.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        sleepBloodOxygen.invalidateAll();
        sleepChronotype.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the local bits under the lock first, then asks each of the nine included cards in
     * turn; the first one with pending work ends the search.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        if (sleepNap.hasPendingBindings()) {
            return true;
        }
        if (sleepAnalysis.hasPendingBindings()) {
            return true;
        }
        if (sleepHeartRate.hasPendingBindings()) {
            return true;
        }
        if (sleepBodyClock.hasPendingBindings()) {
            return true;
        }
        if (sleepHrv.hasPendingBindings()) {
            return true;
        }
        if (sleepTemperature.hasPendingBindings()) {
            return true;
        }
        if (sleepBloodOxygen.hasPendingBindings()) {
            return true;
        }
        if (sleepChronotype.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id, so the caller
     * can tell the variable is not used by this layout; a value of the wrong type fails the cast.
     */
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

    /**
     * Bit 0x400 is selected by the 0x1400 mask, so the next executeBindings passes this model, or
     * null, to all nine cards.
     */
    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.sleepViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is selected by the 0x1880 mask, so the next pass re-reads the segment list from
     * the new model and moves the LiveData observation to it.
     */
    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.sleepDayViewModel);
        super.requestRebind();
    }

    /**
     * Gives each included card the same owner, so LiveData observation in the children and the
     * segment list observed here follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepNap.setLifecycleOwner(lifecycleOwner);
        sleepAnalysis.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepBodyClock.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
        sleepBloodOxygen.setLifecycleOwner(lifecycleOwner);
        sleepChronotype.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed field localFieldId to its handler: ids 0 to 6, 8 and 9 are the
     * included cards and 7 is the segment-list LiveData; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepBodyClock((com.dravelio.ring.databinding.CardSleepBodyClockBinding) object, fieldId);
            case 1 :
                return onChangeSleepBloodOxygen((com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) object, fieldId);
            case 2 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.CardSleepRatioBinding) object, fieldId);
            case 3 :
                return onChangeSleepHeartRate((com.dravelio.ring.databinding.SleepHeartRateBinding) object, fieldId);
            case 4 :
                return onChangeSleepNap((com.dravelio.ring.databinding.CardSleepNapBinding) object, fieldId);
            case 5 :
                return onChangeSleepTemperature((com.dravelio.ring.databinding.SleepTemperatureBinding) object, fieldId);
            case 6 :
                return onChangeSleepAnalysis((com.dravelio.ring.databinding.SleepAnalysisBinding) object, fieldId);
            case 7 :
                return onChangeSleepDayViewModelSleepSegmentList((androidx.lifecycle.LiveData<java.util.List<SleepSegment>>) object, fieldId);
            case 8 :
                return onChangeSleepChronotype((com.dravelio.ring.databinding.CardSleepChronotypeBinding) object, fieldId);
            case 9 :
                return onChangeSleepHrv((com.dravelio.ring.databinding.SleepHrvBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other card handlers, it reacts only to BR._all and returns false for any other
     * field id; bit 0x4 is outside both executeBindings masks (0x4 & 0x1880 and 0x4 & 0x1400 are
     * zero), so it makes hasPendingBindings report true without changing which branches run.
     */
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.CardSleepRatioBinding SleepRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepNap(com.dravelio.ring.databinding.CardSleepNapBinding SleepNap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepBodyClock(com.dravelio.ring.databinding.CardSleepBodyClockBinding SleepBodyClock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(com.dravelio.ring.databinding.SleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepChronotype(com.dravelio.ring.databinding.CardSleepChronotypeBinding SleepChronotype, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(com.dravelio.ring.databinding.SleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepBloodOxygen(com.dravelio.ring.databinding.CardSleepBloodOxygenBinding SleepBloodOxygen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepAnalysis(com.dravelio.ring.databinding.SleepAnalysisBinding SleepAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies inside the 0x1880 mask, so a new value in the segment list makes
     * executeBindings read it again and redraw the chart.
     */
    private boolean onChangeSleepDayViewModelSleepSegmentList(androidx.lifecycle.LiveData<java.util.List<SleepSegment>> SleepDayViewModelSleepSegmentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHeartRate(com.dravelio.ring.databinding.SleepHeartRateBinding SleepHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass sets a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        java.util.List<SleepSegment> sleepDayViewModelSleepSegmentListGetValue = null;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        androidx.lifecycle.LiveData<java.util.List<SleepSegment>> sleepDayViewModelSleepSegmentList = null;

        // Runs when the segment list, the day model or a full invalidation is dirty (0x80, 0x800
        // or 0x1000).
        if ((dirtyFlags & 0x1880L) != 0) {



                // A null day model leaves the LiveData null, which drops the slot 7 observation
                // and gives the chart a null list.
                if (sleepDayViewModel != null) {
                    // read sleepDayViewModel.sleepSegmentList
                    sleepDayViewModelSleepSegmentList = sleepDayViewModel.getSleepSegmentList();
                }
                // Observing the current LiveData at local field 7 sends its later updates to
                // onChangeSleepDayViewModelSleepSegmentList through onFieldChange.
                updateLiveDataRegistration(7, sleepDayViewModelSleepSegmentList);


                if (sleepDayViewModelSleepSegmentList != null) {
                    // read sleepDayViewModel.sleepSegmentList.getValue()
                    sleepDayViewModelSleepSegmentListGetValue = sleepDayViewModelSleepSegmentList.getValue();
                }
        }
        // Runs on 0x400 or 0x1000; the same model, possibly null, goes to all nine cards.
        if ((dirtyFlags & 0x1400L) != 0) {

                this.sleepAnalysis.setSleepViewModel(sleepViewModel);
                this.sleepBloodOxygen.setSleepViewModel(sleepViewModel);
                this.sleepBodyClock.setSleepViewModel(sleepViewModel);
                this.sleepChronotype.setSleepViewModel(sleepViewModel);
                this.sleepHeartRate.setSleepViewModel(sleepViewModel);
                this.sleepHrv.setSleepViewModel(sleepViewModel);
                this.sleepNap.setSleepViewModel(sleepViewModel);
                this.sleepRatio.setSleepViewModel(sleepViewModel);
                this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        // The list passed here is null when the day model, its LiveData or the LiveData's value is
        // null.
        if ((dirtyFlags & 0x1880L) != 0) {

            ChartViewUtils.setSegmentData(this.sleepSegmentedView, sleepDayViewModelSleepSegmentListGetValue);
        }
        // The children run after this binding's own updates, so they bind with the view model that
        // was just set on them.
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepNap);
        executeBindingsOn(sleepAnalysis);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepBodyClock);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
        executeBindingsOn(sleepBloodOxygen);
        executeBindingsOn(sleepChronotype);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepBodyClock
        flag 1 (0x2L): sleepBloodOxygen
        flag 2 (0x4L): sleepRatio
        flag 3 (0x8L): sleepHeartRate
        flag 4 (0x10L): sleepNap
        flag 5 (0x20L): sleepTemperature
        flag 6 (0x40L): sleepAnalysis
        flag 7 (0x80L): sleepDayViewModel.sleepSegmentList
        flag 8 (0x100L): sleepChronotype
        flag 9 (0x200L): sleepHrv
        flag 10 (0x400L): sleepViewModel
        flag 11 (0x800L): sleepDayViewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
