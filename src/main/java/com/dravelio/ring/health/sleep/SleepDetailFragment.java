/*
 * Shows one day's sleep details: a segmented timeline of sleep stages with a draggable handle, the
 * total sleep time, the stage ratio, the quality score and analysis, and the naps. initViewModel
 * creates two view models, initBinding configures the views, and loadData registers LiveData
 * observers that render each section and then requests the day's data. Dragging either the handle
 * or the timeline moves the handle, highlights the segment under its centre and shows that
 * segment's time range and duration. When a drag ends, a three-second timer restores the date, the
 * cached total sleep time and the parked handle. The day comes from the "extra_date" argument and
 * defaults to the current time.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepDetailBinding;

import app.prefs.GoMoreSettings;

import segment.SleepSegment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import mainthread.MainThreadScheduler;

import logging.Logger;

public class SleepDetailFragment extends BaseDbFragment<FragmentSleepDetailBinding> {
    /**
     * Seconds to wait after a drag ends before the total sleep view is restored.
     */
    private static final int DELAY_DISPLAY_TIME = 3;//s
    /**
     * Set by showScrollHighlight to the index of the last non-gap segment shown; -1 means none has
     * been selected yet.
     */
    private int lastSelectedSegmentId = -1;
    /**
     * Cached from the total-sleep LiveData so that redisplayTotalSleep can restore it after a drag
     * without requesting the data again.
     */
    private int totalSleepTime;//总睡眠时长
    /**
     * Pending restore timer; replaced each time a drag completes, and disposed when a drag starts
     * and in onDestroyView.
     */
    private Disposable displaySubscribe;
    SleepStaticsViewModel sleepStaticsViewModel = null;
    private SleepDayViewModel sleepDayViewModel;
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat = new SleepQualitySegmentBarFormat();
    SleepNapAdapter napAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Both view models are created directly with the application context, so they live only as
        // fields of this fragment instance.
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void initBinding() {
        sleepQualitySegmentBarFormat.createBarView(requireContext(), binding.sleepQualityView.sleepQualitySegmented);
        // The day's date is shown before any data arrives; getDate falls back to now when no date
        // argument was set.
        setStatisticsDate(getDate());
        initHandleView();
        initTipsBtnListener();
        initSleepNap();
        initSegmentedView();
    }

    private void initSleepNap() {
        // The GoMore flag toggles both the sleep-time row and the GoMore block inside the quality
        // card together.
        if (GoMoreSettings.isGoMoreSupported()) {
            binding.sleepDaySleeptime.setVisibility(View.VISIBLE);
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.VISIBLE);
        } else {
            binding.sleepDaySleeptime.setVisibility(View.GONE);
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.sleepNap.rcvNap.setLayoutManager(layoutManager);
        napAdapter = new SleepNapAdapter();
        binding.sleepNap.rcvNap.setAdapter(napAdapter);
    }

    private void initSegmentedView() {
        int[] gapColors = new int[]{getResources().getColor(R.color.colorSleepGap1),
                getResources().getColor(R.color.colorSleepGap2), getResources().getColor(R.color.colorSleepGap3)};
        binding.sleepSegmentedView.setDashedLineGap(4 * 4);
        binding.sleepSegmentedView.setGapColors(gapColors);
        // One stop for each of the three gap colours above, at the start, middle and end of the
        // gap.
        binding.sleepSegmentedView.setGapPositions(new float[]{0.01f, 0.5f, 0.99f});
        binding.sleepSegmentedView.setNeedSlideTouchEvent(true);
        binding.sleepSegmentedView.setOnHandleDrawChangeListener(new SegmentedView.DrawChangeListener() {
            // Same start and complete handling as the handle's own listener, so dragging either
            // view pauses or schedules the same restore.
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }

            @Override
            public void onDragChange(int startX) {
                Logger.debug("onDragChange center: " + startX);
                int width = binding.sleepHandleView.getWidth();
                int halfWidth = width / 2;
                int leftX = startX - halfWidth;
                int rightX = startX + halfWidth;
                updateHandleViewPosition(leftX, rightX);
                showScrollHighlight(leftX, rightX);
            }
        });
    }

    private void initSleepTime() {
        binding.tvSleepTimeHour.setText(null);
        binding.tvSleepTimeMinute.setText(null);
    }

    private void initHandleView() {
        binding.sleepHandleView.setHandleLine(R.drawable.shape_vertical_line);
        binding.sleepHandleView.setHandleView(R.drawable.picture_home_handle);
        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            // Starting a drag cancels any pending restore so the highlighted segment is not
            // overwritten mid-drag.
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }

            @Override
            public void onDragChange(int leftX, int rightX) {
                updateHandleViewPosition(leftX, rightX);
                showScrollHighlight(leftX, rightX);
            }
        });
    }

    private void initSleepRatio() {
        // The reference ranges are fixed text, not computed from the data.
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_quality_ref_percent, "20%-60%"));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_quality_ref_percent, "<55%"));
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_quality_ref_percent, "10%-30%"));

        // The chart is cleared and restyled on every loadData; an empty no-data text keeps the
        // chart blank until the ratio arrives.
        binding.sleepRatio.pcSleepRatio.clear();
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60f);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.color_0A0F19));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    private void updateHandleViewPosition(int leftX, int rightX) {
        binding.sleepHandleView.setHandlePosition(leftX, rightX);
    }

    private void statisticsDataCenter() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llStatisticsData.getLayoutParams();
        // Swaps horizontal-only centring for centring on both axes within the parent
        // RelativeLayout.
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    private void initTipsBtnListener() {
        binding.sleepQualityView.viewTips.setOnClickListener(l -> SleepQualityTipsDialog.show(requireActivity()));
        binding.sleepNap.viewTips.setOnClickListener(l -> SleepNapTipsDialog.show(requireActivity()));
    }

    /**
     * Uses the midpoint of the span to find the segment; for example, 180 and 220 give 200.
     */
    private void showScrollHighlight(int leftX, int rightX) {
        int centerX = (leftX + rightX) / 2;
        int segmentId = binding.sleepSegmentedView.findSegmentIndex(centerX);
        Logger.debug("segment id: " + segmentId);
        SleepSegment sleepSegment = binding.sleepSegmentedView.getSegment(segmentId);
        Logger.debug("segment sleepSegment: " + sleepSegment);
        binding.sleepSegmentedView.highlightSegment(segmentId);
        // With no segment or a gap under the handle, it shows zero duration and the day's date
        // instead of a time range.
        if (sleepSegment == null || sleepSegment.getState() == SleepState.GAP) {
            setSleepTime(0);
            setStatisticsDate(getDate());
        } else {
            updateSleepDate(sleepSegment);
            setSleepTime(sleepSegment.getDuration());
            lastSelectedSegmentId = segmentId;
        }
    }

    private void cancelRedisplayTotalSleep() {
        // Null until the first drag has completed.
        if (displaySubscribe == null) {
            return;
        }
        displaySubscribe.dispose();
    }

    private void redisplayTotalSleep() {
        // Fires once after the delay and delivers on the main thread, because the callback updates
        // views.
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(aLong -> {
                    setStatisticsDate(getDate());
                    setSleepTime(totalSleepTime);
                    // Parks the handle with its left edge at -20 dp and its right edge at 0,
                    // before the view's start.
                    binding.sleepHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20f), 0);
                    binding.sleepSegmentedView.clearHighlight();
                });
    }

    @Override
    protected void loadData() {
        initSleepRatio();
        binding.setSleepDayViewModel(sleepDayViewModel);
        // Only starts the load; the results reach the views through the observers registered
        // below.
        sleepDayViewModel.getSleepStatisticsData(getDate());
        // Stores the total as well as showing it, because redisplayTotalSleep restores
        // totalSleepTime after a drag.
        sleepDayViewModel.getTotalSleepTime().observe(this, aInteger -> {
            totalSleepTime = aInteger;
            setSleepTime(aInteger);
        });
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), aInteger -> SleepViewBinder.bindTotalSleepTimeView(aInteger, binding.napHour, binding.napMinute));
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), aInteger -> SleepViewBinder.bindTotalSleepTimeView(aInteger, binding.sleepHour, binding.sleepMinute));

        // Any app-wide event reloads the statistics for the same date; the event payload is
        // ignored.
        RingApplication.eventViewModel.liveData.observe(getViewLifecycleOwner(), objects -> {
            sleepStaticsViewModel.getSleepStatisticsData(getDate());
        });
        binding.setSleepViewModel(sleepStaticsViewModel);
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), sleepTimes -> renderSleepRatio(sleepTimes));
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), sleepQuality -> setSleepQuality(sleepQuality));
        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), sleepAnalysisBean -> renderSleepAnalysis(sleepAnalysisBean));
        sleepStaticsViewModel.getNapSleepLiveData().observe(getViewLifecycleOwner(), sleepEntities -> renderSleepNap(sleepEntities));
        // The request is made after all observers are registered, so none of the results are
        // missed.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    private void renderSleepNap(List<SleepEntity> sleepEntities) {
        // A null or empty list returns early, leaving the nap section as it was; this method never
        // hides it.
        if (sleepEntities == null || sleepEntities.isEmpty()) {
            return;
        }
        binding.sleepNap.rlNap.setVisibility(View.VISIBLE);
        Logger.debug("renderSleepNap: " + sleepEntities);
        napAdapter.setList(sleepEntities);
    }

    private void renderSleepAnalysis(SleepAnalysisBean sleepAnalysisBean) {
        // Each field is reset to the placeholder first, so a value that fails its check below
        // still shows the placeholder.
        binding.sleepQualityView.tvEfficiencyValue.setText(R.string.default_data);
        binding.sleepQualityView.tvLatencyValue.setText(R.string.default_data);
        binding.sleepQualityView.tvTimingValue.setText(R.string.default_data);
        SleepViewBinder.bindTotalSleepTimeView(sleepAnalysisBean.getTotalSleepTime(),
                binding.sleepQualityView.tvBedTimeHour, binding.sleepQualityView.tvBedTimeMin);
        if (sleepAnalysisBean.getEfficiencyValue() > 0) {
            binding.sleepQualityView.tvEfficiencyValue.setText(String.valueOf(sleepAnalysisBean.getEfficiencyValue()));
        }
        if (sleepAnalysisBean.getFallAsleepTime() > 0) {
            binding.sleepQualityView.tvLatencyValue.setText(String.valueOf(sleepAnalysisBean.getFallAsleepTime()));
        }
        if (sleepAnalysisBean.getSleepMidTime() >= 0) {
            // The mid time is in minutes. For example, 90 gives 1.5 h (good), 200 gives 3.33 h
            // (slightly off), 1400 gives 23.33 h (slightly off) and 300 gives 5 h (irregular).
            // Exactly 3.0 counts as good, while exactly 23.0 counts as irregular.
            float midHour = sleepAnalysisBean.getSleepMidTime() / 60f;
            int res;
            if (midHour > 23 && midHour < 24 || (midHour > 3 && midHour < 4)) {
                res = R.string.sleep_timing_slightly_off;
            } else if (midHour >= 0 && midHour <= 3) {
                res = R.string.sleep_timing_good;
            } else {
                res = R.string.sleep_timing_irregular;
            }

            binding.sleepQualityView.tvTimingValue.setText(res);
        }
    }

    private void renderSleepRatio(int[] sleepTimes) {
        Logger.debug("renderSleepRatio sleepTimes " + Arrays.toString(sleepTimes));
        // Fewer than three stage values means no ratio, so all three rows show zero time and zero
        // percent.
        if (sleepTimes.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                    binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                    binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                    binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, 0, 0);
            return;
        }
        int deep = sleepTimes[0];
        int light = sleepTimes[1];
        int rem = sleepTimes[2];
        // The sum is a float, so integer division never truncates here. If all three values are 0,
        // 0/0f is NaN and casts to 0, so deep gets 0 and, since rem is 0, light gets 100.
        float sum = deep + light + rem;

        // Percentages are truncated, and REM takes 100 minus the others so the three add up to
        // 100; for example, deep 90, light 200, rem 110 (sum 400) give 22, 50 and 28.
        int deepRage = (int) ((deep * 100f) / sum);

        int lightRage;
        if (rem == 0) {
            //rem为0时,light占比取剩余部分
            lightRage = 100 - deepRage;
        } else {
            // For example, deep 100, light 200, rem 0 give deep 33 and light 67 through the branch
            // above, rather than 66 here, which would leave 1 for REM.
            lightRage = (int) ((light * 100f) / sum);
        }

        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, deep, deepRage);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, sleepTimes[1], lightRage);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, sleepTimes[2], 100 - deepRage - lightRage);
    }

    protected Date getDate() {
        // The argument is read on every call, and without it each call builds a new current Date.
        if (getArguments() == null) {
            return new Date();
        }
        Date date1 = (Date) getArguments().getSerializable("extra_date");
        return date1 == null ? new Date() : date1;
    }

    private void setDateText(String dateText) {
        binding.tvDate.setText(dateText);
    }

    private void setStatisticsDate(Date date) {
        // The date is formatted with a pattern taken from a string resource, so the format follows
        // the locale.
        setDateText(DateUtils.formatDate(date, getString(R.string.my_device_date_mmm_d_mm_dd_yyyy)));
    }

    private void updateSleepDate(SleepSegment segment) {
        // Joins the segment's start and end with a hyphen, as they come from SleepSegment's
        // getters.
        setDateText(segment.getStartTime() + "-" + segment.getEndTime());
    }

    private void setSleepQuality(int sleepQuality) {
        String sleepQualityText = getString(R.string.default_data);
        // A non-positive score is turned into -1, which shows the placeholder text and clears the
        // bar with a null value.
        if (sleepQuality > 0) {
            sleepQualityText = String.valueOf(sleepQuality);
        } else {
            sleepQuality = -1;
        }
        binding.sleepQualityView.tvSleepQuality.setText(sleepQualityText);
        if (sleepQuality == -1) {
            binding.sleepQualityView.sleepQualitySegmented.setValue(null);
        } else {
            binding.sleepQualityView.sleepQualitySegmented.setValue((float) sleepQuality);
        }
    }

    private void setSleepTime(int sleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.tvSleepTimeHour, binding.tvSleepTimeMinute);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is disposed before binding is set to null, because its callback dereferences
        // binding.
        cancelRedisplayTotalSleep();
        binding = null;
    }

    /**
     * Replaces the fragment's arguments with a new Bundle that holds only the date under the key
     * getDate reads.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }
}
