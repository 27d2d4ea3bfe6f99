/*
 * Binds the sleep statistics screen layout to a sleep view model and to six included cards that
 * are themselves data bindings. The constructor maps the whole view tree into a 33-slot array and
 * hands each slot to the superclass fields. Included layouts in slots 2 to 7 are wrapped with
 * their own plain bind methods. The six card bindings in slots 8 to 13 are registered as contained
 * bindings. A model passed to setVariable or setSleepViewModel is stored and flagged dirty in
 * mDirtyFlags, which every method guards with synchronized(this). executeBindings then forwards
 * the model to all six cards and runs each card's own pending bindings.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSleepPeriodStatisticsBindingImpl extends FragmentSleepPeriodStatisticsBinding {

    /**
     * Sized 33 to match the slot count passed to mapBindings; the include entries below fill slots
     * 8 to 13 of that array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers the six card layouts that are included inside the view at slot 1. The name,
        // slot and layout id arrays are matched by position, so reordering one without the others
        // would put a card binding in the wrong slot.
        sIncludes.setIncludes(1,
                new String[]{"card_sleep_ratio", "sleep_analysis", "sleep_heart_rate", "sleep_hrv", "sleep_temperature",
                "card_sleep_blood_oxygen"}, new int[]{8, 9, 10, 11, 12, 13},
                new int[]{2131558503, 2131558801, 2131558802, 2131558803, 2131558807, 2131558499});
        // Maps view ids to array slots for views that have no binding expressions: slots 2 to 7
        // and 14 to 32. Slots 0, 1 and 8 to 13 are filled through the root and the include entries
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363042, 2);
        sViewsWithIds.put(2131363026, 3);
        sViewsWithIds.put(2131363037, 4);
        sViewsWithIds.put(2131363046, 5);
        sViewsWithIds.put(2131363047, 6);
        sViewsWithIds.put(2131363048, 7);
        sViewsWithIds.put(2131362607, 14);
        sViewsWithIds.put(2131363558, 15);
        sViewsWithIds.put(2131363559, 16);
        sViewsWithIds.put(2131363440, 17);
        sViewsWithIds.put(2131363277, 18);
        sViewsWithIds.put(2131363032, 19);
        sViewsWithIds.put(2131363035, 20);
        sViewsWithIds.put(2131363038, 21);
        sViewsWithIds.put(2131362730, 22);
        sViewsWithIds.put(2131362731, 23);
        sViewsWithIds.put(2131362601, 24);
        sViewsWithIds.put(2131362349, 25);
        sViewsWithIds.put(2131362385, 26);
        sViewsWithIds.put(2131362363, 27);
        sViewsWithIds.put(2131362330, 28);
        sViewsWithIds.put(2131362567, 29);
        sViewsWithIds.put(2131362397, 30);
        sViewsWithIds.put(2131362024, 31);
        sViewsWithIds.put(2131363033, 32);
    }
    /**
     * The container at slot 1 that holds the included cards; it is kept only so its tag can be
     * cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSleepPeriodStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled 33-element array; slot 0
        // is the root scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSleepPeriodStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, one per contained card, matching
        // localFieldId 0 to 5 in onFieldChange. The arguments must follow the superclass
        // constructor's parameter order. Slots 2 to 7 are bound only when the view was found and
        // otherwise pass null.
        super(bindingComponent, root, 6
            , (com.dravelio.ring.common.component.chart.MultiColorBarChart) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , bindings[3] != null ? SleepActivityStatusBinding.bind((android.view.View) bindings[3]) : null
            , (com.dravelio.ring.databinding.SleepAnalysisBinding) bindings[9]
            , (com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dravelio.ring.common.component.HandleView) bindings[32]
            , (com.dravelio.ring.databinding.SleepHeartRateBinding) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (com.dravelio.ring.databinding.SleepHrvBinding) bindings[11]
            , bindings[4] != null ? SleepLastWeekSleepTrendBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[21]
            , bindings[2] != null ? SleepQualityViewBinding.bind((android.view.View) bindings[2]) : null
            , (com.dravelio.ring.databinding.CardSleepRatioBinding) bindings[8]
            , (com.dravelio.ring.databinding.SleepTemperatureBinding) bindings[12]
            , bindings[5] != null ? SleepViewEarlyChartBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? SleepViewGetUpEarlyChartBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? SleepViewSleepLessChartBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags data binding used to find these views during mapBindings, so they are
        // not mistaken for binding roots later.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        // Links each card binding to this one as its container, so its property changes are routed
        // to onFieldChange.
        setContainedBinding(this.sleepAnalysis);
        setContainedBinding(this.sleepBloodOxygen);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepRatio);
        setContainedBinding(this.sleepTemperature);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current model, null at
        // this point, to every card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-card bits are replaced by the single
                // invalidate-all bit, which executeBindings treats as a full refresh.
                mDirtyFlags = 0x80L;
        }
        // Each card is invalidated as well, so a full refresh also rebinds the cards' own
        // expressions, not only this binding's model hand-off.
        sleepRatio.invalidateAll();
        sleepAnalysis.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        sleepBloodOxygen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each card in turn, and returns true at the
        // first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        if (sleepAnalysis.hasPendingBindings()) {
            return true;
        }
        if (sleepHeartRate.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is accepted. For example, setVariable(4, model) stores the model and returns
        // true, while any other id leaves state untouched and returns false so the caller knows
        // this layout has no such variable.
        boolean variableSet = true;
        // 4 is the binding id of sleepViewModel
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
        // The model is stored without a null check; a null model is later forwarded to every card
        // just like a real one.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules the rebind
        // that will forward the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every card gets the same owner, so their LiveData observers follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepAnalysis.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
        sleepBloodOxygen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId sets the flag bit 1 << id, so case 0 sets 0x1 and case 5 sets 0x20.
        // Ids outside 0 to 5 return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepBloodOxygen((com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) object, fieldId);
            case 1 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.CardSleepRatioBinding) object, fieldId);
            case 2 :
                return onChangeSleepHeartRate((com.dravelio.ring.databinding.SleepHeartRateBinding) object, fieldId);
            case 3 :
                return onChangeSleepTemperature((com.dravelio.ring.databinding.SleepTemperatureBinding) object, fieldId);
            case 4 :
                return onChangeSleepAnalysis((com.dravelio.ring.databinding.SleepAnalysisBinding) object, fieldId);
            case 5 :
                return onChangeSleepHrv((com.dravelio.ring.databinding.SleepHrvBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeSleepBloodOxygen(com.dravelio.ring.databinding.CardSleepBloodOxygenBinding SleepBloodOxygen, int fieldId) {
        // Any nonzero fieldId falls through to false without setting a flag; the same rule holds
        // in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.CardSleepRatioBinding SleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHeartRate(com.dravelio.ring.databinding.SleepHeartRateBinding SleepHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(com.dravelio.ring.databinding.SleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepAnalysis(com.dravelio.ring.databinding.SleepAnalysisBinding SleepAnalysis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(com.dravelio.ring.databinding.SleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        // 0xc0 is the model bit 0x40 together with the invalidate-all bit 0x80. For example,
        // dirtyFlags 0x2 (only the ratio card changed) skips forwarding the model, while 0x40 or
        // 0x80 forwards it to all six cards.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.sleepAnalysis.setSleepViewModel(sleepViewModel);
                this.sleepBloodOxygen.setSleepViewModel(sleepViewModel);
                this.sleepHeartRate.setSleepViewModel(sleepViewModel);
                this.sleepHrv.setSleepViewModel(sleepViewModel);
                this.sleepRatio.setSleepViewModel(sleepViewModel);
                this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        // Runs regardless of the flags; each card binding then decides from its own dirty state
        // whether it has work to do.
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepAnalysis);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
        executeBindingsOn(sleepBloodOxygen);
    }
    /**
     * Starts with every bit set, so the binding counts as fully dirty until the constructor's
     * invalidateAll narrows this to 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: sleepBloodOxygen
        0x2L: sleepRatio
        0x4L: sleepHeartRate
        0x8L: sleepTemperature
        0x10L: sleepAnalysis
        0x20L: sleepHrv
        0x40L: sleepViewModel
        0x80L: invalidate all
    */
}
