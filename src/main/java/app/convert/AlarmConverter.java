/*
 * Copies alarm fields one-to-one between the band's alarm bean and the stored alarm entity, in
 * both directions, without changing any value.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.dravelio.ring.common.db.entity.AlarmEntity;

import logging.Logger;

public abstract class AlarmConverter {

    /**
     * Expects a non-null entity; the reverse method below is the only one that guards against
     * null.
     */
    public static CRPAlarmInfo toCrpAlarmInfo(AlarmEntity alarmEntity) {
        CRPAlarmInfo crpAlarmInfo = new CRPAlarmInfo();
        crpAlarmInfo.setId(alarmEntity.getAlarm_id());
        crpAlarmInfo.setHour(alarmEntity.getHour());
        crpAlarmInfo.setMinute(alarmEntity.getMinute());
        crpAlarmInfo.setRepeatMode(alarmEntity.getRepeat());
        crpAlarmInfo.setEnable(alarmEntity.getSwitchOn());

        return crpAlarmInfo;
    }

    public static AlarmEntity toAlarmEntity(CRPAlarmInfo crpAlarmInfo){
        // A null bean is logged as an error and yields null instead of an empty entity.
        if (crpAlarmInfo == null) {
            Logger.error("CRPAlarmInfo is null");
            return null;
        }

        AlarmEntity alarmEntity = new AlarmEntity();
        alarmEntity.setHour(crpAlarmInfo.getHour());
        alarmEntity.setMinute(crpAlarmInfo.getMinute());
        alarmEntity.setAlarm_id(crpAlarmInfo.getId());
        alarmEntity.setRepeat(crpAlarmInfo.getRepeatMode());
        alarmEntity.setSwitchOn(crpAlarmInfo.isEnable());

        return alarmEntity;
    }
}
