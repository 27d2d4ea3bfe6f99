/*
 * Keeps the daily activity card in step with the database and two app-wide events. bindViewHolder
 * reads today's row and draws either its values or the unknown state. A live update for today
 * redraws straight from the event's entity. A goals update rereads the row through bindViewHolder,
 * so the rings use the new goals. A row with missing counts shows zeros, while no row at all shows
 * the unknown text and empty rings.
 */
package nap;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.TimeViewHolder;

import java.util.Date;

import app.dao.ActivityDao;
import app.temperature.GoalProgressUtils;
import app.util.DateUtils;

/**
 * Today card type 2: today's steps, calories and active minutes, with one goal ring each.
 */
public class NapViewHolder extends TimeViewHolder {

    public NapViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_tab, R.string.main_data_daily_activity);
        this.holder.setImageResource(R.id.iv_tab, R.drawable.ic_today_activity);
        // The context must be an AppCompatActivity; the observers stop when that activity is
        // destroyed.
        AppCompatActivity activity = (AppCompatActivity) context;
        RingApplication.eventViewModel.activityLiveData.observe(activity, this::onActivityChanged);
        RingApplication.eventViewModel.goalsUpdated.observe(activity, this::onGoalsUpdated);
    }

    private void onActivityChanged(ActivityEntity entity) {
        // Updates for other days (history sync) leave today's card alone.
        if (entity == null || entity.getDate() == null || !DateUtils.isSameDay(entity.getDate(), new Date())) {
            return;
        }
        showActivity(entity);
    }

    private void onGoalsUpdated(Boolean updated) {
        // The Boolean's value is ignored: any emission rereads today's row.
        bindViewHolder();
    }

    /**
     * Ring progress is the percentage of each goal, as on the activity statistics page.
     */
    private void showActivity(ActivityEntity entity) {
        // Null counts become 0 so that unboxing them cannot throw.
        int steps = entity.getSteps() == null ? 0 : entity.getSteps();
        float calories = entity.getCalories() == null ? 0 : entity.getCalories();
        int minutes = entity.getTime() == null ? 0 : entity.getTime();
        holder.setText(R.id.tv_today_steps, String.valueOf(steps));
        // Calories are rounded for display, so 123.6 shows as "124".
        holder.setText(R.id.tv_today_calories, String.valueOf(Math.round(calories)));
        holder.setText(R.id.tv_today_duration, String.valueOf(minutes));
        ConcentricCircleProgressView progressView = holder.getView(R.id.today_goal_progress);
        // The 1f makes each division a float division, so 6000 steps against a goal of 8000 gives
        // 75; integer division would give 0 for any count below its goal.
        GoalProgressUtils.setProgress(progressView,
                steps * 1f / entity.getGoalSteps() * 100,
                calories / entity.getGoalCalories() * 100,
                minutes * 1f / entity.getGoalDuration() * 100,
                true);
        // The card's time text follows the row's update time; showNoActivity passes null instead.
        updateTime(entity.getUpdateDate());
    }

    private void showNoActivity() {
        holder.setText(R.id.tv_today_steps, R.string.status_unknown);
        holder.setText(R.id.tv_today_calories, R.string.status_unknown);
        holder.setText(R.id.tv_today_duration, R.string.status_unknown);
        GoalProgressUtils.setProgress(holder.getView(R.id.today_goal_progress), 0, 0, 0, false);
        updateTime(null);
    }

    @Override
    public void bindViewHolder() {
        // The lookup is for the current day, so the card moves to the new day on the first bind
        // after midnight.
        ActivityEntity today = ActivityDao.getInstance().findByDay(new Date());
        if (today != null) {
            showActivity(today);
        } else {
            showNoActivity();
        }
    }
}
