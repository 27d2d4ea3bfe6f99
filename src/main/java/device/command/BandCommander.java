/*
 * Wraps one CRPBleConnection as a process-wide singleton and exposes the band's commands: data
 * queries, measurement start and stop, automatic-check intervals, training control, GoMore key
 * handling and restart. Almost every public method logs, sometimes registers an info type with
 * TodayProgressBarHelper, and then passes a private ...Direct method to
 * ConnectionGuard.runIfConnected; the Direct method calls the connection. setConnection has to
 * come first, because it stores the connection that the Direct methods use and attaches the
 * listener objects, and none of the query methods return device data. syncAllData and
 * refreshBandData batch many of these requests in a fixed order and choose the sleep query from
 * the stored GoMore support flag.
 */
package device.command;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPTrainingGoalsInfo;
import com.caltenex.ble.conn.callback.CRPMeasureStateCallback;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import app.prefs.GoMoreSettings;
import app.prefs.HeartRateInterval;
import app.prefs.MeasureState;

import app.temperature.PreferenceStore;

import callback.MeasureStateCallback;

import app.listener.BloodOxygenListener;
import app.listener.BloodPressureListener;
import app.listener.HeartRateListener;
import app.listener.HrvChangeListener;
import app.listener.SleepActionDetailsListener;
import app.listener.SleepChangeListener;
import app.listener.StepsChangeListener;
import app.listener.StressChangeListener;
import app.listener.TempChangeListener;
import app.listener.TrainingListener;
import app.listener.WearStateListener;

import logging.Logger;

public class BandCommander {
    /**
     * Returns the holder's static instance. The JVM creates it when InstanceHolder is first
     * initialized, which happens on the first call here.
     */
    public static BandCommander getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Only setConnection sets this field, and every private ...Direct method reads it. It stays
     * null until setConnection runs with a non-null connection, and while it is null
     * refreshBandData and syncAllData return at once.
     */
    private CRPBleConnection connection;
    /**
     * The same MeasureStateCallback object is handed to the connection on every queryMeasureState
     * call.
     */
    CRPMeasureStateCallback measureStateCallback = new MeasureStateCallback();

    // 查询睡眠信息
    private void querySleepInfoDirect(int timestamp) {
        // Passes the timestamp through unchanged. Like the other ...Direct methods it has no guard
        // of its own, and its only caller is the public querySleepInfo, which goes through
        // ConnectionGuard.runIfConnected.
        connection.querySleepInfo(timestamp);
    }

    // 查询支持的血氧检测类型
    private void querySupportBloodOxygenTypeDirect() {
        connection.querySupportBloodOxygenType();
    }

    private void querySupportGomoreDirect() {
        connection.querySupportGomore();
    }

    private void querySupportTrainingDirect() {
        connection.querySupportTraining();
    }

    private void queryHistoryTimingBloodOxygenDirect(CRPHistoryDay day) {
        connection.queryHistoryTimingBloodOxygen(day);
    }

    // 查询自动检测血氧设置状态
    private void queryTimingBloodOxygenStateDirect() {
        connection.queryTimingBloodOxygenState();
    }

    // 查询压力定时数据
    private void queryHistoryTimingStressDirect(CRPHistoryDay day) {
        connection.queryHistoryTimingStress(day);
    }

    // 查询压力定时测量设置
    private void queryTimingStressStateDirect() {
        connection.queryTimingStressState();
    }

    // 体温自动检测设置
    private void queryTimingTempStateDirect() {
        connection.queryTimingTempState();
    }

