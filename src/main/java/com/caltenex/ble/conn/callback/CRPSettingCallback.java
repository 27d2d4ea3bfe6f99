package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPSettingInfo;

/**
 * Reply to the setting info query.
 */
public interface CRPSettingCallback {
    /**
     * The parsed settings arrive as one CRPSettingInfo object.
     */
    void onSetting(CRPSettingInfo settingInfo);
}
