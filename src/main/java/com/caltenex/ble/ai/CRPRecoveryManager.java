/*
 * Gives a recovery result for a requested day. It returns the result cached in app preferences
 * under that day's date string, and otherwise asks RecoveryRequester. saveRecoveryResult writes
 * the same key that the lookup reads.
 */
package com.caltenex.ble.ai;

import com.caltenex.ble.util.JsonFormater;

import java.util.Date;

import callback.RecoveryCallback;
import app.util.AppPreferences;
import app.util.DateUtils;

/**
 * 恢复结果管理
 */
public class CRPRecoveryManager {

    /**
     * The key keeps only year, month and day, so any Date within one calendar day maps to the same
     * stored entry.
     */
    private static final String RECOVER_DATE_FORMAT = "yyyy-MM-dd";
    private CRPRecoveryInfo getRecoveryResult(Date date) {
        String dateStr = DateUtils.formatDate(date, RECOVER_DATE_FORMAT);
        // A day with no entry reads as an empty string, and the null check below decides whether
        // to go remote.
        String recoverStr = AppPreferences.getInstance().getString(dateStr, "");
        return JsonFormater.json2Bean(recoverStr, CRPRecoveryInfo.class);
    }

    /**
     * This is static and overwrites any result already stored for that day's key.
     */
    public static void saveRecoveryResult(Date date,CRPRecoveryInfo recoveryBean){
        String recoverStr = JsonFormater.bean2Json(recoveryBean);
        String dateStr = DateUtils.formatDate(date, RECOVER_DATE_FORMAT);
        AppPreferences.getInstance().putString(dateStr, recoverStr);
    }

    public void getRecovery(CRPRecoveryRequesetInfo requesetBean, final RecoveryCallback callback) {
        // A null request, callback or date returns silently, and the callback is never invoked.
        if (requesetBean==null ||callback==null){
            return;
        }
        Date date = requesetBean.getDate();
        if (date==null){
            return;
        }

        CRPRecoveryInfo recoveryEntity = getRecoveryResult(date);
        if (recoveryEntity != null) {
            //返回本地的数据
            callback.onResult(recoveryEntity);
        } else {
            RecoveryRequester.requestRecovery(requesetBean, callback);
        }
    }

}
