/*
 * Carries the input for a recovery request: the user's age, height, weight and gender, one day's
 * steps, goal, calories, static and training time, and a list of nightly sleep records. The Date
 * selects the day and is also the only field CRPRecoveryManager checks. It uses it to build the
 * cache key before the request goes to RecoveryRequester. The nested beans describe each night's
 * sleep as long-sleep and nap entries with heart-rate figures. Numeric fields default to 0, and
 * the list and date default to null.
 */
package com.caltenex.ble.ai;

import androidx.annotation.Keep;

import java.util.Date;
import java.util.List;

/**
 * 用户的基本信息和当天的 运动 和 7天的睡眠 数据集
 */
@Keep
public class CRPRecoveryRequesetInfo {
    int age = 0;//年龄
    float height = 0f;//身高
    float weight = 0f;//体重
    /**
     * This has no initializer, so it starts at 0, which getGender reports as male.
     */
    int gender;//性别 0男 1女
    int yesterdaySteps = 0;//昨天的运动步数
    int goalSteps=0;//运动目标步数
    int kcal=0;//热量
    int staticTime=0;//静态时长
    int trainingTime=0;//训练时长
    List<SleepMsgBean> nearly7DaySleepList;//近7天的睡眠数据
    /**
     * A null date makes CRPRecoveryManager.getRecovery return without calling its callback.
     */
    Date date;//选择哪天的数据

    public int getAge() {
        return age;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns a text label, not the stored code: 0 maps to "男", and every other value, such as 1
     * or 2, maps to "女". setGender takes the int code, so this getter does not return what the
     * setter took.
     */
    public String getGender() {
        return gender==0?"男":"女";
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public float getHeight() {
        return height;
    }

    public int getKcal() {
        return kcal;
    }

    public List<SleepMsgBean> getNearly7DaySleepList() {
        return nearly7DaySleepList;
    }

    public int getStaticTime() {
        return staticTime;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public float getWeight() {
        return weight;
    }

    public int getYesterdaySteps() {
        return yesterdaySteps;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setNearly7DaySleepList(List<SleepMsgBean> nearly7DaySleepList) {
        this.nearly7DaySleepList = nearly7DaySleepList;
    }

    public void setStaticTime(int staticTime) {
        this.staticTime = staticTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setYesterdaySteps(int yesterdaySteps) {
        this.yesterdaySteps = yesterdaySteps;
    }

    /**
     * Leaves every field at its default, so callers must at least set the date before asking for a
     * recovery result.
     */
    public CRPRecoveryRequesetInfo() {
    }

    /**
     * Date comes first here, unlike the field order, so check argument positions when calling.
     */
    public CRPRecoveryRequesetInfo(Date date,int age, float height, float weight, int gender, int yesterdaySteps, int goalSteps, int kcal, int staticTime, int trainingTime, List<SleepMsgBean> nearly7DaySleepList) {
        this.date = date;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.gender = gender;
        this.yesterdaySteps = yesterdaySteps;
        this.goalSteps = goalSteps;
        this.kcal = kcal;
        this.staticTime = staticTime;
        this.trainingTime = trainingTime;
        this.nearly7DaySleepList = nearly7DaySleepList;
    }

    /**
     * 睡眠的数据
     */
    @Keep
    public static class SleepMsgBean {
        /**
         * Either list may be null, and toString then prints "null" for it.
         */
        List<LongSleepBean> longSleepList;
        List<NapSleepBean> napSleepList;
        int restingHeartRate;//静息心率
        int sleepAverageHRV;//睡眠平均HRV

        public SleepMsgBean(List<LongSleepBean> longSleepList, List<NapSleepBean> napSleepList, int restingHeartRate, int sleepAverageHRV) {
            this.longSleepList = longSleepList;
            this.napSleepList = napSleepList;
            this.restingHeartRate = restingHeartRate;
            this.sleepAverageHRV = sleepAverageHRV;
        }

        /**
         * Nested long-sleep and nap entries appear through their own toString output.
         */
        @Override
        public String toString() {
            return "SleepMsgBean{" +
                    "longSleepList=" + longSleepList +
                    ", napSleepList=" + napSleepList +
                    ", restingHeartRate=" + restingHeartRate +
                    ", sleepAverageHRV=" + sleepAverageHRV +
                    '}';
        }
    }

    /**
     * 长睡的数据
     */
    @Keep
    public static class LongSleepBean {
        /**
         * Start and end times are kept as strings, and nothing in this class parses or checks
         * their format.
         */
        String startSleepTime;//入睡时间
        String endSleepTime;//醒来时间
        int duration;//长睡时长
        int remSleepTime;//REM睡眠时长
        int lightSleepTime;//浅睡眠时长
        int deepSleepTime;//深睡眠时长
        int awakeTime;//清醒时长
        /**
         * The arguments follow the field order: times, total duration, then REM, light, deep and
         * awake durations.
         */
        public LongSleepBean(String startSleepTime, String endSleepTime, int duration, int remSleepTime, int lightSleepTime, int deepSleepTime, int awakeTime) {
            this.startSleepTime = startSleepTime;
            this.endSleepTime = endSleepTime;
            this.duration = duration;
            this.remSleepTime = remSleepTime;
            this.lightSleepTime = lightSleepTime;
            this.deepSleepTime = deepSleepTime;
            this.awakeTime = awakeTime;
        }

        @Override
        public String toString() {
            return "LongSleepBean{" +
                    "startSleepTime='" + startSleepTime + '\'' +
                    ", endSleepTime='" + endSleepTime + '\'' +
                    ", duration=" + duration +
                    ", remSleepTime=" + remSleepTime +
                    ", lightSleepTime=" + lightSleepTime +
                    ", deepSleepTime=" + deepSleepTime +
                    ", awakeTime=" + awakeTime +
                    '}';
        }
    }

    /**
     * 小睡的数据
     */
    @Keep
    public static class NapSleepBean {
        String startSleepTime;//入睡时间
        String endSleepTime;//醒来时间
        int duration;//小睡时长
        /**
         * Like LongSleepBean, but it has only the times and the total duration, with no stage
         * breakdown.
         */
        public NapSleepBean(String startSleepTime, String endSleepTime, int duration) {
            this.startSleepTime = startSleepTime;
            this.endSleepTime = endSleepTime;
            this.duration = duration;
        }
        @Override
        public String toString() {
            return "NapSleepBean{" +
                    "startSleepTime='" + startSleepTime + '\'' +
                    ", endSleepTime='" + endSleepTime + '\'' +
                    ", duration=" + duration +
                    '}';
        }
    }




}
