/*
 * Keeps one timed blood oxygen row per date through BloodOxygenRepository and turns it into chart
 * points. save stamps the entity with the current ring's MAC address. It then chooses between
 * inserting it, replacing the stored row, keeping the stored row, or moving only the stored row's
 * address and update date over to the new ring. getTimingList parses the stored JSON array and
 * wraps each value in a line entry with a shared gradient.
 */
package app.temperature;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.BloodOxygenRepository;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Timed blood oxygen of a day: saving what the ring reports and building the day chart's points.
 */
public class TimingBloodOxygenRepository {

    public static void save(TimingBloodOxygenEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.info("saveTimingBloodOxygen TimingBloodOxygenEntity: " + entity);
        BloodOxygenRepository repository = new BloodOxygenRepository();
        TimingBloodOxygenEntity stored = repository.getByDate(entity.getDate());
        // Set after the lookup but before the comparison, so the stored address is compared with
        // the current ring.
        entity.setAddress(DeviceInfo.getMacAddress());
        if (stored == null) {
            repository.insert(entity);
            return;
        }
        if (entity.getAddress().equals(stored.getAddress())) {
            // The same ring replaces the row only while daysBetween of the new date and the stored
            // update date is under 1; otherwise the stored row stays as it is.
            if (DateUtils.daysBetween(entity.getDate(), stored.getUpdateDate()) < 1) {
                entity.setId(stored.getId());
                repository.update(entity);
            }
        } else {
            List<Integer> values = JsonUtils.fromJsonList(entity.getBloodOxygenStr(), Integer[].class);
            // For a past day whose new values pass isValid, the stored values are kept and only
            // the ring address and update date change. For today, or for invalid values, the new
            // entity replaces the row under the stored id.
            if (!DateUtils.isToday(entity.getDate()) && CollectionUtils.isValid(values)) {
                stored.setAddress(entity.getAddress());
                stored.setUpdateDate(entity.getUpdateDate());
                repository.update(stored);
            } else {
                entity.setId(stored.getId());
                repository.update(entity);
            }
        }
    }

    /**
     * One chart entry per stored slot of the day, in slot order. Returns null when the day has no
     * blood oxygen data.
     */
    public static List getTimingList(Date date, Context context) {
        TimingBloodOxygenEntity entity = new BloodOxygenRepository().getByDate(date);
        if (entity == null) {
            return null;
        }
        List<Float> values = JsonUtils.fromJsonList(entity.getBloodOxygenStr(), Float[].class);
        // An empty array is treated like a missing row.
        if (values.isEmpty()) {
            return null;
        }
        // Both gradient colors are resolved once and shared by every entry.
        int[] shaderColors = new int[]{
                ContextCompat.getColor(context, R.color.sleep_bo_chart_gradient_start),
                ContextCompat.getColor(context, R.color.sleep_bo_chart_gradient_end)};
        List entryList = new ArrayList();
        for (Float value : values) {
            entryList.add(new ColorsLineShaderEntry(R.color.blood_oxygen_main, value, shaderColors));
        }
        return entryList;
    }
}
