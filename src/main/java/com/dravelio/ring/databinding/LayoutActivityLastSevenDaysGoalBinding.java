/*
 * View binding for a last-seven-days goal section: bind finds a concentric-circle progress view,
 * an included summary block, a RecyclerView and a text view under the root LinearLayout. The
 * included view is wrapped by LayoutActivityImportantDataBinding.bind, so this binding exposes
 * that nested binding rather than the raw view. inflate builds
 * layout_activity_last_seven_days_goal and hands the root to bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class LayoutActivityLastSevenDaysGoalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConcentricCircleProgressView goalProgressView;
    /**
     * Nested binding over the included subtree; its own children are reached through it.
     */
    @NonNull
    public final LayoutActivityImportantDataBinding included;
    @NonNull
    public final RecyclerView rcvLastSevenGoals;
    @NonNull
    public final TextView tvSameAgeGender;

    private LayoutActivityLastSevenDaysGoalBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConcentricCircleProgressView goalProgressView,
            @NonNull LayoutActivityImportantDataBinding included,
            @NonNull RecyclerView rcvLastSevenGoals,
            @NonNull TextView tvSameAgeGender) {
        this.rootView = rootView;
        this.goalProgressView = goalProgressView;
        this.included = included;
        this.rcvLastSevenGoals = rcvLastSevenGoals;
        this.tvSameAgeGender = tvSameAgeGender;
    }

    @NonNull
    public static LayoutActivityLastSevenDaysGoalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            id = R.id.goal_progress_view;
            ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView,
                    R.id.goal_progress_view);
            if (goalProgressView == null) {
                break missingId;
            }

            id = androidx.constraintlayout.widget.R.id.included;
            View included = ViewBindings.findChildViewById(rootView, androidx.constraintlayout.widget.R.id.included);
            if (included == null) {
                break missingId;
            }
            // The nested bind runs its own checks and throws its own NullPointerException naming a
            // missing id inside the included block, before rcv_last_seven_goals or
            // tv_same_age_gender are looked up.
            LayoutActivityImportantDataBinding binding_included = LayoutActivityImportantDataBinding.bind(included);

            id = R.id.rcv_last_seven_goals;
            RecyclerView rcvLastSevenGoals = ViewBindings.findChildViewById(rootView, R.id.rcv_last_seven_goals);
            if (rcvLastSevenGoals == null) {
                break missingId;
            }

            id = R.id.tv_same_age_gender;
            TextView tvSameAgeGender = ViewBindings.findChildViewById(rootView, R.id.tv_same_age_gender);
            if (tvSameAgeGender == null) {
                break missingId;
            }

            // Passes the nested binding, not the included View, into the constructor.
            return new LayoutActivityLastSevenDaysGoalBinding((LinearLayout) rootView,
                    goalProgressView, binding_included, rcvLastSevenGoals, tvSameAgeGender);
        }
        // Reached only for the four top-level lookups; failures inside the included block throw
        // from the nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutActivityLastSevenDaysGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityLastSevenDaysGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation gives bind the section's own root; addView attaches it when
        // requested, needing a non-null parent.
        View root = inflater.inflate(R.layout.layout_activity_last_seven_days_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
