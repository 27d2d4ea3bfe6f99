/*
 * Builds a JSON request from the user's profile and from the sleep, activity, heart-rate, HRV and
 * daily tag records of recent days. It sends that request when the connected device supports
 * insights and stores the returned title and suggestion. buildConditionJson assembles the payload
 * from buildUserEntity, three buildDayEntity calls, getAverageSleepTime, getSilentHours and
 * buildTagsText. handleMessage then takes that JSON. An empty string saves a placeholder record.
 * Otherwise requestInsight sends it on the IO scheduler, and saveInsightResponse parses and stores
 * the reply on the main thread. The context is needed to resolve tag strings, and the three target
 * dates are fixed once per instance.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.google.gson.Gson;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.health.Insights.model.InputEntity;
import com.dravelio.ring.health.Insights.model.InsightDayEntity;
import com.dravelio.ring.health.Insights.model.InsightDifyResp;
import com.dravelio.ring.health.Insights.model.InsightRequestEntity;
import com.dravelio.ring.health.Insights.model.InsightUserEntity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikType;
import com.dravelio.ring.health.recovery.RecoveryRequestDifyUtil;

import app.convert.HeartRateConverter;
import app.convert.HrvConverter;

import app.zennevik.ZenneVikItem;

import app.dao.ActivityDao;
import app.dao.ZenneVikDao;
import app.dao.InsightDao;
import app.dao.SleepRepository;
import app.dao.TimingStepsDao;
import app.dao.UserDao;

import app.chart2.JsonUtils;
import app.chart2.LanguageUtils;

import app.prefs.HeightSettings;
import app.prefs.StepLength;
import app.prefs.UserBirthdaySettings;
import app.prefs.UserWeight;

import app.ring.heartrate.HeartRateArrayEntry;

import app.temperature.TimingHeartRateHelper;
import app.temperature.TimingStepsHelper;

import background.IoScheduler;

import app.util.DateUtils;

import device.DeviceManager;
import device.DeviceSettings;

import api.InsightDifyApi;

import mainthread.MainThreadScheduler;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class InsightConditionBuilder {
    // 用户数据记录日期
    private final Date yesterday = DateUtils.addDays(new Date(), -1);
    /**
     * Like yesterday, these dates are computed when the instance is created, not on each call.
     * They are the three days sent in the request, newest first.
     */
    private final Date twoDaysAgo = DateUtils.addDays(new Date(), -2);
    private final Date threeDaysAgo = DateUtils.addDays(new Date(), -3);

    /**
     * Shared by the placeholder save in handleMessage, the response save in saveInsightResponse
     * and the check in hasInsightToday.
     */
    InsightDao insightDao = new InsightDao();

    Context context;

    public InsightConditionBuilder(Context context) {
        this.context = context;
    }

    /**
     * 获取近3天的平均睡眠时间
     */
    private int getAverageSleepTime() {
        // The window here is today, one day ago and two days ago. That is one day later than the
        // yesterday-to-three-days-ago window used for the day entities. Only days with a non-zero
        // total count toward the divisor.
        int totalSleepTime = 0;
        int days = 0;
        int sleepTimeToday = 0;
        int sleepTimeYesterday = 0;
        int sleepTimeThreeDaysAgo = 0;

        // 获取数据
        List<SleepEntity> sleepsToday = SleepRepository.getInstance().getDaySessions(DateUtils.addDays(new Date(), 0));
        List<SleepEntity> sleepsYesterday = SleepRepository.getInstance().getDaySessions(DateUtils.addDays(new Date(), -1));
        List<SleepEntity> sleepsTwoDaysAgo = SleepRepository.getInstance().getDaySessions(DateUtils.addDays(new Date(), -2));

        if (sleepsToday != null && !sleepsToday.isEmpty()) {
            // When a day has several sessions, the last one with a non-zero total wins. Earlier
            // totals are overwritten, not added.
            for (int i = 0; i < sleepsToday.size(); i++) {
                SleepEntity yesterdaySleep = sleepsToday.get(i);
                Logger.debug("InsightConditionDify yesterdaySleep " + yesterdaySleep.toString());
                if (yesterdaySleep.getTotalTime() != 0) {
                    sleepTimeToday = yesterdaySleep.getTotalTime();
                }
            }
        }

        if (sleepTimeToday != 0) {
            days++;
        }

        if (sleepsYesterday != null && !sleepsYesterday.isEmpty()) {
            for (int i = 0; i < sleepsYesterday.size(); i++) {
                SleepEntity yesterdaySleep = sleepsYesterday.get(i);
                Logger.debug("InsightConditionDify firstdaySleep： " + yesterdaySleep.toString());
                if (yesterdaySleep.getTotalTime() != 0) {
                    sleepTimeYesterday = yesterdaySleep.getTotalTime();
                }
            }
        }

        if (sleepTimeYesterday != 0) {
            days++;
        }

        if (sleepsTwoDaysAgo != null && !sleepsTwoDaysAgo.isEmpty()) {
            for (int i = 0; i < sleepsTwoDaysAgo.size(); i++) {
                SleepEntity twoDaysSleep = sleepsTwoDaysAgo.get(i);
                Logger.debug("InsightConditionDify seconddaySleep： " + twoDaysSleep.toString());
                if (twoDaysSleep.getTotalTime() != 0) {
                    sleepTimeThreeDaysAgo = twoDaysSleep.getTotalTime();
                }
            }
        }

        if (sleepTimeThreeDaysAgo != 0) {
            days++;
        }

        Logger.info("InsightConditionDify getAverageSleepTime day: " + days);
        if (days == 0) {
            return 0;
        } else {
            totalSleepTime = sleepTimeToday + sleepTimeYesterday + sleepTimeThreeDaysAgo;
            // Integer division truncates. For example, 420 today, 0 yesterday and 481 two days ago
            // gives days = 2 and (420 + 0 + 481) / 2 = 450.
            return totalSleepTime / days;
        }

    }


    /**
     * 每日标签：用户在当天记录的标签
     */
    private List<ZenneVikItem> buildDailyTags(
            String selectedDefaultTagsStr,
            String selectedCustomTagsStr,
            String customTagsStr,
            ZenneVikType type,
            int moodValue
    ) {
        // The defaults come first and in resource order, so each default item's list position
        // equals its source index. The selected-default JSON stores exactly those positions.
        List<ZenneVikItem> items = new ArrayList<>(createDefaultTags(type, moodValue));

        // 已选中的默认标签
        if (selectedDefaultTagsStr != null && !selectedDefaultTagsStr.isEmpty()) {
            Logger.debug("InsightConditionDify getDailyTags:" + items);
            // Every stored index must be smaller than the number of defaults, or get throws
            // IndexOutOfBoundsException. The isEmpty check only skips marking when the type has no
            // defaults at all.
            List<Integer> selections = JsonUtils.fromJsonList(selectedDefaultTagsStr, Integer[].class);
            for (int i = 0; i < selections.size(); i++) {
                if (!items.isEmpty()) {
                    items.get(selections.get(i)).setSelected(true);
                }
            }
        }

        // 添加自定义
        if (customTagsStr != null && !customTagsStr.isEmpty()) {
            // Custom tags are appended after the defaults and carry their text in tagStr rather
            // than a source index. They are matched against the selected-custom list by exact
            // string equality, so a repeated custom string becomes several items, each selected.
            List<String> customTags = JsonUtils.fromJsonList(customTagsStr, String[].class);
            // 已选中的自定义标签
            List<String> selectedCustomTags = new ArrayList<>();
            // Without a selected-custom string, every custom tag is still added but none is marked
            // selected, so none appears in the joined text.
            if (selectedCustomTagsStr != null && !selectedCustomTagsStr.isEmpty()) {
                selectedCustomTags = JsonUtils.fromJsonList(selectedCustomTagsStr, String[].class);
            }

            for (int i = 0; i < customTags.size(); i += 1) {
                ZenneVikItem item = new ZenneVikItem();
                item.setTagStr(customTags.get(i));
                item.setType(type);
                if (selectedCustomTags.contains(customTags.get(i))) {
                    item.setSelected(true);
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 每日标签：按类型创建默认标签
     */
    private List<ZenneVikItem> createDefaultTags(ZenneVikType type, int index) {
        // Only each tag's position is stored, not its text. joinTagNames later fetches the text
        // again by that position, so the list it reads for a type must have the same order as the
        // one built here.
        List<ZenneVikItem> items = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        switch (type) {
            case FEELINGS:
                // Feeling tags vary with the mood value, which is passed in as index. The other
                // types read a fixed string array.
                tags.addAll(ZenneVikDetailActivity.getTagsForType(context, type, index));
                break;
            case EAT:
                tags.addAll(Arrays.asList(context.getResources().getStringArray(R.array.eat_tags)));
                break;
            case ENTERTAINMENT:
                tags.addAll(Arrays.asList(context.getResources().getStringArray(R.array.entertainment_tags)));
                break;
            case EXERCISE:
                tags.addAll(Arrays.asList(context.getResources().getStringArray(R.array.exercise_tags)));
                break;
            case SYMPTOMS:
                tags.addAll(Arrays.asList(context.getResources().getStringArray(R.array.symptom_tags)));
                break;
            // Any other type gets no default tags, so only its custom tags can appear.
            default:
                break;
        }

        for (int i = 0; i < tags.size(); i += 1) {
            ZenneVikItem item = new ZenneVikItem();
            item.setSourceArrayIndex(i);
            item.setType(type);
            items.add(item);
        }

        return items;
    }

    /*
     * 某天的状态
     */

    private InsightDayEntity buildDayEntity(Date date) {
        // A field left unset here is simply absent from the day's data. Numbers are stored as
        // strings.
        InsightDayEntity insightDayEntity = new InsightDayEntity();

        // The main sleep is looked up under the day after the given date. For the yesterday
        // entity, that means the main sleep stored under today.
        List<SleepEntity> sleepEntity = SleepRepository.getInstance().getDayMainSleep(DateUtils.addDays(date, 1));
        ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(date);
        Logger.info("InsightConditionDify getCondition ActivityEntity: " + JsonUtils.toJson(activityEntity));
        TimingStepsDao timingStepsDao = new TimingStepsDao();
        TimingStepsEntity timingStepsEntity = timingStepsDao.findByDay(date);


        // Every field, including steps, sedentary time and tags, is filled only when the sleep
        // list is non-null. Otherwise an empty entity is returned for that day.
        if (sleepEntity != null) {
            // 步数 - 有活动数据 && 有分时步数数据 && step != null
            if (activityEntity != null && timingStepsEntity != null) {
                if (activityEntity.getSteps() != null) {
                    insightDayEntity.setSteps(activityEntity.getSteps().toString());
                }
            }
            // 卡路里
            if (activityEntity != null && activityEntity.getCalories() != null) {
                insightDayEntity.setCalories(activityEntity.getCalories().toString());
            }
            // 目标步数
            if (activityEntity != null && activityEntity.getGoalSteps() != 0) {
                insightDayEntity.setGoalSteps(activityEntity.getGoalSteps() + "");
            }
            // 久坐时长（分钟）
            int activityStillnessHours = getSilentHours(date) * 60;
            insightDayEntity.setSedentary(activityStillnessHours + "");
            // 运动时间
            if (activityEntity != null && activityEntity.getTime() != null) {
                insightDayEntity.setWorkoutTime(activityEntity.getTime().toString());
            }
            // 总睡眠时长
            for (int i = 0; i < sleepEntity.size(); i++) {
                SleepEntity sleepEntityList = sleepEntity.get(i);
                if (sleepEntityList.getTotalTime() != 0) {
                    insightDayEntity.setSleep(sleepEntityList.getTotalTime() + "");
                    insightDayEntity.setSleepPeriod(sleepEntityList.getFallAsleepTimeFormat() + "-" + sleepEntityList.getWakeUpTimeFormat());
                }
            }
            // 深睡时长
            for (int i = 0; i < sleepEntity.size(); i++) {
                SleepEntity sleepEntityList = sleepEntity.get(i);
                if (sleepEntityList.getDeep() != 0) {
                    insightDayEntity.setSleepDeep(sleepEntityList.getDeep().toString());
                }
            }
            // 浅睡时长
            int light = 0;
            // REM时长
            int rem = 0;
            // 清醒时长
            int awake = 0;
            // 入睡时间
            int timesleep = 0;
            // 起床时间
            int timeGetUp = 0;
            // The heart-rate and HRV window runs from the first session's fall-asleep time to the
            // last session's wake-up time. This relies on the list being in time order, and with
            // one session both ends come from it.
            for (int i = 0; i < sleepEntity.size(); i++) {
                SleepEntity sleepEntityList = sleepEntity.get(i);
                light += sleepEntityList.getLight();
                rem += sleepEntityList.getRem();
                awake += sleepEntityList.getAwake();
                // 睡眠开始时间
                if (i == 0) {
                    timesleep = sleepEntity.get(i).getFallAsleepTime();
                }
                // 睡眠结束时间
                if (i == sleepEntity.size() - 1) {
                    timeGetUp = sleepEntity.get(i).getWakeUpTime();
                }
            }
            // 浅睡时长
            if (light != 0) {
                insightDayEntity.setSleepLight(light + "");
            }
            // REM时长
            if (rem != 0) {
                insightDayEntity.setRem(rem + "");
            }
            // 清醒时长
            if (awake != 0) {
                insightDayEntity.setSleepAwake(awake + "");
            }
            // 最低睡眠心率
            List sleepHeartRateEntries = HeartRateConverter.loadHeartRateRange(date, timesleep, timeGetUp);
            // A minimum of 0 leaves the field unset rather than reporting zero.
            int minHeartRateInSleepPeriod = RecoveryRequestDifyUtil.getInstance().getMinPositiveHeartRate(sleepHeartRateEntries);
            if (minHeartRateInSleepPeriod != 0) {
                insightDayEntity.setMinSleepHeartRate(minHeartRateInSleepPeriod + "");
            }
            // 睡眠心率变异性(HRV)
            List<Float> hrvEntries = HrvConverter.loadHrvRange(date, timesleep, timeGetUp);
            int hrvSum = 0;
            int positiveCount = 0;
            // Readings are truncated to int, and only positive ones count. For example, 45.7, 0
            // and 52.2 become 45 and 52, giving (45 + 52) / 2 = 48. With no positive readings the
            // average stays 0 and HRV is left unset.
            for (int i = 0; i < hrvEntries.size(); i++) {
                int hrvInt = hrvEntries.get(i).intValue();
                if (hrvInt > 0) {
                    hrvSum = hrvSum + hrvInt;
                    positiveCount++;
                }
            }
            int hrvAverage = 0;
            if (positiveCount != 0) {
                hrvAverage = hrvSum / positiveCount;
            }
            if (hrvAverage != 0) {
                insightDayEntity.setHrv(hrvAverage + "");
            }

            // The tag field is set only for a non-empty summary. The summary keeps the trailing
            // comma that joinTagNames adds after every name.
            if (!buildTagsSummary(date).equals("")) {
                insightDayEntity.setTag(buildTagsSummary(date));
            }
        }

        return insightDayEntity;
    }


    /* 用户基础信息 */

    private InsightUserEntity buildUserEntity() {
        // Returns null when no user record exists. buildConditionJson then passes that null to
        // JsonUtils.toJson as the user field.
        InsightUserEntity userEntity = new InsightUserEntity();

        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        if (user == null) {
            return null;
        }

        // A missing birthday falls back to the default birth year from UserBirthdaySettings.
        int year = UserBirthdaySettings.getDefaultBirthYear();
        if (user.getBirthday() != null) {
            year = DateUtils.getYear(user.getBirthday());
        }
        userEntity.setBirthYear(year);
        // Gender code 1 maps to 男. Every other value maps to 女.
        userEntity.setGender(user.getGender() == 1 ? "男" : "女");
        userEntity.setHeightCm(HeightSettings.getHeightCm());
        userEntity.setHeightIn(HeightSettings.getStoredHeightForUnit(1));
        userEntity.setId(1);
        userEntity.setStepLengthCm(StepLength.getStepLengthCmFromInches());
        userEntity.setStepLengthIn(StepLength.getStepLengthByUnit(1));
        userEntity.setWeightKg(UserWeight.getWeightCurrentUnit());
        userEntity.setWeightLbs(UserWeight.getWeightByUnit(1));

        return userEntity;
    }

    /**
     * 久坐统计：合并步数与心率数据后，奇数位置与其后一位之和小于 50 时计一次
     */
    private int getSilentHours(Date date) {
        int activityStillnessHours = 0;
        ActivityDao activityDao = ActivityDao.getInstance();
        ActivityEntity activityEntity = activityDao.findByDay(date);
        HeartRateArrayEntry stepArrayEntry = TimingStepsHelper.getSleepSplitStepEntry(date);
        Logger.debug("InsightConditionDify request stepArrayEntry: " + JsonUtils.toJson(stepArrayEntry));
        HeartRateArrayEntry heartRateArrayEntry = TimingHeartRateHelper.getSleepSplitEntry(date);
        Logger.debug("InsightConditionDify request heartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntry));

        // Both the step array and the heart-rate array must exist for the day, or the result is 0.
        if (stepArrayEntry != null && heartRateArrayEntry != null) {
            List<Float> steps = new ArrayList<>();
            for (float f : stepArrayEntry.getDay()) {
                steps.add(f);
            }
            List<Float> heatRates = new ArrayList<>();
            for (float f : heartRateArrayEntry.getDay()) {
                heatRates.add(f);
            }

            List<Float> heartRateEntries = TimingStepsHelper.filterPositiveSteps(steps, heatRates);
            Logger.debug("InsightConditionDify request HeartRateArrayEntry: " + JsonUtils.toJson(heartRateEntries));


            // The activity record only gates the scan. None of its values enter the count.
            if (activityEntity != null && activityEntity.getSteps() != null) {
                // Pairs start at each odd index and include the element after it, giving (1,2),
                // (3,4) and so on. Index 0 and a last odd index with no successor are never
                // counted. For example, [10,20,15,40,5] yields 20+15=35 and 40+5=45, both under
                // 50, so the count is 2.
                for (int i = 0; i < heartRateEntries.size(); i++) {
                    if (i % 2 != 0) {
                        if (i < heartRateEntries.size() - 1) {//剩余数据量大于等于两位
                            if (heartRateEntries.get(i) + heartRateEntries.get(i + 1) < 50.0F) {
                                activityStillnessHours += 1;
                            }
                        }
                    }
                }

            }
        }

        return activityStillnessHours;
    }

    /**
     * 标记日记录：将各类标签名称拼接成字符串
     */
    private String buildTagsSummary(Date date) {
        // Concatenates the selected names in the order feelings, eat, entertainment, exercise,
        // symptoms, with each name followed by a comma. Returns an empty string when the day has
        // no tag record or no mood value.
        String contitionTwo = "";

        ZenneVikEntity zenneVikEntity = ZenneVikDao.getInstance().findByDate(date);
        if (zenneVikEntity != null && zenneVikEntity.getMoodValue() != null) {
            int moodValue = zenneVikEntity.getMoodValue();
            List<ZenneVikItem> tagsList1 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultFeelingTags(),
                    zenneVikEntity.getSelectedCustomFeelingTags(),
                    zenneVikEntity.getCustomFeelingTags(),
                    ZenneVikType.FEELINGS,
                    moodValue
            );
            List<ZenneVikItem> tagsList2 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultEatTags(),
                    zenneVikEntity.getSelectedCustomEatTags(),
                    zenneVikEntity.getCustomEatTags(),
                    ZenneVikType.EAT,
                    moodValue
            );
            List<ZenneVikItem> tagsList3 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultEntertainmentTags(),
                    zenneVikEntity.getSelectedCustomEntertainmentTags(),
                    zenneVikEntity.getCustomEntertainmentTags(),
                    ZenneVikType.ENTERTAINMENT,
                    moodValue
            );
            List<ZenneVikItem> tagsList4 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultExerciseTags(),
                    zenneVikEntity.getSelectedCustomExerciseTags(),
                    zenneVikEntity.getCustomExerciseTags(),
                    ZenneVikType.EXERCISE,
                    moodValue
            );
            List<ZenneVikItem> tagsList5 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultSymptomsTags(),
                    zenneVikEntity.getSelectedCustomSymptomsTags(),
                    zenneVikEntity.getCustomSymptomsTags(),
                    ZenneVikType.SYMPTOMS,
                    moodValue
            );

            // The same mood value used to build the feeling items is passed again so joinTagNames
            // resolves feeling indexes against the same list.
            String moodString1 = joinTagNames(tagsList1, ZenneVikType.FEELINGS, zenneVikEntity.getMoodValue());
            String moodString2 = joinTagNames(tagsList2, ZenneVikType.EAT, zenneVikEntity.getMoodValue());
            String moodString3 = joinTagNames(tagsList3, ZenneVikType.ENTERTAINMENT, zenneVikEntity.getMoodValue());
            String moodString4 = joinTagNames(tagsList4, ZenneVikType.EXERCISE, zenneVikEntity.getMoodValue());
            String moodString5 = joinTagNames(tagsList5, ZenneVikType.SYMPTOMS, zenneVikEntity.getMoodValue());

            contitionTwo += moodString1 + moodString2 + moodString3 + moodString4 + moodString5;
        }

        return contitionTwo;
    }

    /**
     * Joins the selected tag texts with commas, for the tags field of the request. Returns null when the
     * day has no tag record or mood.
     */
    private String buildTagsText(Date date) {
        StringBuilder moodString = new StringBuilder();

        ZenneVikEntity zenneVikEntity = ZenneVikDao.getInstance().findByDate(date);
        if (zenneVikEntity != null && zenneVikEntity.getMoodValue() != null) {
            int moodIndex = zenneVikEntity.getMoodValue();

            List<ZenneVikItem> tagsList1 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultFeelingTags(),
                    zenneVikEntity.getSelectedCustomFeelingTags(),
                    zenneVikEntity.getCustomFeelingTags(),
                    ZenneVikType.FEELINGS,
                    moodIndex
            );
            List<ZenneVikItem> tagsList2 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultEatTags(),
                    zenneVikEntity.getSelectedCustomEatTags(),
                    zenneVikEntity.getCustomEatTags(),
                    ZenneVikType.EAT,
                    moodIndex
            );
            List<ZenneVikItem> tagsList3 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultEntertainmentTags(),
                    zenneVikEntity.getSelectedCustomEntertainmentTags(),
                    zenneVikEntity.getCustomEntertainmentTags(),
                    ZenneVikType.ENTERTAINMENT,
                    moodIndex
            );
            List<ZenneVikItem> tagsList4 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultExerciseTags(),
                    zenneVikEntity.getSelectedCustomExerciseTags(),
                    zenneVikEntity.getCustomExerciseTags(),
                    ZenneVikType.EXERCISE,
                    moodIndex
            );
            List<ZenneVikItem> tagsList5 = buildDailyTags(
                    zenneVikEntity.getSelectedDefaultSymptomsTags(),
                    zenneVikEntity.getSelectedCustomSymptomsTags(),
                    zenneVikEntity.getCustomSymptomsTags(),
                    ZenneVikType.SYMPTOMS,
                    moodIndex
            );

            // Each item is joined on its own and appended. The result matches joining the whole
            // list, since unselected items contribute nothing.
            for (ZenneVikItem tag : tagsList1) {
                moodString.append(joinTagNames(Arrays.asList(tag), ZenneVikType.FEELINGS, moodIndex));
            }

            for (ZenneVikItem tag : tagsList2) {
                moodString.append(joinTagNames(Arrays.asList(tag), ZenneVikType.EAT, moodIndex));
            }

            for (ZenneVikItem tag : tagsList3) {
                moodString.append(joinTagNames(Arrays.asList(tag), ZenneVikType.ENTERTAINMENT, moodIndex));
            }

            for (ZenneVikItem tag : tagsList4) {
                moodString.append(joinTagNames(Arrays.asList(tag), ZenneVikType.EXERCISE, moodIndex));
            }

            for (ZenneVikItem tag : tagsList5) {
                moodString.append(joinTagNames(Arrays.asList(tag), ZenneVikType.SYMPTOMS, moodIndex));
            }

            // Drops the last character, the trailing comma from joinTagNames. For example,
            // "tired,coffee," becomes "tired,coffee". With nothing selected the builder is empty,
            // the index is -1 and "" is returned, not null.
            int lastCommaIndex = moodString.toString().length() - 1;
            return lastCommaIndex < 0 ? "" : moodString.substring(0, lastCommaIndex);
        } else {
            return null;

        }
    }

    private String joinTagNames(
            List<ZenneVikItem> selectedTags,
            ZenneVikType type,
            int indexMood
    ) {
        // Each selected item adds its name plus a comma. Default items are looked up by source
        // index in getTagsForType for the given type and mood, and custom items use their stored
        // text.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i += 1) {
            if (!selectedTags.get(i).isSelected()) continue;
            if (selectedTags.get(i).getSourceArrayIndex() >= 0) {
                int index = selectedTags.get(i).getSourceArrayIndex();
                // The stored index must exist in this list or get throws. The list is fetched
                // again for every selected default item.
                List<String> allTags = ZenneVikDetailActivity.getTagsForType(context, type, indexMood);
                builder.append(allTags.get(index) + ",");
            } else {
                builder.append(selectedTags.get(i).getTagStr() + ",");
            }
        }
        return builder.toString();
    }


    private void saveInsightResponse(InsightDifyResp insightDifyResp) {
        // A missing data or outputs level ends the method without saving anything.
        Logger.debug("InsightConditionDify response: " + JsonUtils.toJson(insightDifyResp));
        InsightDifyResp.DataEntity dataEntity = insightDifyResp.getData();
        if (dataEntity == null) return;
        InsightDifyResp.DataEntity.OutputsEntity outputsEntity = dataEntity.getOutputs();
        if (outputsEntity == null) return;
        String text = outputsEntity.getText();

        Gson gson = new Gson();
        // The outputs text is itself a JSON document. Gson returns null for null text, which the
        // next check handles, while text that is not valid JSON makes fromJson throw.
        InsightResp insightResp = gson.fromJson(text, InsightResp.class);
        if (insightResp == null) return;

        Logger.debug("InsightConditionDify response InsightResp: " + insightResp.toString());
        // A record is saved only when both title and suggestion are present. Suggest and state are
        // set to 1, unlike the placeholder with suggest 0 saved by handleMessage.
        if (insightResp.getTitle() != null && insightResp.getSuggest() != null) {
            InsightEntity insightEntity = new InsightEntity();
            Date date = new Date();
            insightEntity.setSaveTime(date);
            insightEntity.setTitle(insightResp.getTitle());
            insightEntity.setContent(insightResp.getSuggest());
            insightEntity.setSuggest(1);
            insightEntity.setState(1);
            Logger.debug("InsightConditionDify insightDaoProxy.insert: " + insightEntity);
            insightDao.save(insightEntity);

            // Reached on the main thread because requestInsight observes results there.
            RingApplication.eventViewModel.insightState.setValue(1);
        }
    }

    public String buildConditionJson() {
        // The user entity may be null when no user record exists.
        InsightUserEntity userEntity = buildUserEntity();

        InsightDayEntity yesterdayEntity = buildDayEntity(yesterday);
        InsightDayEntity twoDaysAgoEntity = buildDayEntity(twoDaysAgo);
        InsightDayEntity threeDaysAgoEntity = buildDayEntity(threeDaysAgo);

        InputEntity inputEntity = new InputEntity();
        // The average uses the today-to-two-days-ago window from getAverageSleepTime, not the
        // three dates of the day entities.
        inputEntity.setAverageSleepTime(getAverageSleepTime());
        List<InsightDayEntity> dataEntityList = new ArrayList<>();
        dataEntityList.add(yesterdayEntity);
        dataEntityList.add(twoDaysAgoEntity);
        dataEntityList.add(threeDaysAgoEntity);
        // The day list is serialised to a JSON string nested inside the input, ordered yesterday,
        // two days ago, three days ago.
        inputEntity.setData(JsonUtils.toJson(dataEntityList));
        Logger.info("InsightConditionDify getCondition recoveryLanguageName  getLanguage: " + LanguageUtils.getCurrentLanguageName(context));
        inputEntity.setLang(LanguageUtils.getCurrentLanguageName(context));
        // Silent period and tags describe yesterday only. Tags are null when yesterday has no tag
        // record or mood.
        inputEntity.setSilentPeriod(getSilentHours(yesterday) * 60);
        inputEntity.setTags(buildTagsText(yesterday));
        inputEntity.setUser(JsonUtils.toJson(userEntity));

        // 佩戴时长
        List wearHeartRates = TimingHeartRateHelper.getEffectiveHeartRates(yesterday);
        // Each effective heart-rate sample adds 60 to the wear time, so 480 samples gives 28800.
        // With no samples the wear time is left unset.
        if (wearHeartRates != null && wearHeartRates.size() > 0) {
            inputEntity.setWearTime(wearHeartRates.size() * 60);
        }

        InsightRequestEntity insightRequestEntity = new InsightRequestEntity();
        insightRequestEntity.setInputs(inputEntity);
        // The response mode and user id are fixed values sent with every request.
        insightRequestEntity.setResponseMode("blocking");
        insightRequestEntity.setUser("user@mail.example");
        Logger.info("InsightConditionDify getCondition InsightRequestEntity: " + JsonUtils.toJson(insightRequestEntity));

        return JsonUtils.toJson(insightRequestEntity);
    }

    public boolean hasInsightToday() {
        return insightDao.existsByDate(new Date());
    }

    public void requestInsight(String conditionJson) {
        // Nothing is sent when the device manager has no settings or the device does not report
        // insight support. The skip is only logged.
        DeviceSettings settings = DeviceManager.getInstance().getSettings();
        if (settings != null && settings.supportsInsight() == true) {
            InsightDifyApi insightDifyApi = new InsightDifyApi();
            // The call runs on the IO scheduler, and its result is handled on the main thread by
            // saveInsightResponse. A failure is only logged, and nothing is stored for it.
            insightDifyApi.requestInsight(conditionJson, InsightDifyApi.apiKey)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(result -> saveInsightResponse(result),
                            throwable -> Logger.info("InsightConditionDify request failed: " + throwable));


        } else {
            Logger.debug("InsightConditionDify skip request, hasInsight=false");
        }
    }

    public void handleMessage(String msg) {
        Logger.debug("InsightConditionDify saveMessage:" + msg);
        // An empty message saves a placeholder with suggest 0 and no title or content, which
        // InsightsViewHolder skips when filling text. Any other string is sent as the request
        // JSON, such as the output of buildConditionJson. A null msg throws NullPointerException
        // here.
        if (msg.isEmpty()) {
            InsightEntity insightEntity = new InsightEntity();
            Date date = new Date();
            insightEntity.setSaveTime(date);
            insightEntity.setSuggest(0);
            insightDao.save(insightEntity);
        } else {
            requestInsight(msg);
        }
    }
}