    private void queryHistoryTimingHeartRateTodayDirect() {
        // Always asks for the TODAY history. queryHistoryTimingHeartRateDirect is the variant that
        // takes any day.
        connection.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY);
    }

    private void queryCurrentStepsDirect() {
        connection.queryCurrentSteps();
    }

    private void queryTrainingDirect(int type) {
        connection.queryTraining(type);
    }

    private void queryTrainingStateDirect() {
        connection.queryTrainingState();
    }

    private void restartDirect() {
        connection.restart();
    }

    private void sendBindingReminderDirect() {
        connection.sendBindingReminder();
    }

    // 向设备发送gomore用户key
    private void sendGomoreKeyDirect(String gomoreKey) {
        connection.sendGomoreKey(gomoreKey);
    }

    // 通知设备睡眠结束
    private void sendSleepEndDirect() {
        connection.sendSleepEnd();
    }

    // 间隔大于0时启用血氧自动检测，否则关闭
    private void applyTimingBloodOxygen(int interval) {
        // Zero or any negative interval turns automatic blood oxygen checks off and is never sent
        // as a value. For example, 30 calls enableTimingBloodOxygen(30), while 0 calls
        // disableTimingBloodOxygen().
        if (interval > 0) {
            connection.enableTimingBloodOxygen(interval);
        } else {
            connection.disableTimingBloodOxygen();
        }
    }

    // 间隔大于0时启用HRV自动检测，否则关闭
    private void applyTimingHrv(int interval) {
        // Uses the same rule as blood oxygen: a positive interval is forwarded as it is, and
        // anything else disables HRV timing.
        if (interval > 0) {
            connection.enableTimingHrv(interval);
        } else {
            connection.disableTimingHrv();
        }
    }

    private void applyTimingHeartRate(int interval) {
        // syncTimingIntervals never reaches the disable branch here, because it only calls in with
        // a positive value. sendTimingHeartRateInterval passes any value through.
        if (interval > 0) {
            connection.enableTimingHeartRate(interval);
        } else {
            connection.disableTimingHeartRate();
        }
    }

    // 间隔大于0时启用压力定时检测，否则关闭
    private void applyTimingStress(int interval) {
        // A positive value is forwarded to enableTimingStress, and 0 or a negative value disables
        // stress timing.
        if (interval > 0) {
            connection.enableTimingStress(interval);
        } else {
            connection.disableTimingStress();
        }
    }

    private void sendTrainingStateDirect(CRPTrainingState state, CRPTrainingGoalsInfo crpTrainingGoalsInfo) {
        // The state and the goals object are forwarded together, both unchanged.
        connection.sendTrainingState(state, crpTrainingGoalsInfo);
    }

    private void startMeasureBloodOxygenDirect() {
        connection.startMeasureBloodOxygen();
    }

    private void startMeasureBloodPressureDirect() {
        connection.startMeasureBloodPressure();
    }

    private void startMeasureHrvDirect() {
        connection.startMeasureHrv();
    }

    private void startMeasureHeartRateDirect() {
        connection.startMeasureHeartRate();
    }

    private void startMeasureStressDirect() {
        connection.startMeasureStress();
    }

    private void startMeasureTempDirect() {
        connection.startMeasureTemp();
    }

    private void startTrainingDirect(byte type, CRPTrainingGoalsInfo crpTrainingGoalsInfo) {
        // Training type travels as a byte here, while queryTrainingDirect takes an int type.
        connection.startTraining(type, crpTrainingGoalsInfo);
    }

    private void stopMeasureBloodOxygenDirect() {
        connection.stopMeasureBloodOxygen();
    }

    private void stopMeasureBloodPressureDirect() {
        connection.stopMeasureBloodPressure();
    }

    private void stopMeasureHrvDirect() {
        connection.stopMeasureHrv();
    }

    // 查询指定日期的运动详情。
    private void queryActionDetailsDirect(CRPHistoryDay day){
        connection.queryActionDetails(day);
    }

    private void stopMeasureHeartRateDirect() {
        connection.stopMeasureHeartRate();
    }

    private void queryDailyTrainingDirect(int dateTimestamp) {
        connection.queryDailyTraining(dateTimestamp);
    }

    private void stopMeasureStressDirect() {
        connection.stopMeasureStress();
    }

    private void queryGomoreEUIDDirect() {
        connection.queryGomoreEUID();
    }

    private void stopMeasureTempDirect() {
        connection.stopMeasureTemp();
    }

    private void querySavedGomoreKeyDirect() {
        connection.querySavedGomoreKey();
    }

    // 查询当天的睡眠数据
    private void queryHistorySleepTodayDirect() {
        // Fixed to TODAY. syncTodaySleep is its only caller.
        connection.queryHistorySleep(CRPHistoryDay.TODAY);
    }

    private void queryHistoryBloodOxygenDirect() {
        connection.queryHistoryBloodOxygen();
    }

    private void queryHistoryDailyTrainingDirect() {
        connection.queryHistoryDailyTraining();
    }

    private void queryHistoryHrvDirect() {
        connection.queryHistoryHrv();
    }

    private void queryHistoryHeartRateDirect() {
        connection.queryHistoryHeartRate();
    }

    private void queryHistorySleepDirect(CRPHistoryDay historyDay) {
        connection.queryHistorySleep(historyDay);
    }

    private void scheduleQueryHistoryBloodOxygen() {
        Logger.log("queryHistoryBloodOxygen");
        // Runs the query straight through the guard; no delay or scheduling is applied.
        // syncAllData is the only caller, and the guard's result is ignored.
        ConnectionGuard.runIfConnected(this::queryHistoryBloodOxygenDirect);
    }

    private void queryHistorySleepListDirect() {
        connection.queryHistorySleepList();
    }

    /*查询指定日期的步数数据*/
    private void queryHistoryStepsDirect(CRPHistoryDay historyDay) {
        connection.queryHistorySteps(historyDay);
    }

    private void queryHistoryStepsDetailsDirect(CRPHistoryDay historyDay) {
        connection.queryHistoryStepsDetails(historyDay);
    }

    private void scheduleQueryHistoryHeartRate() {
        // Same pattern as scheduleQueryHistoryBloodOxygen, except that nothing is logged.
        // syncAllData is the only caller.
        ConnectionGuard.runIfConnected(this::queryHistoryHeartRateDirect);
    }

    private void queryHistoryStressDirect() {
        connection.queryHistoryStress();
    }

    // 查询指定日期的体温
    private void queryHistoryTempDirect(CRPHistoryDay day) {
        connection.queryHistoryTemp(day);
    }

    // 查询心率定时数据
    private void queryHistoryTimingHeartRateDirect(CRPHistoryDay day) {
        connection.queryHistoryTimingHeartRate(day);
    }

    // 查询HRV定时数据
    private void queryHistoryTimingHrvDirect(CRPHistoryDay day) {
        connection.queryHistoryTimingHrv(day);
    }

    private void queryHistoryTrainingDirect() {
        connection.queryHistoryTraining();
    }

    private void queryMeasureStateDirect() {
        // Passes the shared measureStateCallback field rather than a new object.
        connection.queryMeasureState(measureStateCallback);
    }

    private void querySleepChronotypeDirect() {
        connection.querySleepChronotype();
    }

    private void querySleepDetailsDirect(int timestamp) {
        connection.querySleepDetails(timestamp);
    }

    public void queryHistoryTraining() {
        Logger.log("queryHistoryTraining");
        ConnectionGuard.runIfConnected(this::queryHistoryTrainingDirect);
    }

    public void queryMeasureState() {
        Logger.log("queryMeasureState");
        ConnectionGuard.runIfConnected(this::queryMeasureStateDirect);
    }

    public void querySleepChronotype() {
        Logger.log("querySleepChronotype");
        ConnectionGuard.runIfConnected(this::querySleepChronotypeDirect);
    }

    public void querySleepDetails(int timestamp) {
        Logger.log("querySleepDetails id: " + timestamp);
        ConnectionGuard.runIfConnected(() -> querySleepDetailsDirect(timestamp));
    }

    /*!
     *  获取其中一个睡眠ID的睡眠结构数据
     */
    public void querySleepInfo(int timestamp) {
        Logger.log("querySleepInfo id: " + timestamp);
        ConnectionGuard.runIfConnected(() -> querySleepInfoDirect(timestamp));
    }

    /*!
     *  获取支持查询的血氧检测类型
     */
    public void querySupportBloodOxygenType() {
        // Both syncAllData and refreshBandData call this.
        ConnectionGuard.runIfConnected(this::querySupportBloodOxygenTypeDirect);
    }

    /**
     * 查询是否支持gomore功能
     */
    public void querySupportGomore() {
        ConnectionGuard.runIfConnected(this::querySupportGomoreDirect);
    }

    public void querySupportTraining() {
        ConnectionGuard.runIfConnected(this::querySupportTrainingDirect);
    }

    public void queryTimingBloodOxygen(CRPHistoryDay day) {
        Logger.log("queryTimingBloodOxygen: " + day);
        // Asks for the timing history of the given day, not the on/off setting.
        // queryTimingBloodOxygenState covers the setting.
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingBloodOxygenDirect(day));
    }

    /*!
     *  自动检测血氧设置状态
     */
    public void queryTimingBloodOxygenState() {
        ConnectionGuard.runIfConnected(this::queryTimingBloodOxygenStateDirect);
    }

    // 查询指定日期的压力定时数据
    public void queryTimingStress(CRPHistoryDay day) {
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingStressDirect(day));
    }

    // 查询自动检测压力设置状态
    public void queryTimingStressState() {
        ConnectionGuard.runIfConnected(this::queryTimingStressStateDirect);
    }

    // 自动检测体温设置状态
    public void queryTimingTempState() {
        ConnectionGuard.runIfConnected(this::queryTimingTempStateDirect);
    }

    public void queryTodayBloodOxygen() {
        Logger.log("queryTodayBloodOxygen");
        // TODAY shortcut that reuses queryTimingBloodOxygen. queryTodayStress does the same
        // through queryTimingStress, and queryTodayTemp goes through queryHistoryTemp.
        queryTimingBloodOxygen(CRPHistoryDay.TODAY);
    }

    public boolean queryTodayHeartRate() {
        Logger.log("queryTodayHeartRate");
        // HEART_RATE is registered with the progress helper first, whatever the guard then does
        // with the request.
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.HEART_RATE);
        // Returns the guard's boolean so that syncTodayHeartRate can log it. No other query here
        // exposes that result.
        return ConnectionGuard.runIfConnected(this::queryHistoryTimingHeartRateTodayDirect);
    }

    /*!
     *  当前天数的步数信息
     */
    public void queryTodaySteps() {
        Logger.log("queryTodaySteps");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.STEP);
        ConnectionGuard.runIfConnected(this::queryCurrentStepsDirect);
    }

    public void queryTodayStress() {
        Logger.log("queryTodayStress");
        queryTimingStress(CRPHistoryDay.TODAY);
    }

    public void queryTodayTemp() {
        Logger.log("queryTodayTemp");
        queryHistoryTemp(CRPHistoryDay.TODAY);
    }

    public void queryTraining(int type) {
        Logger.log("queryTraining  id： " + type);
        ConnectionGuard.runIfConnected(() -> queryTrainingDirect(type));
    }

    // 查询设备运动状态
    public void queryTrainingState() {
        Logger.log("queryTrainingState： ");
        ConnectionGuard.runIfConnected(this::queryTrainingStateDirect);
    }

    // 刷新手环数据
    public void refreshBandData() {
        // Without a connection nothing is logged and no progress type is registered.
        if (connection == null) {
            return;
        }
        Logger.log("refreshBandData");
        queryTodaySteps();
        // GoMore-capable bands get the sleep list and the others get today's sleep history. Both
        // paths register SLEEP with the progress helper.
        if (GoMoreSettings.isGoMoreSupported()) {
            queryHistorySleepList();
        } else {
            syncTodaySleep();
        }
        // A lighter subset of syncAllData: steps, sleep, today's heart rate and HRV timing, blood
        // oxygen type support, the stress setting and today's temperature. It has no bulk history
        // queries, no interval sync and no time sync.
        syncTodayHeartRate();
        queryHistoryTimingHrv(CRPHistoryDay.TODAY);
        querySupportBloodOxygenType();
        queryTimingStressState();
        queryTodayTemp();
    }

    // 重启设备
    public void restart() {
        ConnectionGuard.runIfConnected(this::restartDirect);
    }

    // 发送绑定提醒
    public void sendBindingReminder() {
        Logger.log("sendBindingReminder");
        ConnectionGuard.runIfConnected(this::sendBindingReminderDirect);
    }

    public void sendGomoreKey(String gomoreKey) {
        // The key string is passed through unchanged, and nothing here stores it in
        // GoMoreSettings.
        ConnectionGuard.runIfConnected(() -> sendGomoreKeyDirect(gomoreKey));
    }

    /*!
     * 按当前设置同步心率和hrv定时检测间隔
     */
    public void syncTimingIntervals() {
        // The unit count comes from HeartRateInterval, and the same value is used for both heart
        // rate and HRV.
        int intervalUnits = HeartRateInterval.getIntervalUnits();
        Logger.log("获取当前设置心率间隔: " + intervalUnits);
        // A value of 0 or less sends nothing, so the band is not told to disable anything. For
        // example, 3 sends interval 3 to both heart rate and HRV timing.
        if (intervalUnits > 0) {
            sendTimingHeartRateInterval(intervalUnits);
            sendTimingHrvInterval(intervalUnits);
        }
    }

    public void sendSleepEnd() {
        Logger.log("sendSleepEnd");
        ConnectionGuard.runIfConnected(this::sendSleepEndDirect);
    }

    /*!
     * 设置自动检测血氧时间间隔
     */
    public void sendTimingBloodOxygenInterval(int interval) {
        Logger.log("sendTimingBloodOxygenInterval: " + interval);
        ConnectionGuard.runIfConnected(() -> applyTimingBloodOxygen(interval));
    }

    /*!
     * 设置自动检测hrv时间间隔
     */
    public void sendTimingHrvInterval(int interval) {
        Logger.log("sendTimingHRVInterval: " + interval);
        ConnectionGuard.runIfConnected(() -> applyTimingHrv(interval));
    }

    /*!
     *  设置自动检测心率时间间隔
     */
    public void sendTimingHeartRateInterval(int interval) {
        Logger.log("sendTimingHeartRateInterval: " + interval);
        ConnectionGuard.runIfConnected(() -> applyTimingHeartRate(interval));
    }

    public void sendTimingStressInterval(int interval) {
        Logger.log("sendTimingStressInterval: " + interval);
        ConnectionGuard.runIfConnected(() -> applyTimingStress(interval));
    }

    /*
     * 运动模式状态
     */
    public void sendTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo info) {
        // State and goals are sent together. Starting a session uses startTraining with a byte
        // type instead.
        ConnectionGuard.runIfConnected(() -> sendTrainingStateDirect(state, info));
    }

    public void setConnection(final CRPBleConnection connection) {
        // Assigning null only clears the field, and nothing is called on the previous connection.
        this.connection = connection;
        if (connection != null) {
            // Each call builds a fresh set of listener objects and attaches them to the new
            // connection.
            connection.setActionDetailsListener(new SleepActionDetailsListener());
            connection.setStepsChangeListener(new StepsChangeListener());
            connection.setSleepChangeListener(new SleepChangeListener());
            connection.setHeartRateChangeListener(new HeartRateListener());
            connection.setBloodOxygenChangeListener(new BloodOxygenListener());
            connection.setTrainingListener(new TrainingListener());
            connection.setHrvChangeListener(new HrvChangeListener());
            connection.setTempChangeListener(new TempChangeListener());
            connection.setStressChangeListener(new StressChangeListener());
            connection.setWearStateChangeListener(new WearStateListener());//获取脱戴状态通知
            connection.setBloodPressureListener(new BloodPressureListener());
        }
    }

    /*!
     * 同步所有数据
     */
    public void syncAllData() {
        // Returns silently while no connection is set, before any preference is read or changed.
        if (connection == null) return;
        // The first-connect flag is cleared right after the reminder call, regardless of what the
        // guard did with it. The reminder is therefore attempted only on the first sync.
        if (MeasureState.isFirstConnect()) {
            sendBindingReminder();
            MeasureState.setFirstConnect(false);
        }
        // GoMore support and the saved key are queried only while the stored GoMore settings
        // report them missing.
        if (!GoMoreSettings.isGoMoreSupported()) {
            querySupportGomore();
        }
        if (!GoMoreSettings.hasGoMoreKey()) {
            querySavedGomoreKey();
        }
        // Current-state queries (steps, measure state, training state) go out first, and the
        // history queries follow.
        queryTodaySteps();
        queryMeasureState();
        queryTrainingState();

        queryHistoryTraining();
        queryHistorySteps(CRPHistoryDay.TODAY);
        queryHistoryStepsDetails(CRPHistoryDay.TODAY);
        // isGoMoreSupported is read again here, after querySupportGomore may have been sent above.
        // The branch uses whatever the setting holds at this moment.
        if (GoMoreSettings.isGoMoreSupported()) {
            queryHistorySleepList();
        } else {
            syncTodaySleep();
        }
        queryHistoryDailyTraining();
        queryActionDetails(CRPHistoryDay.TODAY);
        // The interval settings are pushed before today's heart rate and HRV timing data are
        // requested.
        syncTimingIntervals();
        syncTodayHeartRate();
        queryHistoryTimingHrv(CRPHistoryDay.TODAY);
        queryHistoryTemp(CRPHistoryDay.TODAY);
        queryTimingTempState();
        queryHistoryStress();
        scheduleQueryHistoryHeartRate();
        queryHistoryHrv();
        scheduleQueryHistoryBloodOxygen();
        querySupportBloodOxygenType();
        // The ring's clock is set to the phone's before the last query.
        BleCommandSender.getInstance().syncAllTime();
        queryTimingStressState();//自动检测压力状态
    }

    /*!
     *  开始测量血氧
     */
    public void startMeasureBloodOxygen() {
        ConnectionGuard.runIfConnected(this::startMeasureBloodOxygenDirect);
    }

    /*!
     * 开始测量血压
     */
    public void startMeasureBloodPressure() {
        Logger.log("startMeasureBloodPressure");
        ConnectionGuard.runIfConnected(this::startMeasureBloodPressureDirect);
    }

    /*!
     * 开始测量hrv
     */
    public void startMeasureHrv() {
        ConnectionGuard.runIfConnected(this::startMeasureHrvDirect);
    }

    /*!
     * 开始测量心率
     */
    public void startMeasureHeartRate() {
        ConnectionGuard.runIfConnected(this::startMeasureHeartRateDirect);
    }

    public void queryActionDetails(CRPHistoryDay day){
        // syncAllData calls this with TODAY. There is no null check, so any day value goes to the
        // guard.
        ConnectionGuard.runIfConnected(() -> queryActionDetailsDirect(day));
    }

    /*!
     * 开始测量压力
     */
    public void startMeasureStress() {
        ConnectionGuard.runIfConnected(this::startMeasureStressDirect);
    }

    public void queryDailyTraining(int dateTimestamp) {
        Logger.log("queryDailyTraining  id： " + dateTimestamp);
        // The timestamp is logged as the id and then passed through unchanged.
        ConnectionGuard.runIfConnected(() -> queryDailyTrainingDirect(dateTimestamp));
    }

    /*!
     * 开始测量体温
     */
    public void startMeasureTemp() {
        Logger.log("startMeasureTemp");
        ConnectionGuard.runIfConnected(this::startMeasureTempDirect);
    }

    public void queryGomoreEUID() {
        ConnectionGuard.runIfConnected(this::queryGomoreEUIDDirect);
    }

    public void startTraining(byte trainingType, CRPTrainingGoalsInfo crpTrainingGoalsInfo) {
        ConnectionGuard.runIfConnected(() -> startTrainingDirect(trainingType, crpTrainingGoalsInfo));

    }

    /*!
     *  查询已保存的Gomore KEY
     */
    public void querySavedGomoreKey() {
        // syncAllData calls this only while GoMoreSettings reports no key.
        ConnectionGuard.runIfConnected(this::querySavedGomoreKeyDirect);
    }

    /*!
     *  停止测量血氧
     */
    public void stopMeasureBloodOxygen() {
        ConnectionGuard.runIfConnected(this::stopMeasureBloodOxygenDirect);
    }

    /*!
     * 停止测量血压
     */
    public void stopMeasureBloodPressure() {
        Logger.log("stopMeasureBloodPressure");
        ConnectionGuard.runIfConnected(this::stopMeasureBloodPressureDirect);
    }

    /*!
     * 停止测量hrv
     */
    public void stopMeasureHrv() {
        ConnectionGuard.runIfConnected(this::stopMeasureHrvDirect);
    }

    public void queryHistoryDailyTraining() {
        Logger.log("queryHistoryDailyTraining： ");
        ConnectionGuard.runIfConnected(this::queryHistoryDailyTrainingDirect);
    }

    /*!
     *  查询历史hrv数据
     */
    public void queryHistoryHrv() {
        ConnectionGuard.runIfConnected(this::queryHistoryHrvDirect);
    }

    /*!
     * 停止测量心率
     */
    public void stopMeasureHeartRate() {
        ConnectionGuard.runIfConnected(this::stopMeasureHeartRateDirect);
    }

    //停止测量压力
    public void stopMeasureStress() {
        ConnectionGuard.runIfConnected(this::stopMeasureStressDirect);
    }

    public void queryHistorySleep(CRPHistoryDay historyDay) {
        Logger.log("queryHistorySleep ");
        // A non-null day queries the band. A null day skips the band and instead stores the
        // current time under sleep_last_sync_time, posts true to the sleep and sync LiveData and
        // updates SLEEP progress.
        if (historyDay != null) {
            Logger.log("queryHistorySleep historyDay: " + historyDay);
            ConnectionGuard.runIfConnected(() -> queryHistorySleepDirect(historyDay));
        } else {
            PreferenceStore.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            // postValue is used, so this path may run off the main thread.
            RingApplication.eventViewModel.sleepLiveData.postValue(true);
            RingApplication.eventViewModel.syncLiveData.postValue(true);
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);

        }

    }

    /*!
     *  停止测量体温
     */
    public void stopMeasureTemp() {
        Logger.log("stopMeasureTemp");
        ConnectionGuard.runIfConnected(this::stopMeasureTempDirect);
    }

    public void queryHistorySleepList() {
        Logger.log("queryHistorySleepList");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.SLEEP);
        ConnectionGuard.runIfConnected(this::queryHistorySleepListDirect);
    }

    public void syncTodayHeartRate() {
        // queryTodayHeartRate runs while the log message is built, because Java evaluates the
        // argument before calling log. Deleting this log line would also drop the request.
        Logger.log("syncTodayHeartRate: " + queryTodayHeartRate());
    }

    public void queryHistorySteps(CRPHistoryDay historyDay) {
        Logger.log("queryHistorySteps");
        // Null days are ignored after the log line. TODAY also registers ACTIVITY with the
        // progress helper, and other days register nothing.
        if (historyDay != null) {
            if (historyDay == CRPHistoryDay.TODAY) {
                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.ACTIVITY);
            }
            ConnectionGuard.runIfConnected(() -> queryHistoryStepsDirect(historyDay));
        }
    }

    public void syncTodaySleep() {
        Logger.log("syncTodaySleep");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.SLEEP);
        ConnectionGuard.runIfConnected(this::queryHistorySleepTodayDirect);
    }

    public void queryHistoryStepsDetails(CRPHistoryDay historyDay) {
        Logger.log("queryHistoryStepsDetails: " + historyDay);
        if (historyDay != null) {
            // Same null rule as queryHistorySteps, except that TODAY registers STEP rather than
            // ACTIVITY.
            if (historyDay == CRPHistoryDay.TODAY) {
                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.STEP);
            }
            ConnectionGuard.runIfConnected(() -> queryHistoryStepsDetailsDirect(historyDay));
        }
    }

    public void queryHistoryStress() {
        Logger.log("queryHistoryStress");
        ConnectionGuard.runIfConnected(this::queryHistoryStressDirect);
    }

    public void queryHistoryTemp(CRPHistoryDay day) {
        Logger.log("queryHistoryTemp: " + day);
        ConnectionGuard.runIfConnected(() -> queryHistoryTempDirect(day));
    }

    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        // A null day returns before anything is logged or sent.
        if (day == null) {
            return;
        }
        Logger.log("queryHistoryTimingHeartRate: " + day);
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingHeartRateDirect(day));
    }

    public void queryHistoryTimingHrv(CRPHistoryDay day) {
        Logger.log("queryHistoryTimingHrv " + day);
        // Only TODAY registers HRV with the progress helper, and any other value goes straight to
        // the guard.
        if (day == CRPHistoryDay.TODAY) {
            TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.HRV);
        }
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingHrvDirect(day));
    }

    private static abstract class InstanceHolder {
        /**
         * The JVM initializes this holder class once, on the first get call, and thread-safely, so
         * the single instance is built lazily.
         */
        private static final BandCommander instance = new BandCommander();

        static BandCommander get() {
            return instance;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private BandCommander() {
    }
}
