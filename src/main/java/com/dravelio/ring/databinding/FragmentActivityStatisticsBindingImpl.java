/*
 * Binds one statistics layout to a top-statistics view model and draws its step bar chart from
 * three LiveData values: a maximum, a list of bar values and a bar width. The constructor maps the
 * inflated views into an array, passes most of them to the superclass and calls invalidateAll so
 * that the first binding pass draws everything. setTopviewModel and the LiveData callbacks routed
 * through onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock, re-reads only the values whose bits are set
 * and pushes them into stepsStatisticsChart.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.dravelio.ring.common.component.chart.CrpBarChart;

import app.chart2.ChartViewUtils;

public class FragmentActivityStatisticsBindingImpl extends FragmentActivityStatisticsBinding  {

    /**
     * Null, so mapBindings gets no include table; the view in slot 3 is wrapped in its own binding
     * by the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 3 to 19 are found by id
     * here, while slots 0 to 2 are absent and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds the root of an included layout, which is later wrapped by
        // LayoutActivityImportantDataBinding.bind.
        sViewsWithIds.put(R.id.included, 3);
        sViewsWithIds.put(2131363598, 4);
        sViewsWithIds.put(2131363597, 5);
        sViewsWithIds.put(2131363277, 6);
        sViewsWithIds.put(2131363302, 7);
        sViewsWithIds.put(2131363301, 8);
        sViewsWithIds.put(2131362470, 9);
        sViewsWithIds.put(2131363396, 10);
        sViewsWithIds.put(2131363395, 11);
        sViewsWithIds.put(2131363310, 12);
        sViewsWithIds.put(2131363309, 13);
        sViewsWithIds.put(2131363084, 14);
        sViewsWithIds.put(2131363722, 15);
        sViewsWithIds.put(2131363082, 16);
        sViewsWithIds.put(2131363522, 17);
        sViewsWithIds.put(2131362856, 18);
        sViewsWithIds.put(2131362255, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks root and fills an array of 20 slots, one for each index 0 to 19 that the
     * private constructor reads.
     */
    public FragmentActivityStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentActivityStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching the LiveData ids 0, 1 and 2 used
        // by updateLiveDataRegistration and onFieldChange. If slot 3 is null, the included binding
        // is passed as null.
        super(bindingComponent, root, 3
            , (com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView) bindings[19]
            , (bindings[3] != null) ? LayoutActivityImportantDataBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dravelio.ring.common.component.HandleView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (CrpBarChart) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Slots 0 and 2 are layouts kept only in this class and are not handed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to find these views during mapping, so they are cleared once the
        // views are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stepsStatisticsChart.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Sets only flag 5 (0x20), which lies inside both masks 0x29 and 0x2e in executeBindings,
        // so the first pass sets the maximum and draws the bars.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone is enough: every mask tested in
                // executeBindings (0x2f, 0x2e and 0x29) contains it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the flags are read under the
            // same lock their writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 7 and 9 are accepted; any other id leaves both models untouched and returns
        // false.
        boolean variableSet = true;
        // 7: topviewModel, 9: viewModel
        if (7 == variableId) {
            setTopviewModel((com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopviewModel(@Nullable com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel TopviewModel) {
        // The model is stored before flag 3 (0x8) is raised, so the pass this triggers reads the
        // new model. Flag 3 lies in both masks 0x29 and 0x2e, so the maximum and the bars are both
        // reloaded and the LiveData observers move to the new model's objects.
        this.mTopviewModel = TopviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding for id 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the maximum, 1 for the
        // bar list and 2 for the bar width. Returning true asks for a rebind; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopviewModelMaxSteps((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeTopviewModelStepsList((com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 2 :
                return onChangeTopviewModelStepBarWidth((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeTopviewModelMaxSteps(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> TopviewModelMaxSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) lies only in mask 0x2e, so a new list redraws the bars and leaves the maximum
     * alone.
     */
    private boolean onChangeTopviewModelStepsList(com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>> TopviewModelStepsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) also lies only in mask 0x2e. For example, flags of 0x4 give 0x4 & 0x29 = 0 and
     * 0x4 & 0x2e = 0x4, so only showBarChart runs, using the current list.
     */
    private boolean onChangeTopviewModelStepBarWidth(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> TopviewModelStepBarWidth, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Float> topviewModelMaxSteps = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> topviewModelStepsList = null;
        androidx.lifecycle.LiveData<java.lang.Float> topviewModelStepBarWidth = null;
        float androidxDatabindingViewDataBindingSafeUnboxTopviewModelMaxStepsGetValue = 0f;
        java.util.List<java.lang.Float> topviewModelStepsListGetValue = null;
        // Copied once, so every read below uses a single model reference.
        com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel topviewModel = mTopviewModel;
        float androidxDatabindingViewDataBindingSafeUnboxTopviewModelStepBarWidthGetValue = 0f;
        java.lang.Float topviewModelStepBarWidthGetValue1 = null;
        java.lang.Float topviewModelMaxStepsGetValue = null;

        // 0x2f is the union of the inner masks 0x2e and 0x29; if none of those bits is set,
        // nothing is read.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x2eL) != 0) {

                    // With a null model both LiveData stay null, so the registrations below drop
                    // any old observers and the values fall back to null and 0f.
                    if (topviewModel != null) {
                        // read topviewModel.stepsList
                        topviewModelStepsList = topviewModel.getValues();
                        // read topviewModel.stepBarWidth
                        topviewModelStepBarWidth = topviewModel.getPrimaryRatio();
                    }
                    // Ids 1 and 2 are the localFieldIds onFieldChange dispatches on; registering
                    // again keeps the observers attached to the current model's LiveData.
                    updateLiveDataRegistration(1, topviewModelStepsList);
                    updateLiveDataRegistration(2, topviewModelStepBarWidth);


                    if (topviewModelStepsList != null) {
                        // read topviewModel.stepsList.getValue()
                        topviewModelStepsListGetValue = topviewModelStepsList.getValue();
                    }
                    if (topviewModelStepBarWidth != null) {
                        // read topviewModel.stepBarWidth.getValue()
                        topviewModelStepBarWidthGetValue1 = topviewModelStepBarWidth.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(topviewModel.stepBarWidth.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxTopviewModelStepBarWidthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(topviewModelStepBarWidthGetValue1);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (topviewModel != null) {
                        // read topviewModel.maxSteps
                        topviewModelMaxSteps = topviewModel.getMaxValue();
                    }
                    // Id 0 routes later changes of this LiveData to onChangeTopviewModelMaxSteps.
                    updateLiveDataRegistration(0, topviewModelMaxSteps);


                    if (topviewModelMaxSteps != null) {
                        // read topviewModel.maxSteps.getValue()
                        topviewModelMaxStepsGetValue = topviewModelMaxSteps.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(topviewModelMaxSteps.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxTopviewModelMaxStepsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(topviewModelMaxStepsGetValue);
            }
        }
        // Runs for flags 0, 3 or 5; a null maximum arrives here as 0f.
        if ((dirtyFlags & 0x29L) != 0) {

            this.stepsStatisticsChart.setMaxValue(androidxDatabindingViewDataBindingSafeUnboxTopviewModelMaxStepsGetValue);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The list may be null when the model or its value is null. The two numeric resource
            // ids and the unboxed width are passed to ChartViewUtils.showBarChart as they stand.
            ChartViewUtils.showBarChart(this.stepsStatisticsChart, topviewModelStepsListGetValue, 2131099968, 2131099973, androidxDatabindingViewDataBindingSafeUnboxTopviewModelStepBarWidthGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topviewModel.maxSteps
        flag 1 (0x2L): topviewModel.stepsList
        flag 2 (0x4L): topviewModel.stepBarWidth
        flag 3 (0x8L): topviewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
