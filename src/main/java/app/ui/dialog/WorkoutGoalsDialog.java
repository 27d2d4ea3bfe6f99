/*
 * Shows a centered dialog celebrating a reached workout goal. The integer passed at construction
 * selects one of two image and button-background pairs. initViews sets those resources and starts
 * the image animation, and setupWindow sizes the window to the screen width minus a fixed side
 * margin. OK only dismisses the dialog.
 */
package app.ui.dialog;

import com.dravelio.ring.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogWorkoutGoalsReachedBinding;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class WorkoutGoalsDialog extends Dialog {
    /**
     * Only the value 1 is treated specially; every other value, including 0 and negatives, selects
     * the workout artwork.
     */
    private final int reachedType;

    public WorkoutGoalsDialog(Context context, int reachedType) {
        // dialog theme resource
        super(context, R.style.center_dialog_style);
        this.reachedType = reachedType;
    }

    private void initViews() {
        DialogWorkoutGoalsReachedBinding binding =
            DialogWorkoutGoalsReachedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvOk.setOnClickListener(this::onOkClick);

        // For example, reachedType 1 gives the GPS icon and button background, while 2 falls to
        // the workout pair.
        if (reachedType == 1) {
            binding.ivReminder.setImageResource(R.drawable.ic_goal_reached_gps);
            binding.tvOk.setBackgroundResource(R.drawable.bg_goal_reached_button_gps);
        } else {
            binding.ivReminder.setImageResource(R.drawable.ic_goal_reached_workout);
            binding.tvOk.setBackgroundResource(R.drawable.bg_goal_reached_button_workout);
        }

        // The animation starts after the resource is set, so it plays the image chosen above.
        binding.ivReminder.playAnimation();
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Width is the screen width minus dp2px of 80 dp, leaving 40 dp per side. For example, if
        // that maps to 240 px, a 1080 px screen gives 840 px.
        attributes.width =
            displayMetrics.widthPixels
                - DensityUtils.dp2px(getContext(), 40F * 2);
        window.setAttributes(attributes);
    }

    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews sets the content view and starts the animation before the window is sized.
        initViews();
        setupWindow();
    }
}
