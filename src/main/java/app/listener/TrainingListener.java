package app.listener;

import com.caltenex.ble.conn.bean.CRPDailyTrainingInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.listener.CRPTrainingChangeListener;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import java.util.Date;
import java.util.List;

import app.chart2.JsonUtils;
import app.convert.WorkOutRecordSync;
import app.dao.WorkOutRecordsDao;
import app.prefs.DeviceInfo;
import app.prefs.TrainingTypes;
import device.command.BandCommander;
import device.command.BleCommandSender;
import logging.Logger;

/**
 * Workouts reported by the ring. The history list is walked and every workout that the app has
 * not stored as ended is read; each read workout is merged into the records. Daily trainings the
 * ring detected on its own are stored as detected workouts for the user to confirm on Today.
 */
public class TrainingListener implements CRPTrainingChangeListener {
    private final WorkOutRecordsDao recordsDao = new WorkOutRecordsDao();

    /**
     * This only posts the state. The overload that also takes a type reads the history again as
     * well.
     */
    @Override
    public void onTrainingState(CRPTrainingState trainingState) {
        Logger.debug("onTrainingState: " + trainingState);
        RingApplication.eventViewModel.trainingState.postValue(trainingState);
    }

    /**
     * A workout changed state on the ring itself; its history is read again so the session is
     * merged, which opens the workout page for a running one.
     */
    @Override
    public void onTrainingState(byte trainingType, CRPTrainingState trainingState) {
        Logger.debug("onTrainingState type: " + trainingType + " state: " + trainingState);
        RingApplication.eventViewModel.trainingState.postValue(trainingState);
        BandCommander.getInstance().queryHistoryTraining();
    }

    @Override
    public void onSupportTrainingList(List<Integer> trainingTypeList) {
        Logger.debug("onSupportTrainingList: " + trainingTypeList);
        TrainingTypes.saveTrainingTypeList(trainingTypeList);
        // This is posted after the list is stored, so observers read the new list.
        RingApplication.eventViewModel.workoutSupportLiveData.postValue(true);
    }

    /**
     * Slots with no workout have a zero time. A slot is read by its index in the list.
     */
    @Override
    public void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> historyTrainingList) {
        Logger.debug("onHistoryTrainingChange: " + JsonUtils.toJson(historyTrainingList));
        if (historyTrainingList == null) {
            return;
        }
        // Every index is kept, empty slots included, because queryTraining takes the slot's
        // position in the list.
        for (int i = 0; i < historyTrainingList.size(); i++) {
            CRPHistoryTrainingInfo historyTraining = historyTrainingList.get(i);
            if (historyTraining.getRawTime() <= 0) {
                continue;
            }
            WorkOutRecordsEntity record = recordsDao.findNearRawTime(historyTraining.getRawTime());
            // A workout is read again unless its record has training state 0. A record without a
            // state is read again too.
            if (record == null || record.getTrainingState() == null || record.getTrainingState() != 0) {
                BandCommander.getInstance().queryTraining(i);
            }
        }
    }

    @Override
    public void onTrainingChange(CRPTrainingInfo trainingInfo) {
        Logger.debug("onTrainingChange: " + trainingInfo);
        WorkOutRecordSync.mergeWorkOutRecords(trainingInfo);
    }

    /**
     * The ring is told the goal was seen, as for the daily goals.
     */
    @Override
    public void onGoalsReached(CRPGoalsType goalsType) {
        Logger.debug("onGoalsReached: " + goalsType);
        BleCommandSender.getInstance().setTrainingGoalsComplete(goalsType);
    }

    /**
     * Stored once, as a detected workout waiting for the user (save type 0), keyed by the ring's
     * raw start time.
     */
    @Override
    public void onDailyTrainingChange(CRPDailyTrainingInfo dailyTrainingInfo) {
        Logger.debug("onDailyTrainingChange: " + dailyTrainingInfo);
        long rawStartDate = dailyTrainingInfo.getRawStartDate();
        // Lookup is by the raw start date, so a daily training reported twice is stored only once.
        if (recordsDao.exists(rawStartDate)) {
            return;
        }
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setAddress(DeviceInfo.getMacAddress());
        entity.setRawTime(rawStartDate);
        // The time stamp reuses the raw start date.
        entity.setTimeStamp(rawStartDate);
        entity.setStartDate(new Date(dailyTrainingInfo.getStartDate()));
        entity.setEndDate(new Date(dailyTrainingInfo.getEndDate()));
        entity.setTrainingType(toDetectedType(dailyTrainingInfo.getType()));
        // Milliseconds become whole seconds, truncated: a span of 1,805,500 ms gives 1805 s.
        entity.setTrainingSeconds((int) ((dailyTrainingInfo.getEndDate() - dailyTrainingInfo.getStartDate()) / 1000));
        entity.setStep(dailyTrainingInfo.getSteps());
        // The daily info gives no distance here, so 0 is stored.
        entity.setDistance(0);
        entity.setCalories((float) dailyTrainingInfo.getCalories());
        entity.setTrainingState(0);
        entity.setIsDetected(true);
        entity.setSaveType(0);
        entity.setIsShow(false);
        recordsDao.insert(entity);
        // This is posted only after an insert, never for a training that was already stored.
        RingApplication.eventViewModel.workoutSaved.postValue(true);
    }

    /**
     * Detected workouts are stored as walking (0) or running (1); anything else keeps the ring's
     * unknown type.
     */
    private static int toDetectedType(int dailyType) {
        if (dailyType == CRPDailyTrainingInfo.TRAINING_WALK) {
            return WorkOutTrainingType.WALKING.getValue();
        } else if (dailyType == CRPDailyTrainingInfo.TRAINING_RUNNING) {
            return WorkOutTrainingType.RUNNING.getValue();
        }
        return CRPDailyTrainingInfo.TRAINING_UNKNOWN;
    }

    /**
     * The start times of the ring's daily trainings; those not stored yet are read by index.
     */
    @Override
    public void onHistoryDailyTrainingChange(List historyDailyTrainingList) {
        Logger.debug("onHistoryDailyTrainingChange: " + historyDailyTrainingList);
        if (historyDailyTrainingList == null) {
            return;
        }
        for (int i = 0; i < historyDailyTrainingList.size(); i++) {
            // Elements are taken as Long start times. Zero or less marks an empty slot.
            long startTime = (Long) historyDailyTrainingList.get(i);
            if (startTime <= 0) {
                continue;
            }
            if (recordsDao.findNearTime(startTime) == null) {
                // Index i is passed as the ring's slot, so it has to match the position in the
                // list.
                BandCommander.getInstance().queryDailyTraining(i);
            }
        }
    }
}
