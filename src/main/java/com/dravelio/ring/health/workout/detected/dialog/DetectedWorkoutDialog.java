/*
 * The two enum kinds are shown in a RecyclerView whose adapter keeps the index of the chosen row.
 * Tapping a row selects it and redraws the list, so only that row shows its check mark. Done asks
 * the adapter for the chosen kind and, if a listener is set, passes the kind's title resource and
 * the integer value of its training type. When no row was tapped, it passes 0 and 0. Cancel and a
 * touch outside close the dialog without a callback.
 */
package com.dravelio.ring.health.workout.detected.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogDetectedWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import java.util.Arrays;

/**
 * Bottom list for correcting the kind of a detected workout: walking or running, the two kinds
 * the ring detects. Done hands back the chosen kind's name resource and training type; with
 * nothing chosen the name resource is 0.
 */
public class DetectedWorkoutDialog extends Dialog {
    /**
     * The adapter is created with the dialog instance, not in onCreate, so the chosen index
     * belongs to this instance.
     */
    private final WorkoutKindAdapter adapter = new WorkoutKindAdapter();
    private OnWorkoutSelectedListener listener;

    public DetectedWorkoutDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    public DetectedWorkoutDialog setOnWorkoutSelectedListener(OnWorkoutSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogDetectedWorkoutBinding binding = DialogDetectedWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(R.string.workout_detected_workout_text);
        binding.tvCancel.setText(R.string.cancel);
        binding.tvDone.setText(R.string.confirm);
        binding.rvWorkout.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWorkout.setAdapter(adapter);
        // Any tap, even on the row already chosen, just moves the selection there. There is no way
        // to clear it back to none.
        adapter.setOnItemClickListener((a, view, position) -> adapter.select(position));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> onDone());

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void onDone() {
        if (listener != null) {
            WorkoutKind kind = adapter.getSelected();
            if (kind == null) {
                // Android resource ids are never 0, so a title resource of 0 lets the listener
                // tell that nothing was picked.
                listener.onWorkoutSelected(0, 0);
            } else {
                listener.onWorkoutSelected(kind.titleRes, kind.trainingType.getValue());
            }
        }
        dismiss();
    }

    private enum WorkoutKind {
        WALKING(R.string.workout_detected_walking_text, R.drawable.ic_workout_walking_right, WorkOutTrainingType.WALKING),
        RUNNING(R.string.workout_detected_running_text, R.drawable.ic_workout_jogging_right, WorkOutTrainingType.RUNNING);

        /**
         * titleRes and trainingType go to the listener; iconRes is only drawn in the row.
         */
        final int titleRes;
        final int iconRes;
        final WorkOutTrainingType trainingType;

        WorkoutKind(int titleRes, int iconRes, WorkOutTrainingType trainingType) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.trainingType = trainingType;
        }
    }

    /**
     * One row per kind; the chosen row shows its check mark.
     */
    private static class WorkoutKindAdapter extends BaseQuickAdapter<WorkoutKind, BaseViewHolder> {
        /**
         * Index into the item list, with -1 meaning none. It starts at -1, so no row is checked
         * when the list first shows.
         */
        private int selected = -1;

        WorkoutKindAdapter() {
            super(R.layout.item_workout_detected, Arrays.asList(WorkoutKind.values()));
        }

        void select(int position) {
            selected = position;
            // Redraws every row, not only the new one, so the old check mark is cleared as well.
            notifyDataSetChanged();
        }

        WorkoutKind getSelected() {
            // Rows follow enum order, so 0 gives WALKING and 1 gives RUNNING.
            return selected < 0 ? null : getItem(selected);
        }

        @Override
        protected void convert(BaseViewHolder holder, WorkoutKind item) {
            holder.setText(R.id.tv_workout_name, item.titleRes);
            holder.setImageResource(R.id.iv_workout, item.iconRes);
            // INVISIBLE rather than GONE keeps the check mark's space, so chosen and unchosen rows
            // lay out the same.
            holder.getView(R.id.iv_select).setVisibility(
                    getItemPosition(item) == selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnWorkoutSelectedListener {
        void onWorkoutSelected(int titleRes, int trainingType);
    }
}
