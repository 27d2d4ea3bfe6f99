/*
 * Reads one day's sleep records from SleepRepository and exposes derived values as LiveData.
 * getSleepStatisticsData first sums nap times and then main-sleep stage totals, and each of these
 * steps recomputes the combined total from the two LiveData. It then builds the chart's segment
 * list from each main record's JSON detail, joined in order by gap entries. Callers that reach
 * setValue must be on the main thread.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.R;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;

import segment.SleepSegment;

import app.dao.SleepRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k3.NumberFormatter;

import app.result.SleepGroup;

import app.chart2.JsonUtils;

import logging.AppLog;

public class SleepDayViewModel extends AndroidViewModel {
    private final MutableLiveData<List<SleepGroup>> sleepRibbonListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SleepSegment>> sleepListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepTotalHour = new MutableLiveData<>();
    private final MutableLiveData<String> sleepTotalMinute = new MutableLiveData<>();
    /**
     * Filled only by showTotalSleepTime, and kept separate from totalSleepTime, which holds long
     * sleep plus naps.
     */
    private final MutableLiveData<Integer> sleepTotalTime = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalSleepTime = new MutableLiveData<>();
    private final MutableLiveData<Integer> longSleepTimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> napTimeLiveData = new MutableLiveData<>();


    public SleepDayViewModel(@NonNull Application application) {
        super(application);
    }


    public LiveData<List<SleepGroup>> getSleepRibbonList() {
        return sleepRibbonListLiveData;
    }

    public LiveData<List<SleepSegment>> getSleepSegmentList() {
        return sleepListLiveData;
    }

    public MutableLiveData<String> getSleepTotalHour() {
        return sleepTotalHour;
    }

    public MutableLiveData<String> getSleepTotalMinute() {
        return sleepTotalMinute;
    }

    public MutableLiveData<Integer> getSleepTotalTime() {
        return sleepTotalTime;
    }

    public MutableLiveData<Integer> getTotalSleepTime() {
        return totalSleepTime;
    }

    public MutableLiveData<Integer> getLongSleepTimeLiveData() {
        return longSleepTimeLiveData;
    }

    public MutableLiveData<Integer> getNapTime() {
        return napTimeLiveData;
    }

    private boolean isEmptySleep(SleepEntity sleepEntity) {
        return sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail());
    }

    private void showEmptySleep() {
        // Dashes replace the hour and minute text when the day has no main sleep.
        sleepTotalHour.setValue("--");
        sleepTotalMinute.setValue("--");
        String defaultValue = getApplication().getString(R.string.default_data);
        String totalSleep = getApplication().getString(R.string.sleep_total_time_format, defaultValue);
        String sleepTime = getApplication().getString(R.string.sleep_time_format, defaultValue);
    }

    private void showSleepDetail(List<SleepTimeDistributionModel.DetailBean> list) {
        List<SleepSegment> sleepSegmentList = SleepViewBinder.getSleepSegmentList(list);
        // A null result leaves the previous segment list in place.
        if (sleepSegmentList != null) {
            sleepListLiveData.setValue(sleepSegmentList);
        }
    }

    private void showTotalSleepTime(int total) {
        // Splits a total by 60, so 125 gives the hour "2" and the minute text from formatting 5
        // with the pattern "00".
        int hour = total / 60;
        int minute = total % 60;
        String minuteText = NumberFormatter.format(minute, "00");
        sleepTotalHour.setValue(String.valueOf(hour));
        sleepTotalMinute.setValue(minuteText);
        sleepTotalTime.setValue(total);
    }

    public void getSleepStatisticsData(Date date) {
        // Each summing step recomputes the total only when it has data, so with both present the
        // final total is computed after main sleep is summed.
        updateNapTime(date);
        updateLongSleepTime(date);
        updateSegmentView(date);
    }

    private void updateLongSleepTime(Date date) {
        List<SleepEntity> mainSleepList = SleepRepository.getInstance().getDayMainSleep(date);
        // With no main sleep records, the LiveData and the total keep their earlier values.
        if (mainSleepList == null || mainSleepList.isEmpty()) return;
        int longSleep = 0;
        for (SleepEntity sleep : mainSleepList) {
            // Adds the deep, light and REM fields of every main record, so records (100, 150, 50)
            // and (10, 20, 5) give 335.
            longSleep += (sleep.getDeep() + sleep.getLight() + sleep.getRem());
        }
        longSleepTimeLiveData.postValue(longSleep);
        // setValue makes getValue current at once, so updateTotalSleepTime reads the new sum. The
        // earlier postValue delivers the same value again on a later pass.
        longSleepTimeLiveData.setValue(longSleep);
        updateTotalSleepTime();
    }

    public void updateTotalSleepTime() {
        // A null value reads as 0, so a long sleep of 420 with no nap value yet gives a total of
        // 420.
        int longSleep = longSleepTimeLiveData.getValue() == null ? 0 : longSleepTimeLiveData.getValue();
        int napSleep = napTimeLiveData.getValue() == null ? 0 : napTimeLiveData.getValue();
        AppLog.log("RecoveryLog:::napSleep " + napSleep + " longSleep" + longSleep);
        // postValue delivers the sum on a later main-thread pass, not immediately.
        totalSleepTime.postValue(longSleep + napSleep);
    }

    private void updateNapTime(Date date) {
        List<SleepEntity> naps = SleepRepository.getInstance().getDayNaps(date);
        if (naps == null || naps.isEmpty()) return;
        int nap = 0;
        for (SleepEntity sleep : naps) {
            nap += (sleep.getNapTime());
        }
        napTimeLiveData.postValue(nap);
        napTimeLiveData.setValue(nap);
        updateTotalSleepTime();
    }

    private void updateSegmentView(Date date) {
        List<SleepEntity> mainSleepList = SleepRepository.getInstance().getDayMainSleep(date);
        // With no main sleep, the text falls back to dashes and an empty list goes through the
        // binder, so an earlier day's segments can be replaced.
        if (mainSleepList == null || mainSleepList.isEmpty()) {
            showEmptySleep();
            showSleepDetail(new ArrayList<>());
            return;
        }
        List<SleepTimeDistributionModel.DetailBean> totalDetailBeanList = new ArrayList<>();
        SleepTimeDistributionModel.DetailBean pendingGap = null;
        for (int i = 0; i < mainSleepList.size(); i++) {
            SleepEntity sleepEntity = mainSleepList.get(i);
            String detail = sleepEntity.getDetail();
            // A record with empty detail, unparsable JSON or no detail entries adds nothing and
            // does not close a pending gap.
            if (TextUtils.isEmpty(detail)) continue;
            SleepTimeDistributionModel sleepDistribution = JsonUtils.fromJson(detail, SleepTimeDistributionModel.class);
            if (sleepDistribution == null) continue;
            List<SleepTimeDistributionModel.DetailBean> detailList = sleepDistribution.getDetail();
            if (detailList == null || detailList.isEmpty()) continue;
            // Closes the gap left by the previous contributing record at this record's first
            // start, so a gap opened at 100 with a first start of 130 spans 100 to 130.
            if (pendingGap != null) {
                pendingGap.setEnd(detailList.get(0).getStart());
                pendingGap = null;
            }
            totalDetailBeanList.addAll(detailList);
            // Every record except the last gets a trailing gap, even when the later records
            // contribute nothing, and such a gap stays zero-length.
            if (i + 1 < mainSleepList.size()) {
                // Insert a gap entry between consecutive sleep records
                SleepTimeDistributionModel.DetailBean detailBean = new SleepTimeDistributionModel.DetailBean();
                // It starts at the end of this record's last detail and ends at the start of the
                // next record's first detail.
                detailBean.setStart(detailList.get(detailList.size() - 1).getEnd());
                // The end equals the start until the next contributing record sets it through
                // pendingGap.
                detailBean.setEnd(detailList.get(detailList.size() - 1).getEnd());
                pendingGap = detailBean;
                detailBean.setType(SleepState.GAP.getValue());
                detailBean.setTotal(0);
                totalDetailBeanList.add(detailBean);
            }
        }
        showSleepDetail(totalDetailBeanList);
    }
}
