/*
 * Reconciles a workout session reported by the ring with the workout records stored on the phone.
 * The entry point is mergeWorkOutRecords. It looks up a stored record whose raw start time is near
 * the ring's, then inserts, finishes, deletes or merges that record depending on two things:
 * whether the ring session has an end time, and whether the stored record is already ended. Every
 * write passes through fillHeartRateData, which derives the heart-rate summary, and then through
 * the shared static recordStore. After a write the code may post a change event, or it opens the
 * live workout or statistics screen from the application context.
 */
package app.convert;

import android.content.Intent;

import com.caltenex.ble.conn.bean.CRPTrainingGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsBaseMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;

import activity.ActivityTracker;
import app.chart2.JsonUtils;
import app.dao.WorkOutRecordsDao;
import app.prefs.DeviceInfo;
import app.workout.WorkoutUtils;
import app.util.DateUtils;
import device.command.BandCommander;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Training states stored on a record: 0 = ended, 1 = in progress, 2 = paused
public abstract class WorkOutRecordSync {
    /**
     * A single DAO shared by all the static methods. Every insert, update and delete made in this
     * class goes through it.
     */
    private static final WorkOutRecordsDao recordStore = new WorkOutRecordsDao();

    /**
     * Rebuilds the heart-rate fields of a record from the ring's samples. Readings of zero or
     * below are dropped. If no reading is left, the list already stored on the entity is kept, so
     * a sync that carries no samples leaves the existing summary in place.
     */
    private static void fillHeartRateData(WorkOutRecordsEntity entity, CRPTrainingInfo info) {
        List<Integer> hrList = info.getHrList();
        List<Integer> filteredList = new ArrayList<>();
        if (hrList != null) {
            int size = hrList.size();
            Logger.debug("toTrainingHeartRateEntity: " + hrList);
            for (int i = 0; i < size; i++) {
                Integer hr = hrList.get(i);
                if (hr > 0) {
                    filteredList.add(hr);
                }
            }
        }
        Logger.warn("addTrainingHeartRateList noZeroHrList: " + filteredList);
        // The stored JSON list is parsed and wrapped in a new ArrayList before the choice is made.
        // The chosen list is then the one used for the min/max/average, the zone minutes and the
        // saved JSON.
        List<Integer> finalList = chooseHeartRateList(new ArrayList<>(JsonUtils.fromJsonList(entity.getHrList(), Integer[].class)), filteredList);
        Logger.debug("hj mergeHrList = " + finalList);
        // Index 0 is stored as the minimum, 1 as the maximum and 2 as the average heart rate.
        int[] mi = HeartRateConverter.getMinMaxAverage(finalList);
        entity.setMinHr(mi[0]);
        entity.setMaxHr(mi[1]);
        entity.setHeartRate(mi[2]);
        // The five returned counts are stored in order as light, weight, aerobic, anaerobic and
        // max minutes.
        int[] rates = HeartRateConverter.countHeartRateZones(finalList, 10);
        entity.setLightMinutes(rates[0]);
        entity.setWeightMinutes(rates[1]);
        entity.setAerobicMinutes(rates[2]);
        entity.setAnaerobicMinutes(rates[3]);
        entity.setMaxMinutes(rates[4]);
        entity.setHrList(JsonUtils.toJson(finalList));
        // Keeps the raw start time in step with the ring, so a later findNearRawTime lookup for
        // the same session finds this record.
        entity.setRawTime(info.getRawStartTime());
    }

