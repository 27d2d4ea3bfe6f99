package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPDailyTrainingInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPTrainingState;

import java.util.List;

/**
 * Workouts on the ring: their state, records with heart rate, history, goals and daily training.
 */
public interface CRPTrainingChangeListener {
    /**
     * State of the workout now running on the ring.
     */
    void onTrainingState(CRPTrainingState trainingState);

    /**
     * State of a workout of the given type.
     */
    void onTrainingState(byte trainingType, CRPTrainingState trainingState);

    /**
     * The workout types the ring supports.
     */
    void onSupportTrainingList(List<Integer> trainingTypeList);

    /**
     * A list of past workouts.
     */
    void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> historyTrainingList);

    /**
     * One workout with its heart rate list.
     */
    void onTrainingChange(CRPTrainingInfo trainingInfo);

    /**
     * The goal types are the same CRPGoalsType that the goals listener uses.
     */
    void onGoalsReached(CRPGoalsType goalsType);

    void onDailyTrainingChange(CRPDailyTrainingInfo dailyTrainingInfo);

    /**
     * This is a raw List, so the compiler does not check its element type, and each element must
     * be cast.
     */
    void onHistoryDailyTrainingChange(List historyDailyTrainingList);
}
