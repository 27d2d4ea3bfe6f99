/*
 * Shows one day's recovery detail page: the recovery report card, the previous day's activity
 * rings and stress split, the night's sleep chart with a draggable handle, sleep stage ratios, and
 * resting minimum heart rate and HRV compared with 30-day averages. The day comes from the
 * "extra_date" argument, or the current date when no arguments are set. Setup reads the database
 * directly and wires click handlers, the sleep chart and app-wide event observers. Data loading
 * binds two sleep view models whose LiveData then fill the sleep, heart rate, HRV and quality
 * views. The two average fields are shared state: load30DaySummary writes them, and the heart rate
 * and HRV renderers only show a comparison once they are non-zero.
 */
package com.dravelio.ring.health.recovery;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBinding;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.sleep.SleepViewBinder;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import app.convert.HeartRateConverter;
import app.convert.HrvConverter;

import app.dao.ActivityDao;
import app.dao.RecoveryRepository;
import app.dao.SleepRepository;
import app.dao.TimingStressDao;

import app.prefs.GoalsSettings;
import app.prefs.StressSettings;

import app.chart2.JsonUtils;

import app.temperature.GoalProgressUtils;

import device.DeviceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import mainthread.MainThreadScheduler;

import segment.SleepSegment;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecoveryDetailFragment extends BaseVbFragment<FragmentRecoveryDetailBinding> {
    /**
     * Index of the last non-gap sleep segment picked while dragging, written by
     * showScrollHighlight; -1 until one has been picked.
     */
    private int highlightedSegment = -1;
    /**
     * Latest total sleep minutes from sleepDayViewModel, kept so the label can be restored after a
     * drag or when the handle sits over a gap.
     */
    private int sleepTotalTime;

    /**
     * Supplies the stage ratios, minimum heart rate, average HRV and quality score observed in
     * loadData.
     */
    private SleepStaticsViewModel sleepStaticsViewModel;
    /**
     * Supplies total sleep, nap time and long sleep time for the night shown in the sleep card.
     */
    private SleepDayViewModel sleepDayViewModel;

    /**
     * Activity record for the day before the page's date, replaced on each renderActivity call and
     * null when no record exists.
     */
    ActivityEntity activityEntity;

    /**
     * Both averages stay 0 until load30DaySummary finds at least one day with data; a later run
     * that finds none keeps the earlier values.
     */
    int averageHrv = 0;
    int averageMinHeartRate = 0;
    /**
     * One binder for the recovery card over the whole view lifetime; onDestroyView releases it.
     */
    private final RecoveryViewBinder recoveryCardHelper = new RecoveryViewBinder();

    /**
     * Pending three-second restore timer from redisplayTotalSleep, disposed when a new drag starts
     * or the view is destroyed.
     */
    private Disposable redisplayDisposable;

    @Override
    protected void initViewModel() {
        // Both view models are built directly with the application context, so each call makes
        // fresh instances that replace any earlier ones.
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void initBinding() {
        // Fills averageHrv and averageMinHeartRate, which renderHeartRate and renderHrv read to
        // decide whether to show the comparison line.
        load30DaySummary();
        binding.ivRestHeartTips.setOnClickListener(this::onRestHeartTipsClick);
        binding.includeRecoveryReportCard.flRecoveryGenerateBtn.setOnClickListener(this::onGenerateClick);
        // Activity, recovery and sleep lookups here return their results directly, so these reads
        // run on the calling thread.
        renderActivity();
        refreshRecoveryCardNow();
        initSegmentedView();
        initHandleView();
        initSleepRatio();
        // Observers are tied to the view lifecycle, so they stop delivering when the view is
        // destroyed.
        registerEvent();
    }

    private void onRestHeartTipsClick(View view) {
        RecoveryRestHeartTipsDialog.show(requireActivity());
    }

    @Override
    protected void loadData() {
        // Any change of the app-wide selected date only scrolls this page back to the top; the
        // page keeps the date from its own arguments.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::resetScrollPosition);
        binding.setSleepViewModel(sleepStaticsViewModel);
        binding.setSleepDayViewModel(sleepDayViewModel);

        // Both loads are requests for the page's date; their results arrive through the LiveData
        // observed below.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
        sleepDayViewModel.getSleepStatisticsData(getDate());

        // The total is cached as well as shown, because a finished drag later restores it.
        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), this::onTotalSleepTimeChanged);

        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepMinHeartRateValue().observe(getViewLifecycleOwner(), this::renderHeartRate);
        sleepStaticsViewModel.getSleepAverageHrvValue().observe(getViewLifecycleOwner(), this::renderHrv);
        // The quality value is unboxed here, so the LiveData must not deliver null.
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), sleepQuality -> setSleepQuality(sleepQuality.intValue()));

        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), this::showNapTime);
        // Long sleep time is split into the same hour and minute style as the nap and total sleep
        // fields.
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), time -> SleepViewBinder.bindTotalSleepTimeView(time, binding.recoverySleep.included.sleepHour, binding.recoverySleep.included.sleepMinute));

    }

    /**
     * The new date itself is ignored; only the scroll position is reset.
     */
    private void resetScrollPosition(Date date) {
        binding.nsvContent.scrollTo(0, 0);
    }

    /**
     * Caches the total before showing it so drag handling can fall back to it.
     */
    private void onTotalSleepTimeChanged(Integer time) {
        this.sleepTotalTime = time;
        Logger.log("RecoveryLog:::time " + time);
        setSleepTime(time);
    }

    private void showNapTime(Integer minutes) {
        SleepViewBinder.bindTotalSleepTimeView(minutes, binding.recoverySleep.included.napHour, binding.recoverySleep.included.napMinute);
    }

    /**
     * The timer tick is ignored; the total is shown again, the handle is set to start -10 dp
     * (converted to pixels) and end 0, and any segment highlight is cleared.
     */
    private void onRedisplayTimeout(Long tick) {
        setSleepTime(sleepTotalTime);
        binding.recoverySleep.sleepHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -10.0F), 0);
        binding.recoverySleep.sleepSegmentedView.clearHighlight();
    }

    /**
     * The new stress value is ignored; the section re-reads the stress setting and the database
     * record.
     */
    private void onStressChanged(Integer stress) {
        renderStressRatio();
    }

    /**
     * Every type of today-progress event reloads the whole page for this page's date.
     */
    private void onTodayProgressChanged(TodayProgressBarHelper.InfoType type) {
        loadDate(getDate());
    }

    /**
     * Results for other days are ignored; for this day the card is refreshed and then the page
     * reloads, and loadDate refreshes the card once more.
     */
    private void onRecoveryChanged(RecoveryEntity entity) {
        if (entity == null || !DateUtils.isSameDay(entity.getDate(), getDate())) {
            return;
        }
        refreshRecoveryCard();
        loadDate(getDate());
    }

    /**
     * Acts only when the report is for this page's date and that date is today, so pages for past
     * days never change on these events, and only the card is redrawn.
     */
    private void onRecoveryDataChanged(RecoveryReportInfo info) {
        if (info == null
                || !DateUtils.isSameDay(info.getDate(), getDate())
                || !DateUtils.isSameDay(getDate(), new Date())) {
            return;
        }
        refreshRecoveryCard();
    }

    /**
     * A null or false flag does nothing, and a true flag refreshes the card only on today's page.
     */
    private void refreshIfToday(Boolean needRefresh) {
        if (needRefresh == null || !needRefresh) {
            return;
        }
        if (DateUtils.isSameDay(getDate(), new Date())) {
            refreshRecoveryCard();
        }
    }

    private void onGenerateClick(View view) {
        generateRecoveryReport();
    }

    private void generateRecoveryReport() {
        RecoveryManager.getInstance().prepareReport(requireContext());
    }

    /**
     * The generation mode comes from the device settings. In manual mode RecoveryManager builds
     * the state for the date and the card gets generateRecoveryReport as its action, so its own
     * button can start generation; in any other mode only the stored result is shown.
     */
    private void refreshRecoveryCard() {
        RecoveryGenerationMode mode = RecoveryModeUtils.resolveGenerationMode(DeviceManager.getInstance().getSettings());
        if (RecoveryModeUtils.isManualMode(mode)) {
            RecoveryReportInfo info = RecoveryManager.getInstance().buildState(getDate());
            recoveryCardHelper.render(
                    requireContext(),
                    binding.getRoot(),
                    info.getState(),
                    info.getEntity(),
                    this::generateRecoveryReport
            );
            return;
        }
        showRecoveryCard();
    }

    private void showRecoveryCard() {
        // A record whose score is null is treated like a missing record and the card is reset.
        RecoveryEntity recoveryEntity = new RecoveryRepository().findByDate(getDate());
        if (recoveryEntity != null && recoveryEntity.getScore() != null) {
            recoveryCardHelper.showResult(binding.getRoot(), recoveryEntity);
        } else {
            recoveryCardHelper.reset(binding.getRoot());
        }
    }

    private void refreshRecoveryCardNow() {
        refreshRecoveryCard();
    }

    /**
     * With arguments that lack "extra_date", getSerializable returns null and so does this method.
     * Without arguments each call returns the current moment, so every section reads the day
     * current at the time of the call.
     */
    protected Date getDate() {
        if (getArguments() != null) {
            return (Date) getArguments().getSerializable("extra_date");
        }
        return new Date();
    }

    /**
     * The parameter reaches only the two view models; the 30-day summary, activity and recovery
     * card use getDate(). The null checks allow calls before initViewModel has created the view
     * models.
     */
    public  void loadDate(Date date) {
        load30DaySummary();
        renderActivity();
        if(null != sleepDayViewModel) {
            sleepDayViewModel.getSleepStatisticsData(date);
        }
        if(null != sleepStaticsViewModel) {
            sleepStaticsViewModel.getSleepStatisticsData(date);
        }
        refreshRecoveryCard();
    }

    /**
     * data holds minutes for the restful, light and REM stages in that order; fewer than three
     * entries shows zeros everywhere. Example {90, 200, 70}: total 360, restful 90*100/360 = 25,
     * light 55.5 truncated to 55, REM 100-25-55 = 20, so the shown percentages always add up to
     * 100.
     */
    private void renderSleepRatio(int[] data) {
        if (data.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute, binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute, binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute, binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData, 0, 0);
            return;
        }
        int totalCount = data[0] + data[1] + data[2];
        int restfulRate = (int) ((data[0] * 100.0F) / totalCount);
        // With no REM minutes, light takes the remainder so nothing is lost to truncation: {60,
        // 140, 0} gives restful 30, light 70, REM 0.
        int lightRate = data[2] == 0 ? 100 - restfulRate : (int) ((data[1] * 100.0F) / totalCount);
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute, binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData, data[0], restfulRate);
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute, binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData, data[1], lightRate);
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute, binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData, data[2], 100 - restfulRate - lightRate);
    }

    private void renderHeartRate(Integer minutes) {
        // A negative value means no data and leaves the views as they were.
        if (minutes < 0) {
            return;
        }
        binding.tvHeartBpm.setText(String.valueOf(minutes));
        if (averageMinHeartRate != 0) {
            // Percent difference from the 30-day average, truncated toward zero by integer
            // division. Example: 52 against an average of 60 gives -800/60 = -13, shown with the
            // minus sign and the in-rest label; 60 against 60 gives 0 and takes the plus branch.
            int restHeart = (minutes - averageMinHeartRate) * 100 / averageMinHeartRate;
            binding.tvHeartAvg.setVisibility(View.VISIBLE);
            binding.tvHeartGrade.setVisibility(View.VISIBLE);
            if (restHeart < 0) {
                binding.tvHeartAvg.setText(requireContext().getString(R.string.sleep_heart_rate_reduce, requireContext().getString(R.string.sleep_minus_sign, "") + Math.abs(restHeart)));
                binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_in_rest));
            } else {
                binding.tvHeartAvg.setText(requireContext().getString(R.string.sleep_heart_rate_reduce, requireContext().getString(R.string.sleep_plus_sign, "") + Math.abs(restHeart)));
                binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_people_restful));
            }
        }
    }

    private void renderHrv(Integer hrv) {
        // A negative value means no data and leaves the views unchanged.
        if (hrv < 0) {
            return;
        }
        binding.tvHrvBpm.setText(String.valueOf(hrv));
        if (averageHrv != 0) {
            // Same percent difference as for heart rate. The grade starts as the in-rest label and
            // changes to the restful label only below -20%: 40 against 55 gives -1500/55 = -27 and
            // changes it, while 50 against 55 gives -9 and keeps it.
            int restHrv = (hrv - averageHrv) * 100 / averageHrv;
            binding.tvHrvAvg.setVisibility(View.VISIBLE);
            binding.tvHrvGrade.setVisibility(View.VISIBLE);
            binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_in_rest));
            if (restHrv < 0) {
                binding.tvHrvAvg.setText(requireContext().getString(R.string.sleep_heart_rate_reduce, requireContext().getString(R.string.sleep_minus_sign, "") + Math.abs(restHrv)));
                if (restHrv < -20) {
                    binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_people_restful));
                }
            } else {
                binding.tvHrvAvg.setText(requireContext().getString(R.string.sleep_heart_rate_reduce, requireContext().getString(R.string.sleep_plus_sign, "") + Math.abs(restHrv)));
            }
        }
    }

    private void renderActivity() {
        // Activity is read for the day before the page's date.
        Date activityDate = DateUtils.addDays(getDate(), -1);
        activityEntity = ActivityDao.getInstance().findByDay(activityDate);

        if (activityEntity == null) {
            // Without a record the rings are empty and the goal labels fall back to the user's
            // goal settings; the steps and goal summary views above are left untouched.
            GoalProgressUtils.setProgress(binding.recoveryActivity.goalProgressView, 0.0F, 0.0F, 0.0F, true);
            binding.recoveryActivity.include.tvStepsGoal.setText("/" + GoalsSettings.getUserStepsGoal() + " " + getString(R.string.activity_new_item_steps_unit));
            binding.recoveryActivity.include.tvCaloriesGoal.setText("/" + GoalsSettings.getUserCaloriesGoal() + " " + getString(R.string.activity_new_item_calories_unit));
            binding.recoveryActivity.include.tvDurationGoal.setText("/" + GoalsSettings.getUserDurationGoal() + " " + getString(R.string.activity_new_item_duration_unit));
            return;
        }
        binding.tvActivitySteps.setText(NumberFormatter.formatValue(activityEntity.getSteps().intValue()));
        // Each ring value is a percentage of its goal, for example 6000 steps against an 8000 goal
        // gives 75.0.
        float steps = (activityEntity.getSteps().intValue() * 1.0F / activityEntity.getGoalSteps()) * 100.0F;
        float calories = (activityEntity.getCalories().floatValue() / activityEntity.getGoalCalories()) * 100.0F;
        float duration = (activityEntity.getTime().intValue() * 1.0F / activityEntity.getGoalDuration()) * 100.0F;
        binding.tvActivityGoal.setVisibility(View.VISIBLE);
        // The steps percentage is formatted with the "0" pattern and shown as the goal summary.
        binding.tvActivityGoal.setText(requireContext().getString(R.string.monitor_activity_reach_goal, NumberFormatter.format(steps, "0") + "%"));
        GoalProgressUtils.setProgress(binding.recoveryActivity.goalProgressView, steps, calories, duration, true);
        // A zero count shows the placeholder instead of "0" for each of the three values.
        if (activityEntity.getSteps().intValue() == 0) {
            binding.recoveryActivity.include.tvSteps.setText(R.string.common_placeholder);
        } else {
            binding.recoveryActivity.include.tvSteps.setText(String.valueOf(activityEntity.getSteps()));
        }
        if (activityEntity.getCalories().floatValue() == 0) {
            binding.recoveryActivity.include.tvCalories.setText(R.string.common_placeholder);
        } else {
            binding.recoveryActivity.include.tvCalories.setText(NumberFormatter.format(activityEntity.getCalories().floatValue(), "0"));
        }
        if (activityEntity.getTime().intValue() == 0) {
            binding.recoveryActivity.include.tvDuration.setText(R.string.common_placeholder);
        } else {
            binding.recoveryActivity.include.tvDuration.setText(NumberFormatter.formatValue(activityEntity.getTime().intValue()));
        }
        binding.recoveryActivity.include.tvStepsGoal.setText("/" + activityEntity.getGoalSteps() + " " + getString(R.string.activity_new_item_steps_unit));
        binding.recoveryActivity.include.tvCaloriesGoal.setText("/" + activityEntity.getGoalCalories() + " " + getString(R.string.activity_new_item_calories_unit));
        binding.recoveryActivity.include.tvDurationGoal.setText("/" + activityEntity.getGoalDuration() + " " + getString(R.string.activity_new_item_duration_unit));
    }

    private void renderStressRatio() {
        // Visibility of the whole stress section follows the stress interval setting, while the
        // chart below is still styled and filled either way.
        if (StressSettings.hasStressInterval()) {
            binding.stressRatio.rlStressRatio.setVisibility(View.VISIBLE);
            binding.flAverageStress.setVisibility(View.VISIBLE);
            binding.llAverageHrvStress.setVisibility(View.VISIBLE);
        } else {
            binding.stressRatio.rlStressRatio.setVisibility(View.GONE);
            binding.flAverageStress.setVisibility(View.GONE);
            binding.llAverageHrvStress.setVisibility(View.GONE);
        }
        // Despite the variable's name, this is the day before the page's date.
        Date today = DateUtils.addDays(getDate(), -1);
        TimingStressEntity timingStressEntity = TimingStressDao.getInstance().findByDay(today);
        Logger.log("renderStressRatio TimingStressEntity:" + JsonUtils.toJson(timingStressEntity));
        // Chart styling is reapplied on every call, since this runs on each resume and stress
        // event.
        binding.stressRatio.pcStressRatio.applyDefaultStyle();
        binding.stressRatio.pcStressRatio.setNoDataText("");
        binding.stressRatio.pcStressRatio.setHoleRadius(60.0F);
        binding.stressRatio.pcStressRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.colorChartBackground));
        binding.stressRatio.pcStressRatio.setRotationEnabled(false);
        // No record, or one whose max is 0, draws four equal slices in the single divider color
        // and leaves the percentage labels as they were.
        if (timingStressEntity == null || timingStressEntity.getMax() == 0) {
            binding.stressRatio.pcStressRatio.showSlices(new int[]{1, 1, 1, 1}, new int[]{ContextCompat.getColor(getContext(), R.color.colorDivider)});
        } else {
            int[] colorInt = new int[]{ContextCompat.getColor(getContext(), R.color.colorStressChartInterval1), ContextCompat.getColor(getContext(), R.color.colorStressChartInterval2), ContextCompat.getColor(getContext(), R.color.colorStressChartInterval3), ContextCompat.getColor(getContext(), R.color.colorStressChartInterval4)};
            int totalIntervalMinutes = 0;
            int[] intervals = new int[]{0, 0, 0, 0};
            // Minutes in the four stress bands feed both the slices and the percentage labels
            // below.
            intervals[0] = intervals[0] + timingStressEntity.getRelaxed();
            intervals[1] = intervals[1] + timingStressEntity.getNormal();
            intervals[2] = intervals[2] + timingStressEntity.getMedium();
            intervals[3] = intervals[3] + timingStressEntity.getStressed();
            binding.stressRatio.pcStressRatio.showSlices(intervals, colorInt);
            for (int i : intervals) {
                totalIntervalMinutes += i;
            }
            // Percentages are rounded up, each one capped so the four add up to 100
            int relaxValue = (int) Math.ceil((intervals[0] * 100.0f) / totalIntervalMinutes);
            binding.stressRatio.tvRelaxedPercent.setText(relaxValue + this.getString(R.string.percent_symbol));
            int normalValueResult = (int) Math.ceil((intervals[1] * 100.0f) / totalIntervalMinutes);
            normalValueResult = normalValueResult <= 100 - relaxValue ? normalValueResult : 100 - relaxValue;
            binding.stressRatio.tvNormalPercent.setText(normalValueResult + this.getString(R.string.percent_symbol));
            int mediumValueResult = (int) Math.ceil((intervals[2] * 100.0f) / totalIntervalMinutes);
            mediumValueResult = mediumValueResult <= 100 - relaxValue - normalValueResult ? mediumValueResult : 100 - relaxValue - normalValueResult;
            binding.stressRatio.tvMediumPercent.setText(mediumValueResult + this.getString(R.string.percent_symbol));
            // Stressed always takes whatever the other three leave.
            binding.stressRatio.tvStressedPercent.setText(100 - relaxValue - normalValueResult - mediumValueResult + this.getString(R.string.percent_symbol));
            binding.tvStressValue.setText(String.valueOf(timingStressEntity.getAverage()));
        }
    }

    private void cancelRedisplayTotalSleep() {
        // Disposing does not clear the field; disposing an RxJava Disposable twice has no further
        // effect.
        if (redisplayDisposable == null) {
            return;
        }
        redisplayDisposable.dispose();
    }

    private int getColor(int resId) {
        // Uses the application context, so colors can be read without the fragment's own context.
        return ContextCompat.getColor(RingApplication.getAppContext(), resId);
    }

    private void initHandleView() {
        String dateString = getString(R.string.common_date_format_md_and_wkd);
        // The date label shows the page's date in the month, day and weekday format.
        binding.recoverySleep.included.tvDate.setText(DateUtils.formatDate(getDate(), dateString));

        binding.recoverySleep.sleepHandleView.setHandleLine(R.drawable.bg_scroll_line);
        binding.recoverySleep.sleepHandleView.setHandleView(R.drawable.ic_scroll_handle);
        binding.recoverySleep.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onDragChange(int start, int end) {
                // Each drag step moves the handle and shows the duration of the segment under it.
                updateHandleViewPosition(start, end);
                showScrollHighlight(start, end);
            }

            @Override
            public void onCompleted() {
                // On release the total comes back after three seconds and the whole page reloads
                // for its date, including the 30-day summary.
                redisplayTotalSleep();
                loadDate(getDate());
            }
        });

    }

    private void initSegmentedView() {
        // Three gap colors are placed at 1%, 50% and 99% along the chart's dashed gap lines.
        int[] colors = new int[]{getColor(R.color.colorSleepGap1), getColor(R.color.colorSleepGap2), getColor(R.color.colorSleepGap3)};
        float[] positions = new float[]{0.01F, 0.5F, 0.99F};
        binding.recoverySleep.sleepSegmentedView.setDashedLineGap(16);
        binding.recoverySleep.sleepSegmentedView.setGapColors(colors);
        binding.recoverySleep.sleepSegmentedView.setGapPositions(positions);
        // The included night page's own chart, quality and stages cards are neither driven nor
        // filled here: this page's chart above and its stages card below stand for them.
        binding.recoverySleep.included.sleepSegmentedView.setVisibility(View.GONE);
        binding.recoverySleep.included.sleepHandleView.setVisibility(View.GONE);
        binding.recoverySleep.included.sleepQualityView.getRoot().setVisibility(View.GONE);
        binding.recoverySleep.included.sleepRatio.getRoot().setVisibility(View.GONE);
    }

    private void initSleepRatio() {
        // Reference ranges are fixed text passed into the localized reference string.
        binding.recoverySleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference, "20%-60%"));
        binding.recoverySleepRatio.tvLightRef.setText(getString(R.string.sleep_reference, "<55%"));
        binding.recoverySleepRatio.tvRemRef.setText(getString(R.string.sleep_reference, "10%-30%"));
        // Same pie styling as the stress chart, but with the main background color for the hole.
        binding.recoverySleepRatio.pcSleepRatio.applyDefaultStyle();
        binding.recoverySleepRatio.pcSleepRatio.setNoDataText("");
        binding.recoverySleepRatio.pcSleepRatio.setHoleRadius(60.0F);
        binding.recoverySleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.dravelio_f2_bg_main));
        binding.recoverySleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    // Shows the total sleep time again three seconds after dragging ends
    private void redisplayTotalSleep() {
        // The timer emits once, on the main thread; keeping the Disposable lets a new drag or
        // onDestroyView cancel it before onRedisplayTimeout touches the views.
        redisplayDisposable = Observable.timer(3L, TimeUnit.SECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(this::onRedisplayTimeout);
    }

    private void registerEvent() {
        // These app-wide events drive reloads of the page, the recovery card and the stress
        // section.
        RingApplication.eventViewModel.eventU0.observe(getViewLifecycleOwner(), this::onTodayProgressChanged);
        RingApplication.eventViewModel.recoveryResult.observe(getViewLifecycleOwner(), this::onRecoveryChanged);
        RingApplication.eventViewModel.recoveryReportInfo.observe(getViewLifecycleOwner(), this::onRecoveryDataChanged);
        RingApplication.eventViewModel.recoveryRefreshEvent.observe(getViewLifecycleOwner(), this::refreshIfToday);
        RingApplication.eventViewModel.stressIntervalEvent.observe(getViewLifecycleOwner(), this::onStressChanged);
    }

    private void setSleepTime(int time) {
        // Shown in the included night card's hour and minute fields, shared by the total and by a
        // dragged segment's duration.
        SleepViewBinder.bindTotalSleepTimeView(time, binding.recoverySleep.included.tvSleepTimeHour, binding.recoverySleep.included.tvSleepTimeMinute);
    }


    private void showScrollHighlight(int start, int end) {
        // The handle's midpoint picks the segment, for example start 100 and end 140 look up
        // position 120.
        int center = (start + end) / 2;
        int targetIndex = binding.recoverySleep.sleepSegmentedView.findSegmentIndex(center);
        SleepSegment targetSegment = binding.recoverySleep.sleepSegmentedView.getSegment(targetIndex);
        // The highlight is applied even to a gap; only the time label falls back to the total for
        // a gap or a missing segment.
        binding.recoverySleep.sleepSegmentedView.highlightSegment(targetIndex);
        if (targetSegment == null || targetSegment.getState() == SleepState.GAP) {
            setSleepTime(sleepTotalTime);
        } else {
            setSleepTime(targetSegment.getDuration());
            highlightedSegment = targetIndex;
        }
    }

    private void updateHandleViewPosition(int start, int end) {
        binding.recoverySleep.sleepHandleView.setHandlePosition(start, end);
    }


    private void setSleepQuality(int sleepQuality) {
        String noDataString = getString(R.string.common_placeholder);
        // A score of 0 or less leaves the grade view as it was and shows the placeholder as the
        // score.
        if (sleepQuality > 0) {
            binding.tvSleepQualityGrade.setVisibility(View.VISIBLE);
            binding.tvSleepQualityGrade.setText(SleepDataUtil.getSleepQualityDescription(requireContext(), sleepQuality));
        }
        String sleepQualityScore;
        if (sleepQuality > 0) {
            sleepQualityScore = String.valueOf(sleepQuality);
        } else {
            sleepQualityScore = noDataString;
        }
        binding.tvSleepQualityScore.setText(sleepQualityScore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the card binder and stopping the timer keeps late callbacks from touching a
        // destroyed binding.
        recoveryCardHelper.release();
        cancelRedisplayTotalSleep();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stress is drawn only here and on stress events, and the card is re-read each time the
        // page resumes.
        renderStressRatio();
        refreshRecoveryCard();
    }

    /**
     * Stores the date under the key getDate reads, replacing any earlier arguments.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    // Averages the nightly HRV and minimum heart rate over the last 30 days
    private void load30DaySummary() {
        // Covers 30 days counting back from the page's date, including the date itself.
        int hrvTotal30 = 0;
        int minHRTotal30 = 0;

        int effectiveHrvDays30 = 0;
        int effectiveMinHrDays30 = 0;

        for (int i = 0; i < 30; i++) {
            Date day = DateUtils.addDays(getDate(), -i);
            // Each day needs main-sleep records; days without any add nothing and are not counted.
            List<SleepEntity> sleepData = SleepRepository.getInstance().getDayMainSleep(day);
            if (sleepData == null || sleepData.isEmpty()) {
                continue;
            }

            int startTime = 0;
            int endTime = 0;
            // The night runs from the first record's fall-asleep time to the last record's wake-up
            // time, so records are expected in time order.
            for (int j = 0; j < sleepData.size(); j++) {
                SleepEntity sleepEntity = sleepData.get(j);
                if (j == 0) {
                    startTime = sleepEntity.getFallAsleepTime();
                }
                if (j == sleepData.size() - 1) {
                    endTime = sleepEntity.getWakeUpTime();
                }
            }

            // Each day's HRV is the integer mean of its positive readings, for example 40, 0, 50
            // gives 90/2 = 45, and only days with a reading count toward the average.
            List<Float> allHrvValues = HrvConverter.loadHrvRange(day, startTime, endTime);
            int hrvTimesCount = 0;
            int hrvValueTotal = 0;
            for (int k = 0; k < allHrvValues.size(); k++) {
                int hrvValue = allHrvValues.get(k).intValue();
                if (hrvValue > 0) {
                    hrvValueTotal += hrvValue;
                    hrvTimesCount++;
                }
            }
            if (hrvTimesCount != 0) {
                effectiveHrvDays30++;
                hrvTotal30 += hrvValueTotal / hrvTimesCount;
            }

            List<Float> allMinHeartRateValues = HeartRateConverter.loadHeartRateRange(day, startTime, endTime);
            // Days without a positive heart rate add 0 and are not counted, so 52, 58 and one
            // empty day average to 110/2 = 55.
            int minHeartValue = minPositiveValue(allMinHeartRateValues);

            if (minHeartValue != 0) {
                effectiveMinHrDays30++;
            }
            minHRTotal30 += minHeartValue;
        }

        if (effectiveMinHrDays30 > 0) {
            averageMinHeartRate = minHRTotal30 / effectiveMinHrDays30;
        }
        if (effectiveHrvDays30 > 0) {
            averageHrv = hrvTotal30 / effectiveHrvDays30;
        }
        Logger.log("get30DaySleepData:::averageHrv30 " + averageHrv + " averageMinHR30 " + averageMinHeartRate);
    }

    // Smallest value above zero, or 0 when there is none
    private static int minPositiveValue(List<Float> values) {
        int min = 0;
        int validCount = 0;

        for (int i = 0; i < values.size(); i++) {
            int current = values.get(i).intValue();
            if (current > 0) {
                // The first positive value seeds min so the starting 0 is never kept; {0, 61, 55,
                // 70} returns 55.
                if (validCount == 0) {
                    min = current;
                }
                min = Math.min(min, current);
                validCount++;
            }
        }
        return min;
    }
}
