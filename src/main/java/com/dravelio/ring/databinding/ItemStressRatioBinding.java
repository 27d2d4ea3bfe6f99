/*
 * Declares the base data binding for the item_stress_ratio layout: nineteen final view references
 * plus a bindable StressViewModel field. The static inflate and bind methods all end in
 * ViewDataBinding helpers with the layout id. They use the component passed in, or
 * DataBindingUtil's default component if none is given. Because the class is abstract, each
 * returned object is a subclass that implements setStressViewModel. getStressViewModel only
 * returns the stored field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.RoundRectView;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.stress.StressViewModel;

public abstract class ItemStressRatioBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout llStressMedium;

    @NonNull
    public final ConstraintLayout llStressNormal;

    @NonNull
    public final ConstraintLayout llStressRelaxed;

    @NonNull
    public final ConstraintLayout llStressStressed;

    @NonNull
    public final CrpPieChart pcStressRatio;

    @NonNull
    public final ConstraintLayout rlStressRatio;

    @NonNull
    public final RoundRectView rvMedium;

    @NonNull
    public final RoundRectView rvNormal;

    @NonNull
    public final RoundRectView rvRelaxed;

    @NonNull
    public final RoundRectView rvStressed;

    @NonNull
    public final TextView tvMediumPercent;

    @NonNull
    public final TextView tvNormalPercent;

    @NonNull
    public final TextView tvRelaxedPercent;

    @NonNull
    public final TextView tvStressRatioTitle;

    @NonNull
    public final TextView tvStressedPercent;

    @NonNull
    public final TextView txtMedium;

    @NonNull
    public final TextView txtNormal;

    @NonNull
    public final TextView txtRelaxed;

    @NonNull
    public final TextView txtStressed;

    /**
     * Protected so a subclass's setter can store the model here. getStressViewModel returns null
     * when nothing has been stored.
     */
    @Bindable
    protected StressViewModel mStressViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it. The
     * view arguments are stored unchanged, in the order the subclass passes them.
     */
    protected ItemStressRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout llStressMedium, ConstraintLayout llStressNormal, ConstraintLayout llStressRelaxed,
                                     ConstraintLayout llStressStressed, CrpPieChart pcStressRatio, ConstraintLayout rlStressRatio,
                                     RoundRectView rvMedium, RoundRectView rvNormal, RoundRectView rvRelaxed, RoundRectView rvStressed,
                                     TextView tvMediumPercent, TextView tvNormalPercent, TextView tvRelaxedPercent,
                                     TextView tvStressRatioTitle, TextView tvStressedPercent, TextView txtMedium, TextView txtNormal,
                                     TextView txtRelaxed, TextView txtStressed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llStressMedium = llStressMedium;
        this.llStressNormal = llStressNormal;
        this.llStressRelaxed = llStressRelaxed;
        this.llStressStressed = llStressStressed;
        this.pcStressRatio = pcStressRatio;
        this.rlStressRatio = rlStressRatio;
        this.rvMedium = rvMedium;
        this.rvNormal = rvNormal;
        this.rvRelaxed = rvRelaxed;
        this.rvStressed = rvStressed;
        this.tvMediumPercent = tvMediumPercent;
        this.tvNormalPercent = tvNormalPercent;
        this.tvRelaxedPercent = tvRelaxedPercent;
        this.tvStressRatioTitle = tvStressRatioTitle;
        this.tvStressedPercent = tvStressedPercent;
        this.txtMedium = txtMedium;
        this.txtNormal = txtNormal;
        this.txtRelaxed = txtRelaxed;
        this.txtStressed = txtStressed;
    }

    /**
     * Abstract, so how a new model triggers rebinding comes from the concrete subclass, not from
     * this class.
     */
    public abstract void setStressViewModel(@Nullable StressViewModel stressViewModel);

    @Nullable
    public StressViewModel getStressViewModel() {
        return mStressViewModel;
    }

    @NonNull
    public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters and, with attachToRoot true, receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Every inflate overload ends here. The component, typed Object, is passed through
        // untouched.
        return ViewDataBinding.<ItemStressRatioBinding>inflateInternal(inflater,
                R.layout.item_stress_ratio, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Same as passing a null root and false, so the view comes back detached.
        return ViewDataBinding.<ItemStressRatioBinding>inflateInternal(inflater,
                R.layout.item_stress_ratio, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_stress_ratio, using the default component.
     */
    public static ItemStressRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStressRatioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for R.layout.item_stress_ratio being an
        // ItemStressRatioBinding.
        return (ItemStressRatioBinding) bind(component, view, R.layout.item_stress_ratio);
    }
}
