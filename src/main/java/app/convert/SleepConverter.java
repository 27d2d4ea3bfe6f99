/*
 * Turns band sleep data into stored sleep and nap entities, and maps sleep chronotype data both to
 * and from stored and display forms. createSleepEntity formats sleep segments as "HH:mm" ranges,
 * merges neighbouring segments of the same type, and derives fall-asleep and wake-up minutes. It
 * also sets the sleep type and completion. Evening timestamps are moved to the next day, so a
 * night's sleep is filed under the morning it ends. toChronotypeInfo reads a stored chronotype
 * code and uses a SleepRepository check to choose localized type and description strings.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepChronotypeInfo;
import com.caltenex.ble.conn.bean.CRPSleepDetailsInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.sleep.SleepChronotypeInfo;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;

import app.dao.SleepRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.prefs.HeartRateSettings;
import app.chart2.JsonUtils;
import app.util.DateUtils;
import logging.Logger;

public abstract class SleepConverter {

    /**
     * Create a sleep data object from band data
     *
     * @param sleepInfo         Actual sleep data (duration, start time, depth, etc.)
     * @param isGomoreSleepData Is this sleep entry from a GoMore sync
     * @param updateDate        Date of the sleep entry
     * @param sleepTimeInfo     Sleep time info, read when isGomoreSleepData is true
     */
    public static SleepEntity createSleepEntity(CRPSleepInfo sleepInfo,
                                                boolean isGomoreSleepData,
                                                Date updateDate,
                                                CRPHistorySleepTimeInfo sleepTimeInfo) {
        if (sleepInfo == null) {
            return null;
        }

        SleepEntity sleepEntity = new SleepEntity();
        sleepEntity.setDate(updateDate);
        sleepEntity.setUpdateDate(updateDate);
        sleepEntity.setIsGoMore(isGomoreSleepData);
        // sleepTimeInfo is read only on the GoMore path, and it must be non-null there.
        if (isGomoreSleepData) {
            sleepEntity.setGomoreTimestamp(sleepTimeInfo.getTime());
            sleepEntity.setRawTime(sleepTimeInfo.getRawTime());
        }

        // 昨日睡眠总时长
        int totalTime = sleepInfo.getTotalTime();
        // Without segment details, the entity keeps updateDate as its date and has no detail JSON,
        // start or end time, or sleep type.
        List<CRPSleepInfo.DetailBean> sleepDetailList = sleepInfo.getDetails();
        if (sleepDetailList != null && !sleepDetailList.isEmpty()) {
            // 昨日睡眠图数据 (deep,light,awake)
            SleepTimeDistributionModel sleepTimeDistributionBean = buildTimeDistribution(sleepDetailList);
            // Segments are merged before serialization, so the stored JSON holds one entry per run
            // of the same sleep type.
            SleepTimeDistributionModel mergeAdjacent = mergeAdjacentDetails(sleepTimeDistributionBean);
            String sleepTimeDistributionJson = JsonUtils.toJson(mergeAdjacent);
            sleepEntity.setDetail(sleepTimeDistributionJson);

            // 入睡时间和醒来时间
            int startTime = sleepDetailList.get(0).getStartTime();
            // Start and end are minutes from midnight, taken from the first and last segments.
            int endTime = sleepDetailList.get(sleepDetailList.size() - 1).getEndTime();
            sleepEntity.setFallAsleepTime(startTime);
            sleepEntity.setWakeUpTime(endTime);
            // Sleep that crosses midnight wraps through 1440: a start of 1380 and an end of 420
            // give 1440 + 420 − 1380 = 480 minutes.
            int sleepDuration = endTime >= startTime ? endTime - startTime : 1440 + endTime - startTime;
            sleepEntity.setSleepType(0);
            if (isGomoreSleepData) {
                // For GoMore data, a span of 180 minutes or less is recorded as sleep type 2 with
                // that span as the nap time; a longer span keeps type 0.
                if (sleepDuration <= 180) {
                    sleepEntity.setSleepType(2);//小睡
                    sleepEntity.setNapTime(sleepDuration);
                }
            } else {
                // For band data, a span shorter than the reported total time rejects the whole
                // entry, and null is returned.
                if (sleepDuration < totalTime) {
                    Logger.error("totalTime more than the maxSleepTime！");
                    return null;
                }
            }

            // The date is adjusted only after the checks pass, so an evening update date files the
            // sleep under the next day.
            sleepEntity.setDate(adjustSleepDate(updateDate));
        }

        // 昨日睡眠情况 (deep,light,rem,awake)
        sleepEntity.setDeep(sleepInfo.getDeepTime());
        sleepEntity.setLight(sleepInfo.getLightTime());
        sleepEntity.setRem(sleepInfo.getRemTime());
        sleepEntity.setAwake(sleepInfo.getAwakeTime());

        // 睡眠完成度
        sleepEntity.setCompletion((float) totalTime / (HeartRateSettings.getRecommendedSleepHours() * 60));

        // Completion is not capped: 420 minutes against 8 recommended hours gives 0.875, and 540
        // minutes gives 1.125.
        return sleepEntity;
    }

    /**
     * Create a nap data object from CRPSleepDetailsInfo
     */
    public static SleepEntity createNapEntity(CRPSleepDetailsInfo sleepDetailsInfo, CRPHistorySleepTimeInfo sleepTimeInfo) {
        // For a SleepEntity object, a nap needs isGomore=true, sleepType=2,
        // napTime=(total time asleep), date=(end date), updateDate=(end date)
        SleepEntity napEntity = new SleepEntity();
        // A nap is marked as GoMore data, with type 2 and the minutes between its start and end as
        // the nap time.
        napEntity.setIsGoMore(true);
        // Only the date is moved by the evening rule; the update date keeps the raw end date.
        napEntity.setDate(adjustSleepDate(sleepDetailsInfo.getEndDate()));
        napEntity.setUpdateDate(sleepDetailsInfo.getEndDate());
        napEntity.setSleepType(2);
        napEntity.setNapTime(DateUtils.minutesBetween(sleepDetailsInfo.getStartDate(), sleepDetailsInfo.getEndDate()));
        int napStartTime = DateUtils.getMinuteOfDay(sleepDetailsInfo.getStartDate());
        int napWakeUpTime = DateUtils.getMinuteOfDay(sleepDetailsInfo.getEndDate());
        napEntity.setFallAsleepTime(napStartTime);
        napEntity.setWakeUpTime(napWakeUpTime);
        // sleepTimeInfo and the detail bean must both be non-null, since neither is checked before
        // use.
        napEntity.setGomoreTimestamp(sleepTimeInfo.getTime());
        napEntity.setRawTime(sleepDetailsInfo.getRawStartTime());
        return napEntity;
    }

    public static SleepChronotypeEntity toChronotypeEntity(CRPSleepChronotypeInfo chronotype) {
        SleepChronotypeEntity sleepChronotypeEntity = new SleepChronotypeEntity();
        setChronotype(sleepChronotypeEntity, chronotype);

        int bedtime = chronotype.getBedtime();
        // A bedtime of 24 or more is wrapped once, so 25 becomes 1; only one 24-hour step is
        // removed.
        if (bedtime >= 24) {
            bedtime -= 24;
        }

        sleepChronotypeEntity.setBedtime(bedtime);
        sleepChronotypeEntity.setHighConfidence(chronotype.isHighConfidence());
        sleepChronotypeEntity.setSaveDate(new Date());
        return sleepChronotypeEntity;
    }

    public static SleepChronotypeInfo toChronotypeInfo(SleepEntity sleepEntity) {
        SleepChronotypeInfo sleepChronotypeInfo = new SleepChronotypeInfo();
        // A null entity or chronotype code returns an empty info object rather than null.
        if (sleepEntity == null || sleepEntity.getSleepChronotype() == null) return sleepChronotypeInfo;
        Logger.log("getSleepChronotypeInfo sleepChronotype: " + sleepEntity.getSleepChronotype());

        Date endDate = new Date();
        // Codes 1, 2 and 3 match the OWL, HUMMINGBIRD and LARK mapping in setChronotype. Each code
        // runs a repository check against the current date, which picks one of two string pairs,
        // and any other code leaves the info empty.
        switch (sleepEntity.getSleepChronotype()) {
            case 1:
                if (SleepRepository.getInstance().isSleepChronotype(endDate, 2, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_chronotype_insomnia_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_chronotype_insomnia_summary));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_chronotype_delayed_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_chronotype_delayed_summary));
                }
                break;
            case 2:
                if (SleepRepository.getInstance().isSleepChronotype(endDate, 0, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_schedule_chronotype_abnormal_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_schedule_chronotype_abnormal_summary));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_chronotype_advanced_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_chronotype_advanced_summary));
                }
                break;
            case 3:
                if (SleepRepository.getInstance().isSleepChronotype(endDate, 22, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_chronotype_segmental_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_chronotype_segmental_summary));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_chronotype_short_sleep_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_chronotype_short_sleep_summary));
                }
                break;
            default:
                break;
        }
        return sleepChronotypeInfo;
    }

    private static Date adjustSleepDate(Date sleepDate) {
        // This applies the same 20:00 rule as isEveningHour: 21:00 moves to midnight of the next
        // day.
        return isEveningHour(sleepDate) ? DateUtils.getStartOfDay(DateUtils.addDays(sleepDate, 1)) : sleepDate;
    }

    /**
     * Each band segment becomes a display entry with "HH:mm" start and end strings, keeping its
     * total and type unchanged.
     */
    private static SleepTimeDistributionModel buildTimeDistribution(List<CRPSleepInfo.DetailBean> sleepDetailList) {
        SleepTimeDistributionModel sleepTimeDistributionBean = new SleepTimeDistributionModel();
        List<SleepTimeDistributionModel.DetailBean> detailBeanList = new ArrayList<>();

        for (CRPSleepInfo.DetailBean item : sleepDetailList) {
            SleepTimeDistributionModel.DetailBean detailBean = new SleepTimeDistributionModel.DetailBean();
            detailBean.setStart(getHourAndMinute(item.getStartTime()));
            detailBean.setEnd(getHourAndMinute(item.getEndTime()));
            detailBean.setTotal(item.getTotalTime());
            detailBean.setType(item.getType());
            detailBeanList.add(detailBean);
        }
        sleepTimeDistributionBean.setDetail(detailBeanList);
        return sleepTimeDistributionBean;
    }

    /**
     * Minutes become zero-padded hours and minutes: 75 gives "01:15". Values of 1440 or more are
     * not wrapped, so 1500 gives "25:00".
     */
    private static String getHourAndMinute(int minutes) {
        StringBuilder time = new StringBuilder();
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (hour < 10) {
            time.append(0);
        }
        time.append(hour).append(":");

        if (minute < 10) {
            time.append(0);
        }
        time.append(minute);
        return time.toString();
    }

    private static boolean isEveningHour(Date input) {
        Calendar c = Calendar.getInstance();
        c.setTime(input);
        return c.get(Calendar.HOUR_OF_DAY) >= 20;

    }

    /**
     * Neighbouring entries of the same type are folded into the first one, which keeps its start,
     * takes the later end, and adds the totals. For example, light 10, light 20, deep 30 becomes
     * light 30 and deep 30. The first bean objects are changed in place, and the same model is
     * returned with its detail list replaced.
     */
    public static SleepTimeDistributionModel mergeAdjacentDetails(SleepTimeDistributionModel sleepDistributionBean) {
        /* 合并相邻且类型相同的睡眠片段 */

        if (sleepDistributionBean == null || sleepDistributionBean.getDetail() == null || sleepDistributionBean.getDetail().isEmpty()) {
            return sleepDistributionBean;
        }

        List<SleepTimeDistributionModel.DetailBean> detailBeanList = new ArrayList<>();
        SleepTimeDistributionModel.DetailBean firstBean = sleepDistributionBean.getDetail().get(0);
        SleepTimeDistributionModel.DetailBean secondBean;

        for (int index = 1; index < sleepDistributionBean.getDetail().size(); ++index) {
            secondBean = sleepDistributionBean.getDetail().get(index);
            if (secondBean.getType() == firstBean.getType()) {
                int total = secondBean.getTotal() + firstBean.getTotal();
                firstBean.setTotal(total);
                firstBean.setEnd(secondBean.getEnd());
            } else {
                detailBeanList.add(firstBean);
                firstBean = secondBean;
            }
        }

        // The last run is still pending after the loop, so it has to be added here.
        detailBeanList.add(firstBean);
        sleepDistributionBean.setDetail(detailBeanList);
        Logger.log("mergeAdjacentDetails merged SleepTimeDistributionModel: " + sleepDistributionBean.toString());
        return sleepDistributionBean;
    }

    private static void setChronotype(SleepChronotypeEntity sleepChronotypeEntity, CRPSleepChronotypeInfo chronotype) {
        // A type other than the three named cases leaves the entity's chronotype unset.
        switch (chronotype.getSleepChronotype()) {
            case OWL:
                sleepChronotypeEntity.setSleepChronotype(1);
                break;
            case HUMMINGBIRD:
                sleepChronotypeEntity.setSleepChronotype(2);
                break;
            case LARK:
                sleepChronotypeEntity.setSleepChronotype(3);
                break;
            default:
                break;
        }
    }

}
