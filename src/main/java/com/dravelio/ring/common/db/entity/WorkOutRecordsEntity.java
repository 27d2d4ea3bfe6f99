/*
 * Carries the full state of one workout as a mutable bean. It holds identity and device fields,
 * start and end dates, totals, per-sample data kept as strings beside their summaries, per-zone
 * minutes, goal settings, and starting values for distance, calories and steps. Values enter
 * through the thirty-nine-argument constructor, the setters, or copy, which pulls every field
 * except id from another instance, and the getters return them as stored. No field is computed
 * from another, so totals, averages, lists and start values agree only if callers keep them so.
 * Most fields are boxed and may be null, while rawTime and goalValue are primitives that default
 * to 0.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One workout: type, start and end, distance, calories, steps, heart rate and step data, goal and training state (table GpsRun).
 */
public class WorkOutRecordsEntity {

    /**
     * This is the only field copy leaves alone, so an entity keeps its own id when its contents
     * are replaced.
     */
    private Long id;
    /**
     * This is a primitive long, unlike the boxed timeStamp and saveTime, so it is 0 rather than
     * null on an entity made with the no-argument constructor.
     */
    private long rawTime;
    private String address;
    private Integer trainingId;
    private Date startDate;
    private Date endDate;
    /**
     * distance, calories and step are stored as given. Nothing here subtracts startDistance,
     * startCalories or startStep from them, so whether they hold totals or increments depends on
     * the code that sets them.
     */
    private Integer distance;
    private Float calories;
    private Integer step;
    private String intensity;
    /**
     * This is a boxed Boolean. A plain if on getIsDetected() or getIsShow() throws
     * NullPointerException when the value was never set, so check for null or compare with
     * Boolean.TRUE.
     */
    private Boolean isDetected;
    /**
     * timeStamp, saveTime and rawTime are three separate time values with no link between them in
     * this class, so setting one leaves the others unchanged.
     */
    private Long timeStamp;
    private Integer saveType;
    private Boolean isShow;
    private Integer heartRate;
    private String filePath;
    private Integer type;
    private Integer trainingType;
    private Float climb;
    private Integer trainingSeconds;
    /**
     * Each average sits beside a list string and neither is computed from the other here, so
     * updating a list without its average leaves them out of step.
     */
    private Integer averageStepFrequency;
    private String stepFrequencyList;
    private Float averageStepStride;
    private String stepStrideList;
    /**
     * hrList, minHr and maxHr are independent of each other. Nothing here guarantees that minHr is
     * at most maxHr or that either comes from the list.
     */
    private String hrList;
    private Integer minHr;
    private Integer maxHr;
    /**
     * There are five zone-minute fields and no total. A caller summing them, for example 10 + 20 +
     * 15 + 5 + 0 = 50, must first treat any null as missing.
     */
    private Integer lightMinutes;
    private Integer weightMinutes;
    private Integer aerobicMinutes;
    private Integer anaerobicMinutes;
    private Integer maxMinutes;
    private Integer goalType;
    /**
     * This is a primitive float while goalType is a boxed Integer, so the goal value reads 0.0
     * even when no goal type was set.
     */
    private float goalValue;
    private Integer trainingState;
    private Long saveTime;
    /**
     * startDistance, startCalories and startStep mirror the types of distance, calories and step:
     * Integer, Float and Integer.
     */
    private Integer startDistance;
    private Float startCalories;
    private Integer startStep;

    /**
     * The thirty-nine arguments are positional, in field order, and many share a type. A misplaced
     * Integer such as minHr for maxHr, or a Float such as climb for calories, compiles silently.
     * Setters on a no-argument instance name each value instead.
     */
    public WorkOutRecordsEntity(Long id, long rawTime, String address, Integer trainingId, Date startDate, Date endDate, Integer distance, Float calories, Integer step, String intensity, Boolean isDetected, Long timeStamp, Integer saveType, Boolean isShow, Integer heartRate, String filePath, Integer type, Integer trainingType, Float climb, Integer trainingSeconds, Integer averageStepFrequency, String stepFrequencyList, Float averageStepStride, String stepStrideList, String hrList, Integer minHr, Integer maxHr, Integer lightMinutes, Integer weightMinutes, Integer aerobicMinutes, Integer anaerobicMinutes, Integer maxMinutes, Integer goalType, float goalValue, Integer trainingState, Long saveTime, Integer startDistance, Float startCalories, Integer startStep) {
        this.id = id;
        this.rawTime = rawTime;
        this.address = address;
        this.trainingId = trainingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.distance = distance;
        this.calories = calories;
        this.step = step;
        this.intensity = intensity;
        this.isDetected = isDetected;
        this.timeStamp = timeStamp;
        this.saveType = saveType;
        this.isShow = isShow;
        this.heartRate = heartRate;
        this.filePath = filePath;
        this.type = type;
        this.trainingType = trainingType;
        this.climb = climb;
        this.trainingSeconds = trainingSeconds;
        this.averageStepFrequency = averageStepFrequency;
        this.stepFrequencyList = stepFrequencyList;
        this.averageStepStride = averageStepStride;
        this.stepStrideList = stepStrideList;
        this.hrList = hrList;
        this.minHr = minHr;
        this.maxHr = maxHr;
        this.lightMinutes = lightMinutes;
        this.weightMinutes = weightMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.anaerobicMinutes = anaerobicMinutes;
        this.maxMinutes = maxMinutes;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.trainingState = trainingState;
        this.saveTime = saveTime;
        this.startDistance = startDistance;
        this.startCalories = startCalories;
        this.startStep = startStep;
    }

