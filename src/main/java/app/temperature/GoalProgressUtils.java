package app.temperature;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.common.component.progressview.GoalProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills an activity goal view with its three rings: steps outermost, then calories, then active
 * minutes. Values are percent of each goal.
 */
public abstract class GoalProgressUtils {

    /**
     * With anim the rings run from their previous values (or 0 the first time) to the new ones.
     */
    public static void setProgress(ConcentricCircleProgressView view, float steps, float calories,
                                   float duration, boolean anim) {
        List<GoalProgress> rings = new ArrayList<>();
        // The indices 0 to 2 and the list order match the outermost-to-innermost order above; keep
        // them in step when a ring is added.
        rings.add(new GoalProgress(0, R.color.goal_steps_ring, R.drawable.ic_goal_steps, steps));
        rings.add(new GoalProgress(1, R.color.goal_calories_ring, R.drawable.ic_goal_calories, calories));
        rings.add(new GoalProgress(2, R.color.goal_duration_ring, R.drawable.ic_goal_duration, duration));
        view.setGoalProgress(rings, anim, false);
    }
}
