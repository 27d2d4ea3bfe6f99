package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;

/**
 * Daily and training-day goals stored on the ring, and goals reached during the day.
 */
public interface CRPGoalsListener {
    void onDailyGoals(CRPDailyGoalsInfo dailyGoalsInfo);

    /**
     * goalsType says which goal was reached; this is separate from the stored goals that
     * onDailyGoals reports.
     */
    void onGoalsAchieved(CRPGoalsType goalsType);

    void onTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoalsInfo);
}
