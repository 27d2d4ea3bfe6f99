/*
 * Decides whether the Recovery report is offered for a date and in which state, starts manual
 * report requests, and switches the home screen to the Recovery tab. Availability comes from the
 * device's generation mode and gates both getReportState and canShowReport. getReportState picks a
 * state from three sources in order: the stored entity, whether the date is today, and
 * RecoveryRequestDifyUtil's request status. buildState, publishState and publishToday pair a state
 * with the stored entity and post it to RingApplication.eventViewModel. The manager is a lazily
 * created singleton that holds one repository.
 */
package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;

import app.dao.RecoveryRepository;

import java.util.Date;

import app.util.DateUtils;
import utils.NetworkUtils;

import device.DeviceManager;

/**
 * Recovery 模块统一管理器
 * 职责：
 * 1. Recovery 可用性业务判断（固件是否支持、网络是否可用等）
 * 2. 手动入口：通知首页切换到 Recovery Tab
 * 3. 发布 Recovery 报告状态
 */
public class RecoveryManager {

    /**
     * Created on the first getInstance call; the method's class-level lock stops two threads from
     * creating two instances.
     */
    private static RecoveryManager instance;
    private final RecoveryRepository repository = new RecoveryRepository();

    private RecoveryManager() {
    }

    public static synchronized RecoveryManager getInstance() {
        if (instance == null) {
            instance = new RecoveryManager();
        }
        return instance;
    }

    // ==================== Public API ====================

    /**
     * 显示 Recovery 报告（点击入口时调用）
     * 切换到 Recovery Tab。
     *
     * @param context Context
     */
    public void showReport(Context context) {
        // Switches the tab without the availability, network or request checks that
        // showReportIfReady makes.
        notifyReportShown(context);
    }

    /**
     * 条件满足时手动触发 Recovery 请求
     * @param context Context
     */
    public void prepareReport(Context context) {
        // Only the side effect matters here: canShowReport may start a manual request, and its
        // boolean result is dropped.
        canShowReport(context);
    }

    /**
     * 条件满足且请求已触发时显示 Recovery 报告
     *
     * @param context Context
     */
    public void showReportIfReady(Context context) {
        // True only when Recovery is available, the network is up and requestManually returns
        // true, so the request is always started before the tab changes.
        if (canShowReport(context)) {
            notifyReportShown(context);
        }
    }

    /**
     * 获取指定日期的 Recovery 状态
     *
     * @param date 选中日期
     * @return Recovery 报告状态
     */
    public RecoveryReportState getReportState(Date date) {
        // Checks run in a fixed order. For example, a past date with no stored row gives
        // HISTORY_EMPTY, and today with no row and a request in flight gives GENERATING.
        if (!isRecoveryAvailable()) {
            return RecoveryReportState.HIDDEN;
        }

        // 1. 优先检查本地是否有数据（有数据则直接展示结果）
        if (repository.findByDate(date) != null) {
            // Stored data wins over request status, so a day that already has a row shows RESULT
            // even while a new request runs.
            return RecoveryReportState.RESULT;
        }

        // 2. 检查是否是今天
        if (!DateUtils.isSameDay(date, new Date())) {
            // 无数据且不是今天：空状态
            return RecoveryReportState.HISTORY_EMPTY;
        }

        // 3. 获取 Recovery 请求状态（统一从 RecoveryRequestDifyUtil 获取）
        RecoveryRequestDifyUtil difyUtil = RecoveryRequestDifyUtil.getInstance();

        // 4. 请求中状态
        if (difyUtil.isRequesting()) {
            // Only today reaches this point, because past dates have already returned.
            return RecoveryReportState.GENERATING;
        }

        // 5. 空闲状态：优先判断是否满足自动请求条件；不满足则进入数据不足态
        if (difyUtil.shouldRequestRecovery()) {
            // An idle request that meets the automatic request conditions is reported as READY.
            return RecoveryReportState.READY;
        }
        // An idle request that does not meet those conditions ends here.
        return RecoveryReportState.DATA_INSUFFICIENT;
    }

    /**
     * 构建 Recovery 报告信息
     *
     * @param date 选中日期
     * @return RecoveryReportInfo
     */
    public RecoveryReportInfo buildState(Date date) {
        RecoveryReportState state = getReportState(date);
        RecoveryEntity entity = null;

        // The entity is loaded only for RESULT; every other state carries a null entity.
        if (state == RecoveryReportState.RESULT) {
            entity = repository.findByDate(date);
        }

        return new RecoveryReportInfo(date, state, entity);
    }

    /**
     * 发布指定的 Recovery 状态（使用当前日期）
     *
     * @param state Recovery 报告状态
     */
    public void publishState(RecoveryReportState state) {
        // The caller's state is posted as given and is not recomputed. With RESULT and no row for
        // today, the entity is null.
        Date date = new Date();
        RecoveryEntity entity = null;

        if (state == RecoveryReportState.RESULT) {
            entity = repository.findByDate(date);
        }

        RecoveryReportInfo info = new RecoveryReportInfo(date, state, entity);
        // postValue may be called from any thread; LiveData delivers the value on the main thread.
        RingApplication.eventViewModel.recoveryReportInfo.postValue(info);
    }

    /**
     * 按当前日期重新计算并发布 Recovery 状态
     */
    public void publishToday() {
        Date today = new Date();
        // Unlike publishState, this re-runs the full getReportState decision for today.
        RecoveryReportInfo info = buildState(today);
        RingApplication.eventViewModel.recoveryReportInfo.postValue(info);
    }

    // ==================== Internal Methods ====================

    /**
     * 检查 Recovery 是否可用
     * 条件：当前设备的生成模式为手动模式
     *
     * @return true - 可用，false - 不可用（隐藏入口）
     */
    private boolean isRecoveryAvailable() {
        // Reads the current device settings on every call, so a mode change takes effect on the
        // next check.
        return RecoveryModeUtils.isManualMode(
                RecoveryModeUtils.resolveGenerationMode(DeviceManager.getInstance().getSettings()));
    }

    /**
     * 满足条件时手动触发 Recovery 请求，返回请求结果
     */
    private boolean canShowReport(Context context) {
        if (!isRecoveryAvailable()) {
            return false;
        }

        // 检查网络状态
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Stops before requestManually when offline, so no request is attempted without a
            // connection.
            return false;
        }

        // 通过 RecoveryRequestDifyUtil 触发请求
        RecoveryRequestDifyUtil difyUtil = RecoveryRequestDifyUtil.getInstance();
        // Whatever requestManually returns becomes the result of canShowReport.
        return difyUtil.requestManually();
    }

    /**
     * 通知 MainActivity 切换到 Recovery Tab。
     */
    private void notifyReportShown(Context context) {
        // The result is null when the context is not an Activity and does not directly wrap one;
        // the instanceof check below then fails and nothing happens.
        Activity activity = findActivity(context);

        if (activity instanceof MainActivity) {
            // setValue must run on the main thread. The show time is recorded before the tab is
            // selected.
            RingApplication.eventViewModel.recoveryShowTime.setValue(new Date());
            // 选中 Recovery Tab
            ((MainActivity) activity).selectRecoveryTab();
        }
    }

    /**
     * Unwraps only one ContextWrapper level; deeper wrapper chains return null.
     */
    private Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }

        return null;
    }

}
