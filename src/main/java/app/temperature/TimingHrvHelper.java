/*
 * Reads a date's stored HRV record, a JSON list of half-hour values, into a 48-slot array and
 * single-coloured chart entries, and saves incoming records, keeping one per date. Reading and
 * charting are static, but saving is an instance method, so it needs a TimingHrvHelper object.
 */
package app.temperature;

import com.dravelio.ring.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.TimingHrvDao;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimingHrvHelper {


    /**
     * Returns null for no record or an empty list. A shorter list leaves later slots at 0, and the
     * list must hold at most 48 values, since each is copied by index.
     */
    public static float[] getHrvArray(Date date) {
        float[] data = new float[48];
        TimingHrvDao dao = new TimingHrvDao();
        TimingHrvEntity timingHrvEntity = dao.findByDay(date);
        if (timingHrvEntity == null) {
            return null;
        }
        List<Float> value = JsonUtils.fromJsonList(timingHrvEntity.getHrvStr(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            data[i] = value.get(i);
        }
        return data;
    }


    /**
     * Makes 48 entries in the HRV line and gradient colours, with no colour type and no sleep
     * recolouring; null when getHrvArray finds nothing.
     */
    public static List getColorsLineEntryList(Date date, Context context) {
        float[] array = getHrvArray(date);
        if (array == null) {
            return null;
        }

        int desColor = R.color.day_hrv_line;
        int startGradientColor = R.color.day_hrv_gradient_start;
        int endGradientColor = R.color.day_hrv_gradient_end;
        List colorsLineShaderEntryList = new ArrayList();
        for (float i : array) {
            ColorsLineShaderEntry entry = new ColorsLineShaderEntry(desColor, i, new int[]{ContextCompat.getColor(context, startGradientColor), ContextCompat.getColor(context, endGradientColor)});
            colorsLineShaderEntryList.add(entry);
        }
        Logger.debug("TimingHrvSaveHelper getColorsLineEntryList: " + JsonUtils.toJson(colorsLineShaderEntryList));
        return colorsLineShaderEntryList;
    }

    /**
     * Stamps the entity with the current device address, then inserts it when the date has no
     * record. With the same address, it overwrites through the stored id only when
     * DateUtils.daysBetween of the entity date and stored update date is below 1. After a device
     * change, a past date with a valid list only re-stamps the stored record's address and update
     * date. Otherwise the entity overwrites the stored record.
     */
    public void saveHrv(TimingHrvEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.info("saveHistoryHrv " + "TimingHrvEntity: " + entity.toString());
        TimingHrvDao dao = new TimingHrvDao();
        TimingHrvEntity timingHrvEntity = dao.findByDay(entity.getDate());
        entity.setAddress(DeviceInfo.getMacAddress());
        if (timingHrvEntity == null) {
            Logger.info("saveHistoryHrv " + "插入hrv数据 " + entity.toString());
            dao.save(entity);
        } else {
            if (entity.getAddress().equals(timingHrvEntity.getAddress())) {
                int daysBetween = DateUtils.daysBetween(entity.getDate(), timingHrvEntity.getUpdateDate());
                if (daysBetween < 1) {
                    entity.setId(timingHrvEntity.getId());
                    Logger.info("saveHistoryHrv " + "hrv数据更新 " + entity.toString());
                    dao.update(entity);
                }
            } else {
                //更换绑定的手表
                List<Integer> hrvList = JsonUtils.fromJsonList(entity.getHrvStr(), Integer[].class);
                if(!DateUtils.isToday(entity.getDate())&&CollectionUtils.isValid(hrvList)){
                    //如果不是今天的数据不更新，并且hrv数据有效
                    timingHrvEntity.setAddress(entity.getAddress());
                    timingHrvEntity.setUpdateDate(entity.getUpdateDate());
                    Logger.info("save24HourHrv " +"hrv数据更新 " + timingHrvEntity.toString());
                    dao.update(timingHrvEntity);
                }else{
                    entity.setId(timingHrvEntity.getId());
                    Logger.info("saveHistoryHrv " +"hrv数据更新 " + entity.toString());
                    dao.update(entity);
                }
            }
        }

    }

}
