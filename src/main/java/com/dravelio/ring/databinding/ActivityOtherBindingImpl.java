/*
 * Binds the activity_other layout. It maps the inflated views into a slot array, hands them to
 * ActivityOtherBinding, and keeps three derived results current: the maximum-heart-rate row's
 * visibility and text, the unit-format row's visibility, and a text built from
 * HealthCalculator.getMaxHeartRate(). Changes arrive through setViewModel and through the LiveData
 * observed in slots 0 and 1; each one ORs a bit into mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the view-model
 * data the bits cover, and writes the results to the views. The bits are 0x1 for heart-rate alert
 * data, 0x2 for unit label data, 0x8 for a replaced view model and 0x10 for a full refresh.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOtherBindingImpl extends ActivityOtherBinding {

    /**
     * No included layouts are declared, so the app bar view at slot 6 is found through the id
     * table and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 6 to 58 of the bindings array. Slots 0 to 5 are filled from
     * the layout's binding tags instead, which is why only those views have their tags cleared in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a resource id with a slot that the constructor reads by index, so an id
        // and its slot must always change together.
        sViewsWithIds.put(2131361922, 6);
        sViewsWithIds.put(2131362783, 7);
        sViewsWithIds.put(2131363660, 8);
        sViewsWithIds.put(2131362447, 9);
        sViewsWithIds.put(2131363659, 10);
        sViewsWithIds.put(2131362937, 11);
        sViewsWithIds.put(2131363135, 12);
        sViewsWithIds.put(2131362439, 13);
        sViewsWithIds.put(2131363610, 14);
        sViewsWithIds.put(2131362906, 15);
        sViewsWithIds.put(2131362275, 16);
        sViewsWithIds.put(2131362368, 17);
        sViewsWithIds.put(2131363352, 18);
        sViewsWithIds.put(2131362886, 19);
        sViewsWithIds.put(2131361935, 20);
        sViewsWithIds.put(2131362333, 21);
        sViewsWithIds.put(2131363226, 22);
        sViewsWithIds.put(2131362948, 23);
        sViewsWithIds.put(2131363727, 24);
        sViewsWithIds.put(2131362451, 25);
        sViewsWithIds.put(2131363667, 26);
        sViewsWithIds.put(2131362924, 27);
        sViewsWithIds.put(2131362980, 28);
        sViewsWithIds.put(2131363510, 29);
        sViewsWithIds.put(2131362974, 30);
        sViewsWithIds.put(2131363416, 31);
        sViewsWithIds.put(2131362933, 32);
        sViewsWithIds.put(2131363056, 33);
        sViewsWithIds.put(2131362435, 34);
        sViewsWithIds.put(2131362935, 35);
        sViewsWithIds.put(2131362983, 36);
        sViewsWithIds.put(2131363602, 37);
        sViewsWithIds.put(2131362557, 38);
        sViewsWithIds.put(2131362905, 39);
        sViewsWithIds.put(2131362973, 40);
        sViewsWithIds.put(2131363348, 41);
        sViewsWithIds.put(2131363423, 42);
        sViewsWithIds.put(2131362342, 43);
        sViewsWithIds.put(2131362885, 44);
        sViewsWithIds.put(2131362971, 45);
        sViewsWithIds.put(2131363224, 46);
        sViewsWithIds.put(2131363225, 47);
        sViewsWithIds.put(2131362513, 48);
        sViewsWithIds.put(2131362882, 49);
        sViewsWithIds.put(2131363519, 50);
        sViewsWithIds.put(2131362325, 51);
        sViewsWithIds.put(2131362585, 52);
        sViewsWithIds.put(2131362917, 53);
        sViewsWithIds.put(2131363520, 54);
        sViewsWithIds.put(2131362411, 55);
        sViewsWithIds.put(2131362912, 56);
        sViewsWithIds.put(2131362975, 57);
        sViewsWithIds.put(2131363431, 58);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10. It is only touched inside synchronized(this), because
     * setters and change callbacks write it while executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2 is a text view with no public field. Its text is set only on a full refresh, from a
     * string resource formatted with the calculator's maximum heart rate.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 is a plain View that is shown and hidden together with llMaximumHeartRate, using the
     * same visibility value.
     */
    @NonNull
    private final android.view.View mboundView3;

    /**
     * mapBindings walks the root's view hierarchy into a 59-slot array (indices 0 to 58) using the
     * id table and the layout tags; a slot whose view is absent stays null.
     */
    public ActivityOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super reserves two observed-field slots, matching the LiveData registered at
     * slots 0 and 1 in executeBindings. The view at slot 6 is wrapped in its own
     * LayoutAppbarBinding only when present; otherwise null is passed.
     */
    private ActivityOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (bindings[6] != null) ? com.dravelio.ring.databinding.LayoutAppbarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[45]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[40]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[57]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[28]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            );
        // The tags on slots 0 to 5 only served as markers for mapBindings. Clearing them once
        // mapping is done leaves getTag free for other code.
        this.llMaximumHeartRate.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.rlUnitFormat.setTag(null);
        this.tvMaximumHeartRateValue.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns this instance instead of binding again.
        setRootTag(root);
        // Must come after every field assignment, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x10 instead of ORing into them. Every mask tested in
     * executeBindings contains 0x10, so a full refresh recomputes all bindings, including the
     * calculator text that no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a rebind is due. The read holds the same lock as the writers, so a bit
     * set just before this call is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: 1 goes to setCalculate and 9 to
     * setViewModel. An object of the wrong type for either id fails at the cast with
     * ClassCastException, and any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCalculate((app.chart2.HealthCalculator) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dravelio.ring.user.othersetting.OtherSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalculate(@Nullable app.chart2.HealthCalculator Calculate) {
        // Not stored: the layout only uses the calculator's static members.
    }
    /**
     * Bit 0x8 lies in both the 0x19 and 0x1a masks, so the next pass re-reads both LiveData and
     * moves the observers to the new model's instances, while the 0x10-only calculator text is
     * left alone. notifyPropertyChanged(9) uses the same id as setVariable, so observers of this
     * binding learn of the new model.
     */
    @Override
    public void setViewModel(@Nullable com.dravelio.ring.user.othersetting.OtherSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. Returning true tells
     * the base class to schedule a rebind; any unknown slot returns false and the event is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartRateAlertData((com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitFormatData((com.dravelio.ring.common.event.EventLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the whole value changed. Only that case sets 0x1, so the next
     * executeBindings recomputes the heart-rate row but not the unit row.
     */
    private boolean onChangeViewModelHeartRateAlertData(com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> ViewModelHeartRateAlertData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for slot 1, setting 0x2 so that only the unit-format row's
     * visibility is recomputed.
     */
    private boolean onChangeViewModelUnitFormatData(com.dravelio.ring.common.event.EventLiveData<java.lang.String> ViewModelUnitFormatData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while the views are
     * being updated then sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model, a LiveData or the alert entity
        // is null: heart rate 0, alert disabled, and a null unit label.
        int viewModelHeartRateAlertDataHrIntValue = 0;
        com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> viewModelHeartRateAlertData = null;
        boolean viewModelHeartRateAlertDataEnableBooleanValue = false;
        java.lang.Integer viewModelHeartRateAlertDataHr = null;
        java.lang.String viewModelHeartRateAlertDataHrText = null;
        int viewModelHeartRateAlertDataSbtnEnableViewVISIBLEViewGONE = 0;
        com.dravelio.ring.common.event.EventLiveData<java.lang.String> viewModelUnitFormatData = null;
        com.dravelio.ring.common.db.entity.HeartRateAlertEntity viewModelHeartRateAlertDataValue = null;
        java.lang.String viewModelUnitFormatDataValue = null;
        boolean viewModelUnitFormatDataValueNull = false;
        int viewModelUnitFormatDataValueNullViewGONEViewVISIBLE = 0;
        com.dravelio.ring.user.othersetting.OtherSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHeartRateAlertDataEnable = null;

        // 0x1b is the union of the two masks below, covering every bit that needs data from the
        // view model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 groups heart-rate data 0x1, a replaced model 0x8 and a full refresh 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heartRateAlert.data
                        viewModelHeartRateAlertData = viewModel.getHeartRateAlert();
                    }
                    // Registration happens even when the LiveData is null, which drops the
                    // observer on any previous instance, so a replaced or cleared model stops
                    // notifying this binding.
                    updateLiveDataRegistration(0, viewModelHeartRateAlertData);


                    if (viewModelHeartRateAlertData != null) {
                        // read viewModel.heartRateAlert.data.getValue()
                        viewModelHeartRateAlertDataValue = viewModelHeartRateAlertData.getValue();
                    }


                    if (viewModelHeartRateAlertDataValue != null) {
                        // read viewModel.heartRateAlert.data.getValue().getHr()
                        viewModelHeartRateAlertDataHr = viewModelHeartRateAlertDataValue.getHr();
                        // read viewModel.heartRateAlert.data.getValue().getEnable()
                        viewModelHeartRateAlertDataEnable = viewModelHeartRateAlertDataValue.getEnable();
                    }


                    // read viewModel.heartRateAlert.data.getValue().getHr().intValue()
                    viewModelHeartRateAlertDataHrIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeartRateAlertDataHr);
                    // read viewModel.heartRateAlert.data.getValue().getEnable().booleanValue()
                    viewModelHeartRateAlertDataEnableBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeartRateAlertDataEnable);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHeartRateAlertDataEnableBooleanValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.heartRateAlert.data.getValue().getHr().intValue() + ""
                    viewModelHeartRateAlertDataHrText = (viewModelHeartRateAlertDataHrIntValue + "") + (tvMaximumHeartRateValue.getResources().getString(2131952240));
                    // read viewModel.heartRateAlert.data.getValue().getEnable() ? View.VISIBLE : View.GONE
                    viewModelHeartRateAlertDataSbtnEnableViewVISIBLEViewGONE = ((viewModelHeartRateAlertDataEnableBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a groups unit label data 0x2, a replaced model 0x8 and a full refresh 0x10; the
            // LiveData comes from getTempUnitLabel on the view model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitFormatData
                        viewModelUnitFormatData = viewModel.getTempUnitLabel();
                    }
                    // Slot 1 must match the onFieldChange case that sets 0x2, or label changes
                    // would never mark this binding dirty.
                    updateLiveDataRegistration(1, viewModelUnitFormatData);


                    if (viewModelUnitFormatData != null) {
                        // read viewModel.unitFormatData.getValue()
                        viewModelUnitFormatDataValue = viewModelUnitFormatData.getValue();
                    }


                    // read viewModel.unitFormatData.getValue() == null
                    viewModelUnitFormatDataValueNull = (viewModelUnitFormatDataValue) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUnitFormatDataValueNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.unitFormatData.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelUnitFormatDataValueNullViewGONEViewVISIBLE = ((viewModelUnitFormatDataValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Worked case: hr 150 with enable true gives the text "150" followed by the suffix string,
        // and VISIBLE for both views. A null entity gives "0" followed by the suffix, and GONE,
        // because safeUnbox turns null into 0 and false.
        if ((dirtyFlags & 0x19L) != 0) {

            this.llMaximumHeartRate.setVisibility(viewModelHeartRateAlertDataSbtnEnableViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHeartRateAlertDataSbtnEnableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaximumHeartRateValue, viewModelHeartRateAlertDataHrText);
        }
        // The maximum heart rate comes from a static call on HealthCalculator and is formatted
        // into a string resource. It is refreshed only when 0x10 is set by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(2131951939, app.chart2.HealthCalculator.getMaxHeartRate()));
        }
        // The row is GONE while the unit label value is null and VISIBLE for any non-null value.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rlUnitFormat.setVisibility(viewModelUnitFormatDataValueNullViewGONEViewVISIBLE);
        }
    }

}
