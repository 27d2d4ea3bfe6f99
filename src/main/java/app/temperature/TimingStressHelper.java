/*
 * Reads a date's stored stress record, a JSON list of half-hour values, into a 48-slot array and
 * single-coloured chart entries, and saves incoming records, keeping one per date. All methods are
 * static, and each call opens its own TimingStressDao.
 */
package app.temperature;

import com.dravelio.ring.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.TimingStressDao;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class TimingStressHelper {


    /**
     * Returns null for no record or an empty list. A shorter list leaves later slots at 0, and the
     * list must hold at most 48 values.
     */
    public static float[] getStressArray(Date date) {
        float[] data = new float[48];
        TimingStressDao dao = new TimingStressDao();
        TimingStressEntity timingStressEntity = dao.findByDay(date);
        if (timingStressEntity == null) {
            return null;
        }
        List<Float> value = JsonUtils.fromJsonList(timingStressEntity.getStressStr(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            data[i] = value.get(i);
        }
        return data;
    }


    /**
     * Creates 48 entries in the stress line and gradient colours, with gradients resolved through
     * the context and no sleep recolouring; null when getStressArray finds nothing.
     */
    public static List getColorsLineEntryList(Date date, Context context) {
        float[] array = getStressArray(date);
        if (array == null) {
            return null;
        }

        int desColor = R.color.day_stress_line;
        int startGradientColor = R.color.day_stress_gradient_start;
        int endGradientColor = R.color.day_stress_gradient_end;
        List colorsLineShaderEntryList = new ArrayList();
        for (float i : array) {
            ColorsLineShaderEntry entry = new ColorsLineShaderEntry(desColor, i, new int[]{ContextCompat.getColor(context, startGradientColor), ContextCompat.getColor(context, endGradientColor)});
            colorsLineShaderEntryList.add(entry);
        }
        Logger.debug("TimingStressSaveHelper getColorsLineEntryList: " + JsonUtils.toJson(colorsLineShaderEntryList));
        return colorsLineShaderEntryList;
    }

    /**
     * Stamps the entity with the current device address before comparing, and inserts it when the
     * date has no stored record.
     */
    public static void saveStress(TimingStressEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.info("save24HourStress " +"TimingStressEntity: "+ entity.toString());
        TimingStressDao dao = new TimingStressDao();
        TimingStressEntity timingStressEntity = dao.findByDay(entity.getDate());
        entity.setAddress(DeviceInfo.getMacAddress());
        if (timingStressEntity == null) {
            Logger.info("save24HourStress " +"插入压力数据 " + entity.toString());
            dao.save(entity);
        } else {
            // With the same address, the stored record is overwritten through its id only when
            // DateUtils.daysBetween of the entity date and stored update date is below 1;
            // otherwise nothing is written.
            if (entity.getAddress().equals(timingStressEntity.getAddress())) {
                int daysBetween = DateUtils.daysBetween(entity.getDate(),timingStressEntity.getUpdateDate() );
                if (daysBetween < 1) {
                    entity.setId(timingStressEntity.getId());
                    Logger.info("save24HourStress " +"压力数据更新 " + entity.toString());
                    dao.update(entity);
                }
            } else {
                //更换绑定的手表
                List<Integer> stressList = JsonUtils.fromJsonList(entity.getStressStr(), Integer[].class);
                // After a device change, a past date with a valid list only moves the stored
                // record to the new address and update date and keeps its values. Today's data, or
                // a list CollectionUtils.isValid rejects, overwrites it.
                if(!DateUtils.isToday(entity.getDate())&&CollectionUtils.isValid(stressList)){
                    //如果不是今天的数据不更新，并且压力数据有效
                    timingStressEntity.setAddress(entity.getAddress());
                    timingStressEntity.setUpdateDate(entity.getUpdateDate());
                    Logger.info("save24HourStress " +"压力数据更新 " + timingStressEntity.toString());
                    dao.update(timingStressEntity);
                }else{
                    entity.setId(timingStressEntity.getId());
                    Logger.info("save24HourStress " +"压力数据更新 " + entity.toString());
                    dao.update(entity);
                }
            }
        }
    }

}
