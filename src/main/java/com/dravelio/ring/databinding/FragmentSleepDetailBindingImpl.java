/*
 * Binds the sleep detail layout to two view models. A SleepStaticsViewModel is passed down to the
 * included ratio and nap cards. A SleepDayViewModel supplies a LiveData segment list, which
 * ChartViewUtils.setSegmentData pushes into the segmented view. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock, updates only the parts whose bits are set, and then runs both cards' pending
 * bindings. The two cards also share this binding's invalidation, pending check and lifecycle
 * owner.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chart2.ChartViewUtils;

import segment.SleepSegment;

public class FragmentSleepDetailBindingImpl extends FragmentSleepDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 slots match the size passed to mapBindings; slot 1 (mboundView1) holds the two
        // included card layouts, which land in slots 4 and 5 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"card_sleep_ratio", "card_sleep_nap"},
            new int[] {4, 5},
            new int[] {com.dravelio.ring.R.layout.card_sleep_ratio,
                com.dravelio.ring.R.layout.card_sleep_nap});
        // Maps each view id to the slot where mapBindings stores that view; for example, the first
        // entry puts its view in slot 3, which the constructor wraps with
        // SleepQualityViewBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363042, 3);
        sViewsWithIds.put(2131362607, 6);
        sViewsWithIds.put(2131363558, 7);
        sViewsWithIds.put(2131363559, 8);
        sViewsWithIds.put(2131363440, 9);
        sViewsWithIds.put(2131363277, 10);
        sViewsWithIds.put(2131363032, 11);
        sViewsWithIds.put(2131363035, 12);
        sViewsWithIds.put(2131363038, 13);
        sViewsWithIds.put(2131362730, 14);
        sViewsWithIds.put(2131362731, 15);
        sViewsWithIds.put(2131362601, 16);
        sViewsWithIds.put(2131362349, 17);
        sViewsWithIds.put(2131362385, 18);
        sViewsWithIds.put(2131362363, 19);
        sViewsWithIds.put(2131362330, 20);
        sViewsWithIds.put(2131363033, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bits: 0x1 ratio card changed, 0x2 nap card changed, 0x4 segment LiveData changed, 0x8 sleep
     * view model set, 0x10 day view model set, 0x20 full invalidation; the starting -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentSleepDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the observed slots used by onFieldChange: 0 ratio
        // card, 1 nap card, 2 segment LiveData. If slot 3 is null, sleepQualityView is passed as
        // null.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dravelio.ring.common.component.HandleView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.dravelio.ring.databinding.CardSleepNapBinding) bindings[5]
            , bindings[3] != null ? com.dravelio.ring.databinding.SleepQualityViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.dravelio.ring.databinding.CardSleepRatioBinding) bindings[4]
            , (com.dravelio.ring.common.component.segmentedview.SegmentedView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included card bindings as children of this one, so their changes reach
        // onFieldChange as slots 0 and 1.
        setContainedBinding(this.sleepNap);
        setContainedBinding(this.sleepRatio);
        this.sleepSegmentedView.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pushes every value, after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 alone hits both masks, 0x34 and 0x28, so every
                // step in executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        sleepRatio.invalidateAll();
        sleepNap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags need the lock; the cards are asked afterwards, so a
            // pending card rebind also counts.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (3 == variableId) {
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
            // 0x8 falls only in mask 0x28, so a new statistics model is handed to the cards
            // without re-reading the segment list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            // 0x10 falls in mask 0x34, so replacing the day model re-reads its segment list and
            // moves the LiveData observer to the new list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepNap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells ViewDataBinding that the change matters and a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.CardSleepRatioBinding) object, fieldId);
            case 1 :
                return onChangeSleepNap((com.dravelio.ring.databinding.CardSleepNapBinding) object, fieldId);
            case 2 :
                return onChangeSleepDayViewModelSleepSegmentList((androidx.lifecycle.LiveData<java.util.List<SleepSegment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.CardSleepRatioBinding SleepRatio, int fieldId) {
        // Only fieldId 0 sets the dirty bit; any other property id on the card is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in neither mask, so it only makes hasPendingBindings true; the rebind
                    // then reaches the card through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepNap(com.dravelio.ring.databinding.CardSleepNapBinding SleepNap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepSegmentList(androidx.lifecycle.LiveData<java.util.List<SleepSegment>> SleepDayViewModelSleepSegmentList, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.LiveData<java.util.List<SleepSegment>> sleepDayViewModelSleepSegmentList = null;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        java.util.List<SleepSegment> sleepDayViewModelSleepSegmentListGetValue = null;

        // 0x34 = 0x4 | 0x10 | 0x20: the list emitted a value, the day model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x34L) != 0) {



                if (sleepDayViewModel != null) {
                    // read sleepDayViewModel.sleepSegmentList
                    sleepDayViewModelSleepSegmentList = sleepDayViewModel.getSleepSegmentList();
                }
                // Called even with null, so the observer on a previous LiveData is removed when
                // the model or its list is gone.
                updateLiveDataRegistration(2, sleepDayViewModelSleepSegmentList);


                // With a null model, a null LiveData or no value yet, the list stays null, and
                // setSegmentData receives null.
                if (sleepDayViewModelSleepSegmentList != null) {
                    // read sleepDayViewModel.sleepSegmentList.getValue()
                    sleepDayViewModelSleepSegmentListGetValue = sleepDayViewModelSleepSegmentList.getValue();
                }
        }
        // 0x28 = 0x8 | 0x20: the statistics model changed or everything was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

            this.sleepNap.setSleepViewModel(sleepViewModel);
            this.sleepRatio.setSleepViewModel(sleepViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ChartViewUtils.setSegmentData(this.sleepSegmentedView, sleepDayViewModelSleepSegmentListGetValue);
        }
        // Runs after the cards receive the view model, so their own bindings use the new value in
        // this same pass.
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepNap);
    }
}
