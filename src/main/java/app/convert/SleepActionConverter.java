/*
 * Converts a band's sleep-movement detail list into a stored entity. Values are remapped in place,
 * the list is saved as JSON, and the record date can be moved to the next day for evening readings
 * when GoMore is not supported.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPActionDetailsInfo;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.prefs.GoMoreSettings;
import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.util.DateUtils;
import logging.Logger;

public abstract class SleepActionConverter {

    public static SleepActionEntity createSleepAction(CRPActionDetailsInfo actionDetailsInfo) {
        if (actionDetailsInfo == null) {
            return null;
        }

        List<Integer> actionList = actionDetailsInfo.getActionList();
        if (actionList == null || actionList.isEmpty()) {
            return null;
        }
        // The record date is taken from the band's history day before any adjustment.
        Date updateDate = CollectionUtils.toDate(actionDetailsInfo.getHistoryDay());

        // Values above 128 are shifted down by 128, all others become 0
        for (int i = 0; i < actionList.size(); i++) {
            int action = actionList.get(i);
            if (action > 128) {
                action = action - 128;
            } else {
                action = 0;
            }
            actionList.set(i, action);
        }

        SleepActionEntity sleepActionEntity = new SleepActionEntity();
        String sleepActionJson = JsonUtils.toJson(actionList);
        Logger.log("BandSleepActionConverter sleepActionJson:" + sleepActionJson);
        sleepActionEntity.setActionStr(sleepActionJson);
        // With GoMore supported, the history date is kept as is; otherwise adjustActionDate may
        // move it forward.
        sleepActionEntity.setDate(GoMoreSettings.isGoMoreSupported() ? updateDate : adjustActionDate(updateDate));
        sleepActionEntity.setUpdateDate(new Date());
        return sleepActionEntity;
    }

    private static Date adjustActionDate(Date bandActionDate) {
        // A date at 21:30 becomes midnight at the start of the next day, while 19:59 is kept
        // unchanged.
        return isEveningHour(bandActionDate) ? DateUtils.getStartOfDay(DateUtils.addDays(bandActionDate, 1)) : bandActionDate;
    }

    private static boolean isEveningHour(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The hour is read in the device's default calendar and time zone, so 20:00 and later
        // count as evening.
        return c.get(Calendar.HOUR_OF_DAY) >= 20;
    }


}
