/*
 * Drives a workout card: it fills the title, shows today's counted workouts, calories and minutes,
 * toggles the start-workout row and enables or disables the title. The constructor draws once and
 * then observes fields of RingApplication.eventViewModel; the callbacks ignore the event values
 * and re-read state from GoalsSettings, MeasureState, AccountManager, BleManager and the workout
 * DAO.
 */
package app.workout;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.StatusHolder;
import com.dravelio.ring.health.TimeViewHolder;

import app.dao.WorkOutRecordsDao;

import java.util.Date;
import java.util.List;

import app.prefs.GoalsSettings;
import app.prefs.MeasureState;

import account.AccountManager;
import ble.BleManager;

public class WorkoutSummaryCard extends TimeViewHolder {

    public WorkoutSummaryCard(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
        updateTime(new Date());

        // 标题部分
        holder.setText(R.id.tv_card_title, R.string.smart_widget_card_title_train);
        holder.setImageResource(R.id.iv_card_title, R.drawable.bg_device_image);
        // Only the third data title is used, for the duration goal; titles and units 1 and 2 are
        // hidden.
        holder.setGone(R.id.tv_card_data_title_1, true);
        holder.setGone(R.id.tv_card_data_unit_1, true);
        holder.setGone(R.id.tv_card_data_title_2, true);
        holder.setGone(R.id.tv_card_data_unit_2, true);
        holder.setVisible(R.id.tv_card_data_title_3, true);
        // Example: a goal of 30 gives "30 " followed by the localized minute unit; refreshTitle
        // rebuilds the same text when goals change.
        String temp = GoalsSettings.getCurrentDurationGoal() + " " + context.getString(R.string.unit_duration_min);
        holder.setText(R.id.tv_card_data_title_3, temp);

        refreshSummary();
        updateActionState();
        updateButtonVisibility();
        // The context is cast to AppCompatActivity to act as the observers' owner, so any other
        // Context fails with ClassCastException.
        RingApplication.eventViewModel.goalsUpdated.observe(((AppCompatActivity) context), (Boolean value) -> refreshTitle(context, value));
        // Connection and Bluetooth events both only recompute button visibility; training, measure
        // and workout status events recompute the title state.
        RingApplication.eventViewModel.connectionState.observe(((AppCompatActivity) context), (Integer value) -> updateButtonVisibility());
        RingApplication.eventViewModel.trainingState.observe(((AppCompatActivity) context), (CRPTrainingState value) -> onTrainingStateChanged(value));
        RingApplication.eventViewModel.bluetoothEnabled.observe(((AppCompatActivity) context), (Boolean value) -> onConnectionChanged(value));
        RingApplication.eventViewModel.measureStatus.observe(((AppCompatActivity) context), (Integer value) -> onStatusChanged(value));
        RingApplication.eventViewModel.workoutStatusEvent.observe(((AppCompatActivity) context), (StatusHolder value) -> onDeviceStateChanged(value));
        RingApplication.eventViewModel.workoutRecordsChanged.observe(((AppCompatActivity) context), (Boolean value) -> onRecordsChanged(value));
    }

    private void refreshTitle(Context context, Boolean value) {
        String temp = GoalsSettings.getCurrentDurationGoal() + " " + context.getString(R.string.unit_duration_min);
        holder.setText(R.id.tv_card_data_title_3, temp);
    }

    private void onTrainingStateChanged(CRPTrainingState value) {
        updateActionState();
    }

    private void onConnectionChanged(Boolean value) {
        updateButtonVisibility();
    }

    private void onStatusChanged(Integer value) {
        updateActionState();
    }

    private void onDeviceStateChanged(StatusHolder value) {
        updateActionState();
    }

    private void onRecordsChanged(Boolean value) {
        refreshSummary();
    }

    /**
     * 开始运动按钮显示
     */
    private void updateButtonVisibility() {
        // The start row is visible only when AccountManager reports connected and Bluetooth is
        // enabled.
        boolean loggedIn = AccountManager.getInstance().isConnected();
        boolean connected = BleManager.getInstance().isBluetoothEnable();
        boolean visible = loggedIn && connected;
        holder.setVisible(R.id.ll_workout_start, visible);
    }

    private void refreshSummary() {
        WorkOutRecordsDao workoutDB = new WorkOutRecordsDao();
        List<WorkOutRecordsEntity> records = workoutDB.findBetween(new Date());

        int cal = 0;
        int mili = 0;
        int time = 0;
        for (int i = 0; i < records.size(); i++) {
            // Records without a training state are ignored, which also keeps the unboxing
            // comparison below from seeing null.
            if (records.get(i).getTrainingState() == null) {
                continue;
            }
            // Detected records saved with save type 0 or 1 are left out; the null checks come
            // first because both values are boxed.
            if (records.get(i).getIsDetected() != null && records.get(i).getSaveType() != null && records.get(i).getIsDetected() && (records.get(i).getSaveType().equals(0)
                    || records.get(i).getSaveType().equals(1))) {
                continue;
            }

            if (records.get(i).getTrainingState() == 0) {
                cal += records.get(i).getCalories();
                // Minutes are rounded up per record, from trainingSeconds when present, else from
                // start and end dates: 61 seconds adds 2, 120 adds 2. The compound assignment
                // narrows Math.ceil's double back to int.
                time += records.get(i).getTrainingSeconds() != null ? Math.ceil(records.get(i).getTrainingSeconds() / 60D) : Math.ceil((records.get(i).getEndDate().getTime() -
                        records.get(i).getStartDate().getTime()) / 60000d);
                mili++;
            }
        }
        holder.setText(R.id.tv_card_steps_distance_value, String.valueOf(mili));
        holder.setText(R.id.tv_card_steps_steps_value, String.valueOf(cal));
        holder.setText(R.id.tv_card_steps_steps_time, String.valueOf(time));
        // A zero total shows the default placeholder string, overwriting the number set just
        // above.
        if (cal == 0) {
            holder.setText(R.id.tv_card_steps_steps_value, R.string.smart_widget_label_default_data);
        }
        if (time == 0) {
            holder.setText(R.id.tv_card_steps_steps_time, R.string.smart_widget_label_default_data);
        }
        if (mili == 0) {
            holder.setText(R.id.tv_card_steps_distance_value, R.string.smart_widget_label_default_data);
        }
        updateTime(new Date());
    }

    private void updateActionState() {
        // The title is enabled only while MeasureState.isIdle() is true, with darkColor3 when idle
        // and darkColor6 otherwise.
        boolean workoutIdle = MeasureState.isIdle();
        int colorWidgetTitle = workoutIdle ? ContextCompat.getColor(context, R.color.darkColor3) :
                ContextCompat.getColor(context, R.color.darkColor6);
        holder.setTextColor(R.id.tv_card_steps_title, colorWidgetTitle);
        holder.setEnabled(R.id.tv_card_steps_title, workoutIdle);
    }

    /**
     * Nothing to bind: the constructor draws the card and the observers redraw it.
     */
    @Override
    public void bindViewHolder() {
    }
}
