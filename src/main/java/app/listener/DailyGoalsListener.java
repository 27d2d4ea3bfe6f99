/*
 * Copies goal settings read from the band into local preferences and forwards goal-achieved events
 * to BleCommandSender. Goals are stored only when steps, calories and training time are all
 * positive, so a report of 8000 steps, 300 calories and 0 minutes is dropped entirely.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.conn.listener.CRPGoalsListener;
import com.caltenex.ble.conn.type.CRPGoalsType;

import logging.Logger;
import app.prefs.GoalsSettings;
import device.command.BleCommandSender;

public class DailyGoalsListener implements CRPGoalsListener {
    @Override
    public void onDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        Logger.debug("BandDailyGoalsListener onDailyGoals " + crpDailyGoalsInfo);
        int steps = crpDailyGoalsInfo.getSteps();
        int calories = crpDailyGoalsInfo.getCalories();
        int sportTime = crpDailyGoalsInfo.getTrainingTime();

        if (steps > 0 && calories > 0 && sportTime > 0) {
            GoalsSettings.setUserGoals(steps, calories, sportTime);
        }
    }

    @Override
    public void onGoalsAchieved(CRPGoalsType type) {
        Logger.debug("BandDailyGoalsListener onGoalsAchieved: " + type.name());
        // The achieved type is passed straight through, and nothing is saved locally here.
        BleCommandSender.getInstance().setGoalsComplete(type);
    }

    @Override
    public void onTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        Logger.debug("BandDailyGoalsListener onTrainingDayGoals " + crpTrainingDayGoalsInfo);
        int steps = crpTrainingDayGoalsInfo.getSteps();
        int calories = crpTrainingDayGoalsInfo.getCalories();
        int sportTime = crpTrainingDayGoalsInfo.getTrainingTime();

        // The same all-positive rule also guards the training-day enable flag and the day set.
        // They stay unchanged whenever any goal value is zero or negative.
        if (steps > 0 && calories > 0 && sportTime > 0) {
            GoalsSettings.setTrainingDayGoals(steps, calories, sportTime);
            GoalsSettings.setTrainingDayActive(crpTrainingDayGoalsInfo.isEnable());
            GoalsSettings.setTrainingDay(crpTrainingDayGoalsInfo.getTrainingDays());
        }
    }
}
