/*
 * Keeps three text views in step with the sleep statistics viewmodel: the minimum, average and
 * maximum HRV strings go to tvHeartRateLowest, tvSleepAverageHr and tvHeartRateHighest. A bitmask
 * in mDirtyFlags records what changed: setSleepViewModel sets one bit, each LiveData change
 * arriving through onFieldChange sets its own bit, and invalidateAll sets a bit that forces every
 * text to refresh. Each of these paths asks for a rebind. executeBindings then takes and clears
 * the mask, re-reads only the values whose bits are set, re-registers observers on the LiveData it
 * read, and writes the texts. The mask is only read or written inside synchronized(this).
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravelio.ring.BR;

public class SleepHrvBindingImpl extends SleepHrvBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 1 to
        // 3 are absent because those views are found by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362371, 4);
        sViewsWithIds.put(2131362389, 5);
        sViewsWithIds.put(2131362289, 6);
        sViewsWithIds.put(2131362297, 7);
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131363585, 9);
        sViewsWithIds.put(2131363599, 10);
        sViewsWithIds.put(2131362430, 11);
        sViewsWithIds.put(2131363537, 12);
    }

    public SleepHrvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 13 slots, indexes 0 through 12, matching the highest index 12 placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SleepHrvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one observable slot per LiveData that executeBindings
        // registers, numbered 0, 1 and 2 to match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dravelio.ring.common.component.chart.GapSleepLineChart) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags the lookup relied on from the root and the three bound text
        // views, then stores the binding itself on the root so the view can be mapped back to it.
        this.llSleepHr.setTag(null);
        this.tvHeartRateHighest.setTag(null);
        this.tvHeartRateLowest.setTag(null);
        this.tvSleepAverageHr.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are filled even before a viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone lies inside all three masks 0x19,
                // 0x1a and 0x1c, so the next pass recomputes every text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id this class notifies in setSleepViewModel is accepted; any other id returns
        // false, telling the caller the variable does not belong to this layout.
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
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask, so a new viewmodel refreshes all three texts and
            // swaps their LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first argument given to updateLiveDataRegistration; returning true
        // makes the base class request a rebind, while false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelSleepMinHrvData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepAverageHrvData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepViewModelSleepMaxHrvData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMinHrvData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMinHrvData, int fieldId) {
        // Only the whole-object id is handled, and a LiveData value change arrives with that id;
        // any other id sets no bit and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepAverageHrvData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepAverageHrvData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMaxHrvData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMaxHrvData, int fieldId) {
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
        // The mask is copied and reset in one locked step, so a change that lands while this pass
        // runs sets fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMinHrvData = null;
        java.lang.String sleepViewModelSleepMinHrvDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepAverageHrvData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMaxHrvData = null;
        boolean sleepViewModelSleepMinHrvDataGetValueNull = false;
        java.lang.String sleepViewModelSleepAverageHrvDataGetValue = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        boolean sleepViewModelSleepAverageHrvDataGetValueNull = false;
        java.lang.String sleepViewModelSleepAverageHrvDataText = null;
        boolean sleepViewModelSleepMaxHrvDataGetValueNull = false;
        java.lang.String sleepViewModelSleepMaxHrvDataGetValue = null;
        java.lang.String sleepViewModelSleepMaxHrvDataText = null;
        java.lang.String sleepViewModelSleepMinHrvDataText = null;

        // 0x1f covers bits 0 through 4; when none of them is set, nothing is read and no text is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 joins bit 0 (minimum LiveData), bit 3 (viewmodel) and bit 4 (full refresh). For
            // example, if only the maximum value changed, the mask is 0x4; 0x4 & 0x19 and 0x4 &
            // 0x1a are both 0, so only the 0x1c branch runs and only tvHeartRateHighest is
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (sleepViewModel != null) {
                        // read sleepViewModel.sleepMinHrvData
                        sleepViewModelSleepMinHrvData = sleepViewModel.getSleepMinHrvData();
                    }
                    // Runs even when the viewmodel is null, so slot 0 is re-pointed at null and
                    // stops following LiveData from an earlier viewmodel.
                    updateLiveDataRegistration(0, sleepViewModelSleepMinHrvData);


                    // A null viewmodel and a LiveData holding no value both leave the value null,
                    // which selects the placeholder below.
                    if (sleepViewModelSleepMinHrvData != null) {
                        // read sleepViewModel.sleepMinHrvData.getValue()
                        sleepViewModelSleepMinHrvDataGetValue = sleepViewModelSleepMinHrvData.getValue();
                    }


                    // read sleepViewModel.sleepMinHrvData.getValue() == null
                    sleepViewModelSleepMinHrvDataGetValueNull = sleepViewModelSleepMinHrvDataGetValue == null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(sleepViewModelSleepMinHrvDataGetValueNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // a missing value shows the placeholder string
                    sleepViewModelSleepMinHrvDataText = ((sleepViewModelSleepMinHrvDataGetValueNull) ? (tvHeartRateLowest.getResources().getString(2131951907)) : (sleepViewModelSleepMinHrvDataGetValue));
            }

            // Same steps for the average, selected by 0x1a (bits 1, 3 and 4) and registered on
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (sleepViewModel != null) {
                        // read sleepViewModel.sleepAverageHrvData
                        sleepViewModelSleepAverageHrvData = sleepViewModel.getSleepAverageHrvData();
                    }
                    updateLiveDataRegistration(1, sleepViewModelSleepAverageHrvData);


                    if (sleepViewModelSleepAverageHrvData != null) {
                        // read sleepViewModel.sleepAverageHrvData.getValue()
                        sleepViewModelSleepAverageHrvDataGetValue = sleepViewModelSleepAverageHrvData.getValue();
                    }


                    // read sleepViewModel.sleepAverageHrvData.getValue() == null
                    sleepViewModelSleepAverageHrvDataGetValueNull = sleepViewModelSleepAverageHrvDataGetValue == null;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(sleepViewModelSleepAverageHrvDataGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // a missing value shows the placeholder string
                    sleepViewModelSleepAverageHrvDataText = ((sleepViewModelSleepAverageHrvDataGetValueNull) ? (tvSleepAverageHr.getResources().getString(2131951907)) : (sleepViewModelSleepAverageHrvDataGetValue));
            }

            // Same steps for the maximum, selected by 0x1c (bits 2, 3 and 4) and registered on
            // slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (sleepViewModel != null) {
                        // read sleepViewModel.sleepMaxHrvData
                        sleepViewModelSleepMaxHrvData = sleepViewModel.getSleepMaxHrvData();
                    }
                    updateLiveDataRegistration(2, sleepViewModelSleepMaxHrvData);


                    if (sleepViewModelSleepMaxHrvData != null) {
                        // read sleepViewModel.sleepMaxHrvData.getValue()
                        sleepViewModelSleepMaxHrvDataGetValue = sleepViewModelSleepMaxHrvData.getValue();
                    }


                    // read sleepViewModel.sleepMaxHrvData.getValue() == null
                    sleepViewModelSleepMaxHrvDataGetValueNull = sleepViewModelSleepMaxHrvDataGetValue == null;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(sleepViewModelSleepMaxHrvDataGetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // a missing value shows the placeholder string
                    sleepViewModelSleepMaxHrvDataText = ((sleepViewModelSleepMaxHrvDataGetValueNull) ? (tvHeartRateHighest.getResources().getString(2131951907)) : (sleepViewModelSleepMaxHrvDataGetValue));
            }
        }
        // Each text is written under the same mask that computed it, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvHeartRateHighest, sleepViewModelSleepMaxHrvDataText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeartRateLowest, sleepViewModelSleepMinHrvDataText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvSleepAverageHr, sleepViewModelSleepAverageHrvDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepMinHrvData
        flag 1 (0x2L): sleepViewModel.sleepAverageHrvData
        flag 2 (0x4L): sleepViewModel.sleepMaxHrvData
        flag 3 (0x8L): sleepViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): sleepViewModel.sleepAverageHrvData.getValue() != null
        flag 6 (0x40L): sleepViewModel.sleepAverageHrvData.getValue() == null
        flag 7 (0x80L): sleepViewModel.sleepMinHrvData.getValue() != null
        flag 8 (0x100L): sleepViewModel.sleepMinHrvData.getValue() == null
        flag 9 (0x200L): sleepViewModel.sleepMaxHrvData.getValue() != null
        flag 10 (0x400L): sleepViewModel.sleepMaxHrvData.getValue() == null
    flag mapping end*/
}
