/*
 * Connects the activity top statistics screen to two view models and keeps two bar charts and one
 * text view up to date. The base model supplies the steps chart data: a values list, a maximum and
 * two bar widths. The detail model supplies the weekly effective-activity list, its maximum and
 * today's label. Setters store a model, set its dirty bit and request a rebind, and LiveData
 * changes come in through onFieldChange and set one bit each. executeBindings takes and clears the
 * bits under the lock, re-reads only the affected LiveData, re-registers its observers and then
 * pushes the values into the views.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

import java.util.List;

import app.chart2.ChartViewUtils;

/**
 * The views and the two model references are fields of the parent binding; this class holds the
 * dirty bits and the logic that turns them into view updates.
 */
public class FragmentActivityTopStatisticsBindingImpl extends FragmentActivityTopStatisticsBinding {

    /**
     * Null because the one included layout, at index 5, is wrapped by hand in the constructor
     * instead of through the includes table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Indices 0 to 4 have no entry here;
        // mapBindings reaches those views through their binding tags.
        sViewsWithIds = new SparseIntArray();
        // The included layout's root lands in slot 5, which the constructor wraps in
        // LayoutActivityImportantDataBinding when it is present and leaves null otherwise.
        sViewsWithIds.put(R.id.included, 5);
        sViewsWithIds.put(2131363598, 6);
        sViewsWithIds.put(2131363597, 7);
        sViewsWithIds.put(2131363277, 8);
        sViewsWithIds.put(2131363302, 9);
        sViewsWithIds.put(2131363301, 10);
        sViewsWithIds.put(2131362470, 11);
        sViewsWithIds.put(2131363396, 12);
        sViewsWithIds.put(2131363395, 13);
        sViewsWithIds.put(2131363310, 14);
        sViewsWithIds.put(2131363309, 15);
        sViewsWithIds.put(2131363084, 16);
        sViewsWithIds.put(2131363722, 17);
        sViewsWithIds.put(2131363082, 18);
        sViewsWithIds.put(2131363670, 19);
        sViewsWithIds.put(2131363433, 20);
        sViewsWithIds.put(2131362856, 21);
        sViewsWithIds.put(2131362255, 22);
        sViewsWithIds.put(2131361882, 23);
        sViewsWithIds.put(2131363700, 24);
        sViewsWithIds.put(2131363618, 25);
        sViewsWithIds.put(2131363632, 26);
        sViewsWithIds.put(2131363698, 27);
        sViewsWithIds.put(2131363699, 28);
        sViewsWithIds.put(2131363697, 29);
        sViewsWithIds.put(2131362866, 30);
        sViewsWithIds.put(2131363589, 31);
        sViewsWithIds.put(2131363522, 32);
        sViewsWithIds.put(2131363083, 33);
    }
    // views
    @NonNull
    private final LinearLayout mboundView4;

    public FragmentActivityTopStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 34-slot array, with slots 0–4 found by
        // tag and slots 5–33 found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentActivityTopStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, 0–6, which onFieldChange and
        // updateLiveDataRegistration use. Each cast must match the view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[23]
            , (CrpBarChart) bindings[3]
            , (ConcentricCircleProgressView) bindings[22]
            , (bindings[5] != null) ? LayoutActivityImportantDataBinding.bind((View) bindings[5]) : null
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[30]
            , (HandleView) bindings[18]
            , (CrpBarChart) bindings[33]
            , (RelativeLayout) bindings[16]
            , (CrpBarChart) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (View) bindings[17]);
        // Clears the binding tags that mapBindings used to locate these tagged views by index.
        this.effectiveActivityChart.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nsvContent.setTag(null);
        this.stepsStatisticsChart.setTag(null);
        this.tvMetValue.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value with flag 9 alone. Every mask in executeBindings
        // contains 0x200, so the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) stands for "everything".
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the flag 9 left by the constructor before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 9 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and an object of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setDetailStatisticsViewModel((ActivityDetailStatisticsViewModel) variable);
        }
        else if (9 == variableId) {
            setViewModel((ActivityBaseTopStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailStatisticsViewModel(@Nullable ActivityDetailStatisticsViewModel DetailStatisticsViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model.
        // Because 0x80 is in the masks 0x284, 0x2a0 and 0x3d0, all three of this model's LiveData
        // values are re-read and re-observed.
        this.mDetailStatisticsViewModel = DetailStatisticsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ActivityBaseTopStatisticsViewModel ViewModel) {
        // 0x100 is in the masks 0x309, 0x302 and 0x3d0, so the steps bars, the steps maximum and
        // the effective chart's bar width are all recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration, and slots 0–6 map
        // in order to the bits 0x1 through 0x40. An unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepBarWidth((EventLiveData<Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxSteps((EventLiveData<Float>) object, fieldId);
            case 2 :
                return onChangeDetailStatisticsViewModelMaxWeekEffectiveActivityData((EventLiveData<Float>) object, fieldId);
            case 3 :
                return onChangeViewModelStepsList((EventLiveData<List<Float>>) object, fieldId);
            case 4 :
                return onChangeViewModelEffectiveBarWidth((EventLiveData<Float>) object, fieldId);
            case 5 :
                return onChangeDetailStatisticsViewModelTodayEffectiveActivityData((EventLiveData<String>) object, fieldId);
            case 6 :
                return onChangeDetailStatisticsViewModelWeekEffectiveActivityListData((LiveData<List<Float>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepBarWidth(EventLiveData<Float> ViewModelStepBarWidth, int fieldId) {
        // A LiveData change reports field id 0. Only then is the bit set and true returned, and a
        // true result makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxSteps(EventLiveData<Float> ViewModelMaxSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatisticsViewModelMaxWeekEffectiveActivityData(EventLiveData<Float> DetailStatisticsViewModelMaxWeekEffectiveActivityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepsList(EventLiveData<List<Float>> ViewModelStepsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEffectiveBarWidth(EventLiveData<Float> ViewModelEffectiveBarWidth, int fieldId) {
        // The viewModel's effective width belongs to the effective chart and not to the steps
        // chart, because 0x10 is only in the 0x3d0 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatisticsViewModelTodayEffectiveActivityData(EventLiveData<String> DetailStatisticsViewModelTodayEffectiveActivityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatisticsViewModelWeekEffectiveActivityListData(LiveData<List<Float>> DetailStatisticsViewModelWeekEffectiveActivityListData, int fieldId) {
        // A new weekly list only redraws the effective chart, through the 0x3d0 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0f. A block skipped by its mask also skips the matching
        // view write, which is guarded by the same mask.
        String javaLangStringSDayMetStringF = null;
        String detailStatisticsViewModelTodayEffectiveActivityDataGetValue = null;
        boolean dDayMetStringFBoolean = false;
        EventLiveData<Float> detailStatisticsViewModelMaxWeekEffectiveActivityData = null;
        EventLiveData<String> detailStatisticsViewModelTodayEffectiveActivityData = null;
        LiveData<List<Float>> detailStatisticsViewModelWeekEffectiveActivityListData = null;
        List<Float> detailStatisticsViewModelWeekEffectiveActivityListDataGetValue = null;
        EventLiveData<Float> viewModelStepBarWidth = null;
        EventLiveData<Float> viewModelMaxSteps = null;
        EventLiveData<Float> viewModelEffectiveBarWidth = null;
        EventLiveData<List<Float>> viewModelStepsList = null;
        List<Float> viewModelStepsListGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxDetailStatisticsViewModelMaxWeekEffectiveActivityData = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelStepBarWidth = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelMaxStepsGetValue = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelEffectiveBarWidth = 0f;
        ActivityDetailStatisticsViewModel detailStatisticsViewModel = mDetailStatisticsViewModel;
        ActivityBaseTopStatisticsViewModel viewModel = mViewModel;

        // 0x3f4 is the union of the three detail-model masks below.
        if ((dirtyFlags & 0x3f4L) != 0) {


            // For example, when only maxWeekEffectiveActivityData changes, dirtyFlags is 0x4. Only
            // 0x284 matches here, so getMaxValue is re-read, slot 2 is re-registered, and later
            // only effectiveActivityChart.setMaxValue runs.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.maxWeekEffectiveActivityData
                        detailStatisticsViewModelMaxWeekEffectiveActivityData = detailStatisticsViewModel.getMaxValue();
                    }
                    // Registering the LiveData returned now moves the observer to it if the model
                    // hands back a new instance. Passing null removes the observer for slot 2.
                    updateLiveDataRegistration(2, detailStatisticsViewModelMaxWeekEffectiveActivityData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailStatisticsViewModel.maxWeekEffectiveActivityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDetailStatisticsViewModelMaxWeekEffectiveActivityData = ViewDataBinding.safeUnbox(detailStatisticsViewModelMaxWeekEffectiveActivityData != null ? detailStatisticsViewModelMaxWeekEffectiveActivityData.getValue() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.todayEffectiveActivityData
                        detailStatisticsViewModelTodayEffectiveActivityData = detailStatisticsViewModel.getDayLabel();
                    }
                    updateLiveDataRegistration(5, detailStatisticsViewModelTodayEffectiveActivityData);


                    // read detailStatisticsViewModel.todayEffectiveActivityData.getValue()
                    detailStatisticsViewModelTodayEffectiveActivityDataGetValue = detailStatisticsViewModelTodayEffectiveActivityData != null ? detailStatisticsViewModelTodayEffectiveActivityData.getValue() : null;


                    // read (detailStatisticsViewModel.todayEffectiveActivityData.getValue()) == (null)
                    dDayMetStringFBoolean = (detailStatisticsViewModelTodayEffectiveActivityDataGetValue) == (null);
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(dDayMetStringFBoolean) {
                            // Records the chosen branch in the local bits, 0x800 for null and
                            // 0x400 for present, as listed in the flag mapping.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // The mask 0x3d0 holds bits from both models because the effective chart needs this
            // model's list and the viewModel's bar width in the same call. The width is read in
            // the viewModel section below.
            if ((dirtyFlags & 0x3d0L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.weekEffectiveActivityListData
                        detailStatisticsViewModelWeekEffectiveActivityListData = detailStatisticsViewModel.getDailyValues();
                    }
                    updateLiveDataRegistration(6, detailStatisticsViewModelWeekEffectiveActivityListData);


                    // read detailStatisticsViewModel.weekEffectiveActivityListData.getValue()
                    detailStatisticsViewModelWeekEffectiveActivityListDataGetValue = detailStatisticsViewModelWeekEffectiveActivityListData != null ? detailStatisticsViewModelWeekEffectiveActivityListData.getValue() : null;
            }
        }
        // 0x3db is the union of the three viewModel masks below.
        if ((dirtyFlags & 0x3dbL) != 0) {


            // stepsList and stepBarWidth are read together because the steps chart takes both in
            // one showBarChart call.
            if ((dirtyFlags & 0x309L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepBarWidth
                        viewModelStepBarWidth = viewModel.getPrimaryRatio();
                        // read viewModel.stepsList
                        viewModelStepsList = viewModel.getValues();
                    }
                    updateLiveDataRegistration(0, viewModelStepBarWidth);
                    updateLiveDataRegistration(3, viewModelStepsList);


                    // read viewModel.stepsList.getValue()
                    viewModelStepsListGetValue = viewModelStepsList != null ? viewModelStepsList.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stepBarWidth.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStepBarWidth = ViewDataBinding.safeUnbox(viewModelStepBarWidth != null ? viewModelStepBarWidth.getValue() : null);
            }
            // For example, a change to maxSteps alone sets 0x2. 0x302 matches but 0x309 does not,
            // so only stepsStatisticsChart.setMaxValue runs and the bars are not passed in again.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxSteps
                        viewModelMaxSteps = viewModel.getMaxValue();
                    }
                    updateLiveDataRegistration(1, viewModelMaxSteps);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxSteps.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxStepsGetValue = ViewDataBinding.safeUnbox(viewModelMaxSteps != null ? viewModelMaxSteps.getValue() : null);
            }
            // This block also runs when only the detail model or its weekly list changes, so the
            // width is re-read alongside the list that uses it.
            if ((dirtyFlags & 0x3d0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.effectiveBarWidth
                        viewModelEffectiveBarWidth = viewModel.getSecondaryRatio();
                    }
                    updateLiveDataRegistration(4, viewModelEffectiveBarWidth);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.effectiveBarWidth.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEffectiveBarWidth = ViewDataBinding.safeUnbox(viewModelEffectiveBarWidth != null ? viewModelEffectiveBarWidth.getValue() : null);
            }
        }

        // The fallback string is looked up only when today's label is null; otherwise the label
        // text is used as it is.
        if ((dirtyFlags & 0x2a0L) != 0) {

                // falls back to a resource text when there is no value for today
                javaLangStringSDayMetStringF = ((dDayMetStringFBoolean) ? (tvMetValue.getResources().getString(2131951907)) : (detailStatisticsViewModelTodayEffectiveActivityDataGetValue));
        }
        // When both the maximum and the list change in one pass, setMaxValue runs before the bars
        // are passed to showBarChart.
        if ((dirtyFlags & 0x284L) != 0) {

            this.effectiveActivityChart.setMaxValue(androidxDatabindingViewDataBindingSafeUnboxDetailStatisticsViewModelMaxWeekEffectiveActivityData);
        }
        if ((dirtyFlags & 0x3d0L) != 0) {

            // Passes the weekly list, two colour resource ids and the viewModel's bar width. With
            // a null detail model the list is null, and with a null viewModel the width is 0f.
            ChartViewUtils.showBarChart(this.effectiveActivityChart, detailStatisticsViewModelWeekEffectiveActivityListDataGetValue, 2131099968, 2131099698, androidxDatabindingViewDataBindingSafeUnboxViewModelEffectiveBarWidth);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.stepsStatisticsChart.setMaxValue(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxStepsGetValue);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            // Uses the same first colour id as the effective chart and a different second one.
            ChartViewUtils.showBarChart(this.stepsStatisticsChart, viewModelStepsListGetValue, 2131099968, 2131099973, androidxDatabindingViewDataBindingSafeUnboxViewModelStepBarWidth);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Under this mask the text is never null, because a null label was replaced by the
            // resource string above.
            TextViewBindingAdapter.setText(this.tvMetValue, javaLangStringSDayMetStringF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepBarWidth
        flag 1 (0x2L): viewModel.maxSteps
        flag 2 (0x4L): detailStatisticsViewModel.maxWeekEffectiveActivityData
        flag 3 (0x8L): viewModel.stepsList
        flag 4 (0x10L): viewModel.effectiveBarWidth
        flag 5 (0x20L): detailStatisticsViewModel.todayEffectiveActivityData
        flag 6 (0x40L): detailStatisticsViewModel.weekEffectiveActivityListData
        flag 7 (0x80L): detailStatisticsViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all
        flag 10 (0x400L): detailStatisticsViewModel.todayEffectiveActivityData.getValue() != null
        flag 11 (0x800L): detailStatisticsViewModel.todayEffectiveActivityData.getValue() == null
    flag mapping end*/
}