    /**
     * Leaves every boxed field null, rawTime at 0 and goalValue at 0.0.
     */
    public WorkOutRecordsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Integer trainingId) {
        this.trainingId = trainingId;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this entity and any other
     * entity that shares the same Date through copy.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    /**
     * Returns a Boolean that may be null, not a primitive, so callers must handle the unset case.
     */
    public Boolean getIsDetected() {
        return isDetected;
    }

    public void setIsDetected(Boolean isDetected) {
        this.isDetected = isDetected;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getSaveType() {
        return saveType;
    }

    public void setSaveType(Integer saveType) {
        this.saveType = saveType;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public Float getClimb() {
        return climb;
    }

    public void setClimb(Float climb) {
        this.climb = climb;
    }

    /**
     * This is stored independently of startDate and endDate, and the class never derives one from
     * the other.
     */
    public Integer getTrainingSeconds() {
        return trainingSeconds;
    }

    public void setTrainingSeconds(Integer trainingSeconds) {
        this.trainingSeconds = trainingSeconds;
    }

    public Integer getAverageStepFrequency() {
        return averageStepFrequency;
    }

    public void setAverageStepFrequency(Integer averageStepFrequency) {
        this.averageStepFrequency = averageStepFrequency;
    }

    public String getStepFrequencyList() {
        return stepFrequencyList;
    }

    public void setStepFrequencyList(String stepFrequencyList) {
        this.stepFrequencyList = stepFrequencyList;
    }

    public Float getAverageStepStride() {
        return averageStepStride;
    }

    public void setAverageStepStride(Float averageStepStride) {
        this.averageStepStride = averageStepStride;
    }

    public String getStepStrideList() {
        return stepStrideList;
    }

    public void setStepStrideList(String stepStrideList) {
        this.stepStrideList = stepStrideList;
    }

    public String getHrList() {
        return hrList;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }

    public Integer getMinHr() {
        return minHr;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public Integer getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public Integer getLightMinutes() {
        return lightMinutes;
    }

    public void setLightMinutes(Integer lightMinutes) {
        this.lightMinutes = lightMinutes;
    }

    public Integer getWeightMinutes() {
        return weightMinutes;
    }

    public void setWeightMinutes(Integer weightMinutes) {
        this.weightMinutes = weightMinutes;
    }

    public Integer getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(Integer aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public Integer getAnaerobicMinutes() {
        return anaerobicMinutes;
    }

    public void setAnaerobicMinutes(Integer anaerobicMinutes) {
        this.anaerobicMinutes = anaerobicMinutes;
    }

    public Integer getMaxMinutes() {
        return maxMinutes;
    }

    public void setMaxMinutes(Integer maxMinutes) {
        this.maxMinutes = maxMinutes;
    }

    public Integer getGoalType() {
        return goalType;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    public float getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(float goalValue) {
        this.goalValue = goalValue;
    }

    public Integer getTrainingState() {
        return trainingState;
    }

    public void setTrainingState(Integer trainingState) {
        this.trainingState = trainingState;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public Integer getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(Integer startDistance) {
        this.startDistance = startDistance;
    }

    public Float getStartCalories() {
        return startCalories;
    }

    public void setStartCalories(Float startCalories) {
        this.startCalories = startCalories;
    }

    public Integer getStartStep() {
        return startStep;
    }

    public void setStartStep(Integer startStep) {
        this.startStep = startStep;
    }

    /**
     * Takes every value of other except the id, so this stored row is overwritten with the newer
     * record when it is updated.
     */
    public void copy(WorkOutRecordsEntity other) {
        // A null other throws NullPointerException on this first read, before any field here has
        // changed. The copy shares references rather than duplicating objects: afterwards
        // startDate and endDate point at the same Date instances as in other, so mutating one
        // shows in both entities. Strings and boxed numbers are immutable, so sharing them has no
        // such effect.
        this.rawTime = other.rawTime;
        // Nulls in other are copied too, so this is a full overwrite, not a merge. A field set
        // here but null in other ends up null.
        this.address = other.address;
        this.trainingId = other.trainingId;
        this.startDate = other.startDate;
        this.endDate = other.endDate;
        this.distance = other.distance;
        this.calories = other.calories;
        this.step = other.step;
        this.intensity = other.intensity;
        this.isDetected = other.isDetected;
        this.timeStamp = other.timeStamp;
        this.saveType = other.saveType;
        this.isShow = other.isShow;
        this.heartRate = other.heartRate;
        this.filePath = other.filePath;
        this.type = other.type;
        this.trainingType = other.trainingType;
        this.climb = other.climb;
        this.trainingSeconds = other.trainingSeconds;
        this.averageStepFrequency = other.averageStepFrequency;
        this.stepFrequencyList = other.stepFrequencyList;
        this.averageStepStride = other.averageStepStride;
        this.stepStrideList = other.stepStrideList;
        this.hrList = other.hrList;
        this.minHr = other.minHr;
        this.maxHr = other.maxHr;
        this.lightMinutes = other.lightMinutes;
        this.weightMinutes = other.weightMinutes;
        this.aerobicMinutes = other.aerobicMinutes;
        this.anaerobicMinutes = other.anaerobicMinutes;
        this.maxMinutes = other.maxMinutes;
        this.goalType = other.goalType;
        this.goalValue = other.goalValue;
        this.trainingState = other.trainingState;
        this.saveTime = other.saveTime;
        this.startDistance = other.startDistance;
        this.startCalories = other.startCalories;
        // A field added to the class must also be added here and to the constructor, or copy keeps
        // this entity's old value for it without any error.
        this.startStep = other.startStep;
    }
}
