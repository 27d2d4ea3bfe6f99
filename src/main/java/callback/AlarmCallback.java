/*
 * Replaces the locally saved alarms with the list the ring reports and publishes what the database
 * then holds. Alarm support is flagged enabled on every call. A null or empty list leaves the
 * database untouched and republishes the existing alarms. Otherwise all rows are deleted, and each
 * converted entry is saved.
 */
package callback;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.callback.CRPAlarmCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.AlarmEntity;

import app.convert.AlarmConverter;
import app.dao.AlarmDao;
import app.chart2.JsonUtils;
import app.prefs.AlarmSettings;
import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmCallback implements CRPAlarmCallback {
    @Override
    public void onAlarmList(List alarmInfoList) {
        Logger.info("onAlarmList");
        // Set even for an empty report, so receiving any list marks alarms as enabled.
        AlarmSettings.setAlarmEnabled(true);
        AlarmDao alarmDaoProxy = new AlarmDao();
        if (alarmInfoList == null || alarmInfoList.isEmpty()) {
            RingApplication.eventViewModel.alarmList.postValue( alarmDaoProxy.findAll());
            return;
        }
        Logger.info("onAlarmList: "+ JsonUtils.toJson(alarmInfoList));
        List<AlarmEntity> alarmEntityList = new ArrayList<>();
        // Deleting only after the empty check means an empty report never wipes saved alarms.
        alarmDaoProxy.deleteAll();

        for (Iterator iterator = alarmInfoList.iterator();iterator.hasNext();){
            CRPAlarmInfo alarmInfo = (CRPAlarmInfo) iterator.next();
            Logger.info("onAlarmList CRPAlarmInfo: "+ JsonUtils.toJson(alarmInfo));
            AlarmEntity alarmEntity = AlarmConverter.toAlarmEntity(alarmInfo);
            // Reports that the converter turns into null are dropped rather than saved.
            if (alarmEntity != null){
                alarmEntityList.add(alarmEntity);
                Logger.info("onAlarmList AlarmEntity: "+ JsonUtils.toJson(alarmEntity));
                alarmDaoProxy.saveOrUpdate(alarmEntity);
            }
        }


        Logger.info("onAlarmList alarmDaoProxy: "+ JsonUtils.toJson(alarmDaoProxy.findAll()));

        // Publishes a fresh read from the database rather than the entities built in the loop.
        RingApplication.eventViewModel.alarmList.postValue(alarmDaoProxy.findAll());
    }
}