    /**
     * Chooses the statistics screen by whether the stored training type counts as GPS. It needs a
     * record with a database id, because getId() is unboxed. The two screens get different
     * arguments: the GPS one takes getType(), the other takes the training type.
     */
    private static void openStatisticsPage(WorkOutRecordsEntity entity) {
        Intent intent;
        if (WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType())) {
            intent = GpsBaseWorkOutStatisticsActivity.createIntent(RingApplication.getAppContext(), entity.getId().intValue(), entity.getType(), false);
        } else {
            intent = BandDataStatisticsActivity.createIntent(RingApplication.getAppContext(), entity.getId().intValue(), entity.getTrainingType(), 12, false);
        }
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getAppContext().startActivity(intent);
    }

    private static void openWorkoutPage(WorkOutRecordsEntity entity) {
        Intent intent;
        // A null goal type is treated as NOT_GOALS, so buildGoalsInfo and goalToDisplay always
        // receive a code.
        int gt = entity.getGoalType() == null ? CRPGoalsType.NOT_GOALS.getValue() : entity.getGoalType().intValue();
        // Passing the code through buildGoalsInfo turns any unrecognised code into NOT_GOALS
        // before the screen is launched.
        CRPGoalsType goalType = buildGoalsInfo(gt, (int) entity.getGoalValue()).getType();
        int value = WorkoutUtils.goalToDisplay(goalType, (int) entity.getGoalValue());

        if (WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType())) {
            intent = GpsBaseMapWorkoutActivity.getGoalTrainingIntent(RingApplication.getAppContext(), goalType, value, entity.getTrainingType(), entity.getTrainingState());
        } else {
            intent = PopularWorkoutActivity.createIntent(RingApplication.getAppContext(), goalType, value, entity.getTrainingType(), entity.getTrainingState());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getAppContext().startActivity(intent);
    }

    /**
     * Maps an integer goal code to CRPGoalsType. Any code other than STEPS, CALORIES, PACE or TIME
     * becomes NOT_GOALS, and the value is passed on unchanged. For example, a code matching
     * CALORIES with value 300 yields a CALORIES goal of 300.
     */
    private static CRPTrainingGoalsInfo buildGoalsInfo(int goalType, int value) {
        CRPGoalsType type = CRPGoalsType.NOT_GOALS;
        if (goalType == CRPGoalsType.STEPS.getValue()) {
            type = CRPGoalsType.STEPS;
        } else if (goalType == CRPGoalsType.CALORIES.getValue()) {
            type = CRPGoalsType.CALORIES;
        } else if (goalType == CRPGoalsType.PACE.getValue()) {
            type = CRPGoalsType.PACE;
        } else if (goalType == CRPGoalsType.TIME.getValue()) {
            type = CRPGoalsType.TIME;
        }
        return new CRPTrainingGoalsInfo(type, value);
    }

    /**
     * Builds a new entity from the ring's data alone, tagged with the current device MAC address.
     * Heart-rate fields are not set here; buildRecordEntity adds them afterwards.
     */
    private static WorkOutRecordsEntity createRecordFromInfo(CRPTrainingInfo info) {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setAddress(DeviceInfo.getMacAddress());

        Date trainingStartDate = new Date();
        trainingStartDate.setTime(info.getStartTime());

        Date trainingEndDate = new Date();
        trainingEndDate.setTime(info.getEndTime());
        Logger.debug("trainingStartDate: " + trainingStartDate + " trainingEndDate: " + trainingEndDate);
        entity.setStartDate(trainingStartDate);
        entity.setEndDate(trainingEndDate);
        entity.setRawTime(info.getRawStartTime());
        // GPS variants are stored under their base type, as done by toBaseTrainingType.
        int trainingType = toBaseTrainingType(info.getType());
        entity.setTrainingType(trainingType);
        Logger.debug("trainingType: " + info.getType() + " Step: " + info.getSteps() + " Distance: " + info.getDistance() + " Calories: " + info.getCalories());
        entity.setStep(info.getSteps());
        entity.setDistance(info.getDistance());
        entity.setCalories((float) info.getCalories());

        Logger.debug("trainingSeconds: " + info.getValidTime() + " goalType: " + info.getGoalType() + " getGoalValue: " + info.getGoalValue());
        entity.setTrainingSeconds(info.getValidTime());
        entity.setGoalType(info.getGoalType());
        entity.setGoalValue(info.getGoalValue());
        // An end time of 0 means the ring session is still running, so the record starts in
        // progress. Any other end time marks it ended.
        if (info.getEndTime() == 0)
            entity.setTrainingState(1);
        else
            entity.setTrainingState(0);
        return entity;
    }

    /**
     * Collapses GPS training types to base types: GPS walking and on-foot become WALKING, GPS
     * running and trail running become RUNNING, and GPS cycling becomes CYCLING. Any other type,
     * GPS or not, is returned unchanged.
     */
    private static int toBaseTrainingType(int originalType) {
        int baseType = originalType;
        if (WorkOutTrainingType.isGpsWorkOut(originalType)) {
            if (originalType == WorkOutTrainingType.GPS_WALKING.getValue() || originalType == WorkOutTrainingType.GPS_ON_FOOT.getValue()) {
                baseType = WorkOutTrainingType.WALKING.getValue();
            } else if (originalType == WorkOutTrainingType.GPS_RUNNING.getValue() || originalType == WorkOutTrainingType.GPS_TRAIL_RUNNING.getValue()) {
                baseType = WorkOutTrainingType.RUNNING.getValue();
            } else if (originalType == WorkOutTrainingType.GPS_CYCLING.getValue()) {
                baseType = WorkOutTrainingType.CYCLING.getValue();
            }
        }
        return baseType;
    }

    private static boolean isWorkoutPageOnTop() {
        // Matches the top activity's local class name by substring against the three live workout
        // screens.
        String topActivityName = ActivityTracker.getInstance().getTopActivity().getLocalClassName();
        Logger.debug("topActivityName :" + topActivityName);
        return topActivityName.contains("GpsAMapWorkoutActivity") || topActivityName.contains("GpsGoogleMapWorkoutActivity")
                || topActivityName.contains("PopularWorkoutActivity");
    }

    /**
     * Uses the ring's heart rate list unless it is empty.
     */
    private static List chooseHeartRateList(List previousHeartRateList, List ringHeartRateList) {
        Logger.debug("hj previousHeartRateList = " + previousHeartRateList);
        Logger.debug("hj ringHeartRateList = " + ringHeartRateList);
        List<Integer> mergeHrList = new ArrayList<>();
        // No copy is made: one of the two argument lists is returned itself, and the empty list
        // created above is discarded.
        if (ringHeartRateList.size() > 0) {
            mergeHrList = ringHeartRateList;
        } else {
            mergeHrList = previousHeartRateList;
        }
        return mergeHrList;
    }

    /**
     * Merges the ring's progress into a stored record that is still running, without ending it.
     * Training time, steps, distance and calories each keep the larger of the ring and phone
     * values, so totals never fall. For example, ring 1200 steps and phone 1350 gives 1350. Unlike
     * updateRecord, this leaves the training state and save time untouched.
     */
    private static void mergeRingWorkOutData(WorkOutRecordsEntity phoneWorkOutEntity, CRPTrainingInfo ringTrainingInfo) {
        Logger.warn("mergeRingsWorkOutData phoneWorkOutEntity: " + phoneWorkOutEntity);
        Logger.warn("mergeRingsWorkOutData CRPTrainingInfo: " + ringTrainingInfo);

        Date endDate = new Date();
        endDate.setTime(ringTrainingInfo.getEndTime());
        phoneWorkOutEntity.setEndDate(endDate);

        int trainingTime = Math.max(ringTrainingInfo.getValidTime(), phoneWorkOutEntity.getTrainingSeconds());
        int step = Math.max(ringTrainingInfo.getSteps(), phoneWorkOutEntity.getStep());
        int distance = Math.max(ringTrainingInfo.getDistance(), phoneWorkOutEntity.getDistance());
        float calories = Math.max(ringTrainingInfo.getCalories(), phoneWorkOutEntity.getCalories());

        phoneWorkOutEntity.setTrainingSeconds(trainingTime);
        phoneWorkOutEntity.setStep(step);
        phoneWorkOutEntity.setDistance(distance);
        phoneWorkOutEntity.setCalories(calories);
        // Goal type and value are taken from the ring, so any later read of the entity's goal sees
        // the ring's goal.
        phoneWorkOutEntity.setGoalType(ringTrainingInfo.getGoalType());
        phoneWorkOutEntity.setGoalValue(ringTrainingInfo.getGoalValue());
        phoneWorkOutEntity.setRawTime(ringTrainingInfo.getRawStartTime());

        fillHeartRateData(phoneWorkOutEntity, ringTrainingInfo);

        Logger.warn("mergeRingsWorkOutData phoneWorkOutEntity: " + phoneWorkOutEntity);
        recordStore.update(phoneWorkOutEntity);
    }


    public static void mergeWorkOutRecords(CRPTrainingInfo ringTrainingInfo) {
        Logger.debug("hj mergeWorkOutRecords");
        // Start times below 1000 are ignored, and nothing is stored or opened.
        if (ringTrainingInfo.getStartTime() < 1000) {
            return;
        }
        WorkOutRecordsDao r = recordStore;
        Logger.warn("mergeWorkOutRecords getAll = " + JsonUtils.toJson(r.findAll()));
        // With no stored record near this raw start time, the ring session is handled as a new
        // record.
        WorkOutRecordsEntity phoneWorkOutEntity = r.findNearRawTime(ringTrainingInfo.getRawStartTime());
        if (phoneWorkOutEntity == null) {
            insertNewRecord(ringTrainingInfo);
        } else {
            Logger.warn("mergeWorkOutRecords phoneWorkOutEntity = " + JsonUtils.toJson(phoneWorkOutEntity));
            // Four branches follow, one for each combination of ring ended or running and stored
            // record ended or not. Here both are ended: the ring's data overwrite the record only
            // if the ring ended later, or if the record has a positive save time. Otherwise the
            // phone's data are kept.
            if (ringTrainingInfo.getEndTime() > 0 && phoneWorkOutEntity.getTrainingState() == 0) {
                if (phoneWorkOutEntity.getEndDate().getTime() < ringTrainingInfo.getEndTime()) {
                    Logger.debug("hj 该条锻炼记录结束时间大于数据库的结束时间，那就同步戒指的");
                    updateRecord(phoneWorkOutEntity, ringTrainingInfo, 0);
                } else if (phoneWorkOutEntity.getSaveTime() != null && phoneWorkOutEntity.getSaveTime() > 0) {
                    Logger.debug("hj 该条锻炼记录保存时间大与0代表保存有异常，那就同步戒指的");
                    updateRecord(phoneWorkOutEntity, ringTrainingInfo, 0);
                } else {
                    Logger.debug("hj info.getEndTime() = " + DateUtils.formatDate(new Date(ringTrainingInfo.getEndTime()), RingApplication.getAppContext().getString(R.string.utils_date_um_time)));
                    Logger.debug("hj 该条锻炼记录戒指结束了，app也结束了 使用app的数据 不做处理");
                }
            } else if (ringTrainingInfo.getEndTime() > 0 && phoneWorkOutEntity.getTrainingState() != 0) {
                // Sessions shorter than 60 seconds are deleted and not updated again. Here 60
                // seconds itself is kept, while insertNewRecord drops exactly 60.
                if (ringTrainingInfo.getValidTime() < 60) {
                    // The record is removed, and no screen is opened or event posted.
                    recordStore.delete(phoneWorkOutEntity);
                    return;
                }
                // The ring has ended a session the phone still shows as running or paused. The
                // record is closed with the ring's end time. If a workout screen is on top, it is
                // replaced by the statistics page for the now-saved record.
                updateRecord(phoneWorkOutEntity, ringTrainingInfo, 0);
                if (isWorkoutPageOnTop()) {
                    openStatisticsPage(phoneWorkOutEntity);
                }
            } else if (ringTrainingInfo.getEndTime() <= 0 && phoneWorkOutEntity.getTrainingState() == 0) {
                // The phone has ended the session while the ring still runs. The stored goal is
                // read before updateRecord, because updateRecord overwrites it with the ring's
                // goal; the END command then carries the phone's goal.
                int gt = phoneWorkOutEntity.getGoalType() == null ? CRPGoalsType.NOT_GOALS.getValue() : phoneWorkOutEntity.getGoalType().intValue();
                int mallGoalValue = (int) phoneWorkOutEntity.getGoalValue();
                // Passing 1 makes updateRecord use the current time as the end date, since the
                // ring reports no end time.
                updateRecord(phoneWorkOutEntity, ringTrainingInfo, 1);
                BandCommander.getInstance().sendTrainingState(CRPTrainingState.END, buildGoalsInfo(gt, mallGoalValue));
            } else if (ringTrainingInfo.getEndTime() <= 0 && phoneWorkOutEntity.getTrainingState() != 0) {
                Logger.debug("hj 该条锻炼记录戒指没结束，app也没结束。");
                // Both sides are still running, so progress is merged without ending the record.
                mergeRingWorkOutData(phoneWorkOutEntity, ringTrainingInfo);
                // A record paused on the phone has PAUSE sent again so the ring matches. The goal
                // read here is the ring's own, set by the merge just above.
                if (phoneWorkOutEntity.getTrainingState() == 2) {
                    int gt = phoneWorkOutEntity.getGoalType() == null ? CRPGoalsType.NOT_GOALS.getValue() : phoneWorkOutEntity.getGoalType().intValue();
                    int mallGoalValue = (int) phoneWorkOutEntity.getGoalValue();
                    BandCommander.getInstance().sendTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo(gt, mallGoalValue));
                }
                // If a workout screen is already showing, it receives the updated record through
                // the event; otherwise the workout screen is opened for this session.
                if (isWorkoutPageOnTop()) {
                    RingApplication.eventViewModel.workoutRecordUpdated.postValue(phoneWorkOutEntity);
                } else {
                    openWorkoutPage(phoneWorkOutEntity);
                }
            }
        }
    }

    /**
     * Inserts a ring session that has no stored counterpart. A finished session with a valid time
     * of 60 seconds or less, or with zero calories, is not stored. An ongoing session is stored
     * whatever its numbers are, and then its workout screen is opened.
     */
    private static void insertNewRecord(CRPTrainingInfo ringTrainingInfo) {
        WorkOutRecordsEntity entity = buildRecordEntity(ringTrainingInfo);
        if (entity == null) {
            return;
        }
        if (ringTrainingInfo.getEndTime() > 0 && ringTrainingInfo.getValidTime() <= 60) {
            return;
        }
        // For example, an ended session with 0 calories is dropped, while a running session with 0
        // calories is inserted.
        if (ringTrainingInfo.getEndTime() > 0 && ringTrainingInfo.getCalories() == 0) {
            return;
        }
        recordStore.insert(entity);
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);
        if (ringTrainingInfo.getEndTime() <= 0) {
            openWorkoutPage(entity);
        }
    }

    /**
     * @param isEndParam 0 戒指端通知结束了 1APP点击结束了
     */
    private static void updateRecord(WorkOutRecordsEntity phoneWorkOutEntity, CRPTrainingInfo ringTrainingInfo, int isEndParam) {
        // Closes a record: the state becomes 0 and the save time becomes 0, so the save-time
        // branch of mergeWorkOutRecords no longer fires for it.
        Date endDate = new Date();
        endDate.setTime(ringTrainingInfo.getEndTime());
        if (isEndParam == 0) {
            phoneWorkOutEntity.setEndDate(endDate);
        } else {
            phoneWorkOutEntity.setEndDate(new Date());//app点击结束了，戒指端返回的endtime是0
        }
        // Training seconds are taken from the ring as they are, not as a maximum. Ring 900 and
        // phone 950 gives 900, while steps, distance and calories still keep the larger value.
        phoneWorkOutEntity.setTrainingSeconds(ringTrainingInfo.getValidTime());
        int step = Math.max(ringTrainingInfo.getSteps(), phoneWorkOutEntity.getStep());
        int distance = Math.max(ringTrainingInfo.getDistance(), phoneWorkOutEntity.getDistance());
        float calories = Math.max(ringTrainingInfo.getCalories(), phoneWorkOutEntity.getCalories());

        phoneWorkOutEntity.setStep(step);
        phoneWorkOutEntity.setDistance(distance);
        phoneWorkOutEntity.setCalories(calories);
        phoneWorkOutEntity.setGoalType(ringTrainingInfo.getGoalType());
        phoneWorkOutEntity.setGoalValue(ringTrainingInfo.getGoalValue());
        phoneWorkOutEntity.setTrainingState(0);
        phoneWorkOutEntity.setSaveTime(0L);
        phoneWorkOutEntity.setRawTime(ringTrainingInfo.getRawStartTime());

        fillHeartRateData(phoneWorkOutEntity, ringTrainingInfo);

        recordStore.update(phoneWorkOutEntity);
        // Posted after every finishing update, so record lists refresh whichever branch closed the
        // session.
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);
    }

    /**
     * Public builder for a complete record: ring fields plus heart-rate summary. A null input is
     * logged and returns null, which insertNewRecord treats as nothing to insert.
     */
    public static WorkOutRecordsEntity buildRecordEntity(CRPTrainingInfo info) {
        if (info == null) {
            Logger.error("CRPTrainingInfo is null");
            return null;
        }
        WorkOutRecordsEntity entity = createRecordFromInfo(info);
        fillHeartRateData(entity, info);
        return entity;
    }
}
