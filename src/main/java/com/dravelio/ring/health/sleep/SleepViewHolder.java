/*
 * Drives the sleep card: today's main sleep as an hour and minute total with a segmented stage
 * chart, today's naps in a nested list, and the recommended sleep hours. bindViewHolder pulls
 * today's data straight from SleepRepository, and the constructor's observers redraw the same
 * views whenever the shared event view model publishes new sleep data or a new recommendation.
 * renderSleepChart chooses between the no-data layout and showSleepDetail, which sums stage
 * minutes and builds chart segments. initNap always rereads naps from the repository rather than
 * using an event payload.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.TimeViewHolder;

import app.dao.SleepRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k3.NumberFormatter;

import app.prefs.HeartRateSettings;

import logging.Logger;

import app.chart2.JsonUtils;

public class SleepViewHolder extends TimeViewHolder{

    /**
     * Last summed main-sleep minutes, written by showSleepDetail each time data is rendered.
     */
    int totalSleepTime = 0;

    /**
     * The deep and light title and time views are reused as the hour and minute parts of the
     * total, starting as "no data" placeholders until a render fills them.
     */
    public SleepViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
        holder.setText(R.id.tv_type, R.string.sleep_title);
        holder.setImageResource(R.id.iv_state, R.drawable.icon_sleep);

        holder.setVisible(R.id.tv_deep_title, true);
        holder.setVisible(R.id.tv_light_title, true);
        holder.setVisible(R.id.tv_deep_time, true);
        holder.setVisible(R.id.tv_light_time, true);

        // The total sleep reads "7 h 30 min": hours and minutes, each with its unit.
        holder.setText(R.id.tv_deep_title, R.string.sleep_marker_hour_unit);
        holder.setText(R.id.tv_light_title, R.string.sleep_marker_minute_unit);
        holder.setText(R.id.tv_deep_time, context.getString(R.string.data_none));
        holder.setText(R.id.tv_light_time, context.getString(R.string.data_none));
        int deep_time_color = ContextCompat.getColor(context, R.color.sleep_deep_time_color);
        holder.setTextColor(R.id.tv_deep_time, deep_time_color);
        holder.setTextColor(R.id.tv_light_time, deep_time_color);

        // Both observers are tied to the hosting activity's lifecycle, so the context passed in
        // must be an AppCompatActivity or this cast throws.
        RingApplication.eventViewModel.todaySleepEvent.observe((AppCompatActivity) context, sleeps -> {
            renderSleepChart(sleeps);
            initNap();
        });
        RingApplication.eventViewModel.recommendSleepTimeChange.observe((AppCompatActivity) context, integer -> {
            setRecommendSleepTime();
        });
    }

    /**
     * Resolves colours through the application context rather than the holder's context.
     */
    private int getColor(int colorID){
        return ContextCompat.getColor(RingApplication.getAppContext(),colorID);
    }

    /**
     * Only the first entity's detail is checked here; a null list, an empty list, a null first
     * entity or a null first detail all fall back to the no-data layout with "no data" totals.
     */
    private void renderSleepChart(List<SleepEntity> entities) {
        Logger.logTagged("TopSea:::","renderSleepChart: entities "+entities);
        if (entities == null || entities.isEmpty() || entities.get(0) == null || entities.get(0).getDetail() == null) {
            Log.d("TopSea:::","renderSleepChart: entities1 ");
            holder.getView(R.id.layout_no_data).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.btn_start_health)).setText(R.string.sleep_no_data);
            holder.getView(R.id.segmentedView).setVisibility(View.GONE);
            updateTime(null);
            holder.setText(R.id.tv_deep_time,R.string.data_none);
            holder.setText(R.id.tv_light_time,R.string.data_none);
            return;
        }

        Logger.logTagged("TopSea:::","renderSleepChart entities.size: "+entities.size());
        holder.getView(R.id.layout_no_data).setVisibility(View.GONE);
        holder.getView(R.id.segmentedView).setVisibility(View.VISIBLE);
        showSleepDetail(entities);
        updateTime(new Date());
    }

    private void setRecommendSleepTime() {
        int sleepHours = HeartRateSettings.getRecommendedSleepHours();
        String string = context.getString(R.string.recommend_sleep_format, String.valueOf(sleepHours));
        holder.setText(R.id.tv_deep_recommend_time, string);
    }

    /**
     * Merges the stage details of every entity into one ordered list for the chart, inserting GAP
     * beans between consecutive sleeps, and totals deep, light and REM minutes.
     */
    private void showSleepDetail(List<SleepEntity> entities) {
        List<SleepTimeDistributionModel.DetailBean> sleepList = new ArrayList<>();
        int totalTime = 0;
        for (int i = 0; i < entities.size(); i++) {
            SleepEntity entity = entities.get(i);

            // Summed before the detail checks, so entities with empty or unparsable detail still
            // count toward the total; for example deep 90, light 200 and REM 60 add 350.
            totalTime+=entity.getDeep()+entity.getLight()+entity.getRem();

            String detail = entity.getDetail();
            if (TextUtils.isEmpty(detail)) continue;

            Logger.log("showSleepDetail SleepEntity: " + JsonUtils.toJson(entity));
            SleepTimeDistributionModel model = JsonUtils.fromJson(detail, SleepTimeDistributionModel.class);
            if (model == null) continue;

            List<SleepTimeDistributionModel.DetailBean> detailBeans = model.getDetail();
            if (detailBeans == null || detailBeans.isEmpty()) continue;

            Logger.log("showSleepDetail SleepTimeDistributionModel.DetailBean: " + JsonUtils.toJson(detailBeans));
            sleepList.addAll(detailBeans);

            //gap
            int j = i + 1;
            if (j < entities.size()) {
                List<SleepTimeDistributionModel.DetailBean> preDetail = model.getDetail();
                SleepTimeDistributionModel sleepTimeDistribution = JsonUtils.fromJson(entities.get(j).getDetail(), SleepTimeDistributionModel.class);
                if (sleepTimeDistribution != null && !preDetail.isEmpty() && sleepTimeDistribution.getDetail() != null && !sleepTimeDistribution.getDetail().isEmpty()) {
                    SleepTimeDistributionModel.DetailBean bean = new SleepTimeDistributionModel.DetailBean();
                    bean.setStart(preDetail.get(preDetail.size() - 1).getEnd());
                    bean.setEnd(sleepTimeDistribution.getDetail().get(0).getStart());
                    bean.setType(SleepState.GAP.getValue());
                    bean.setTotal(0);
                    sleepList.add(bean);
                }
            }
        }
        totalSleepTime =totalTime;
        showTotalSleepTime(totalTime);
        // With no stage beans the total is still shown, but the segmented view keeps whatever
        // segments it had before.
        if (sleepList.isEmpty()) return;

        List sleepSegmentList = SleepViewBinder.getSleepSegmentList(sleepList);
        if (sleepSegmentList == null) return;

        Logger.log("getSleepSegmentList SleepSegment: " + JsonUtils.toJson(sleepSegmentList));
        SegmentedView segmentView = (SegmentedView) holder.getView(R.id.segmentedView);
        // Three gap colours pair with the three positions set below, at 1%, 50% and 99% of the
        // gap.
        int[] gapColors = new int[]{
                getColor(R.color.paint_color_3),
                getColor(R.color.paint_color_4),
                getColor(R.color.paint_color_5)
        };
        segmentView.setDashedLineGap(16);
        segmentView.setGapColors(gapColors);
        segmentView.setGapPositions(new float[]{0.01f, 0.5f, 0.99f});
        segmentView.setSegmentList(sleepSegmentList);
        segmentView.setNeedSlideTouchEvent(false);
    }

    /**
     * Splits minutes into hours and remainder, e.g. 350 gives "5" and "50"; minutes use
     * NumberFormatter's "00" pattern, while hours are printed plainly.
     */
    private void showTotalSleepTime(int minutes) {
        int hour = minutes / 60;
        int minute = minutes % 60;
        String minuteString = NumberFormatter.format(minute, "00");
        holder.setText(R.id.tv_deep_time, String.valueOf(hour));
        holder.setText(R.id.tv_light_time, minuteString);
    }

    @Override
    public void bindViewHolder() {
        // Order mirrors the observers: recommendation first, then today's main sleep, then today's
        // naps, each read fresh for the current date.
        setRecommendSleepTime();
        List<SleepEntity> sleepEntities = SleepRepository.getInstance().getDayMainSleep(new Date());
        renderSleepChart(sleepEntities);
        initNap();
    }

    /**
     * Rereads today's naps and hides both the nap header and the list when there are none.
     */
    protected void initNap() {
        List<SleepEntity> napList = SleepRepository.getInstance().getDayNaps(new Date());
        Logger.logTagged("TopSea:::","renderSleepChart: napList "+JsonUtils.toJson(napList));
        if (napList == null || napList.isEmpty()) {
            Logger.logTagged("TopSea:::","renderSleepChart: napList2 ");
            holder.setGone(R.id.lay_nap, true);
            holder.setGone(R.id.rv_today_nap, true);
        } else {
            Logger.logTagged("TopSea:::","renderSleepChart: napList1 ");
            // Updates the shown time whenever naps exist, even if the main-sleep render just
            // cleared it with null.
            updateTime(new Date());
            int totalMinutes = 0;
            // Nap minutes are summed across all naps, e.g. 40 and 25 give 65, shown as "1" and "5"
            // without padding.
            for (SleepEntity sleep : napList) {
                totalMinutes += sleep.getNapTime();
            }
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            holder.setVisible(R.id.lay_nap, true);
            holder.setVisible(R.id.rv_today_nap, true);
            holder.setText(R.id.sleep_nap_time_hour, "" + hours);
            holder.setText(R.id.sleep_nap_time_minute, "" + minutes);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            RecyclerView rvTodayNap = holder.getView(R.id.rv_today_nap);
            // A new adapter and layout manager are attached on every call, replacing the previous
            // list contents.
            BaseQuickAdapter adapter = new SleepTodayNapAdapter();
            rvTodayNap.setLayoutManager(layoutManager);
            rvTodayNap.setAdapter(adapter);
            adapter.setList(napList);
        }
    }

    @Override
    public void destroy() {

    }
}
