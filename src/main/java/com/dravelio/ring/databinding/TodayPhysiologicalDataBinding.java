/*
 * Gives typed access to the today_physiological_data layout: a RelativeLayout root with eight
 * required child views, among them layouts, an image and four text views. inflate builds the tree
 * and passes its root to bind. bind looks up the children one at a time, in a fixed order. The
 * first missing one ends the lookup with a NullPointerException naming its id. The object only
 * keeps references and writes nothing to the views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class TodayPhysiologicalDataBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout inBandData;

    @NonNull
    public final ImageView ivDataType;

    @NonNull
    public final LinearLayout llDataType;

    /**
     * A child layout found by id, distinct from the root held in rootView.
     */
    @NonNull
    public final RelativeLayout rlData;

    @NonNull
    public final TextView tvDataType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPhysiologicalDescription;

    @NonNull
    public final TextView tvTodayDataDescription;

    private TodayPhysiologicalDataBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout inBandData,
            @NonNull ImageView ivDataType, @NonNull LinearLayout llDataType, @NonNull RelativeLayout rlData,
            @NonNull TextView tvDataType, @NonNull TextView tvDate, @NonNull TextView tvPhysiologicalDescription,
            @NonNull TextView tvTodayDataDescription) {
        this.rootView = rootView;
        this.inBandData = inBandData;
        this.ivDataType = ivDataType;
        this.llDataType = llDataType;
        this.rlData = rlData;
        this.tvDataType = tvDataType;
        this.tvDate = tvDate;
        this.tvPhysiologicalDescription = tvPhysiologicalDescription;
        this.tvTodayDataDescription = tvTodayDataDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayPhysiologicalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout params are dropped and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayPhysiologicalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the root by hand; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.today_physiological_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayPhysiologicalDataBinding bind(@NonNull View rootView) {
        // Ends up holding the id of the view that failed, since each lookup overwrites it before
        // checking.
        int id;
        // Lookups stop at the first gap, so if both iv_data_type and tv_date are missing, only
        // iv_data_type is reported.
        missingId: {
            id = R.id.in_band_data;
            LinearLayout inBandData = ViewBindings.findChildViewById(rootView, id);
            if (inBandData == null) {
                break missingId;
            }

            id = R.id.iv_data_type;
            ImageView ivDataType = ViewBindings.findChildViewById(rootView, id);
            if (ivDataType == null) {
                break missingId;
            }

            id = R.id.ll_data_type;
            LinearLayout llDataType = ViewBindings.findChildViewById(rootView, id);
            if (llDataType == null) {
                break missingId;
            }

            id = R.id.rl_data;
            RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
            if (rlData == null) {
                break missingId;
            }

            id = R.id.tv_data_type;
            TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
            if (tvDataType == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_physiological_description;
            TextView tvPhysiologicalDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPhysiologicalDescription == null) {
                break missingId;
            }

            id = R.id.tv_today_data_description;
            TextView tvTodayDataDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayDataDescription == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root must also be a RelativeLayout
            // or the cast throws.
            return new TodayPhysiologicalDataBinding((RelativeLayout) rootView, inBandData, ivDataType, llDataType,
                    rlData, tvDataType, tvDate, tvPhysiologicalDescription, tvTodayDataDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
