/*
 * Converts a device SDK firmware version record into a FirmwareModel, keeping its type, version,
 * MCU value and the changelog in one language.
 */
package com.dravelio.ring.user.firmware;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;

import app.chart2.LanguageUtils;

public abstract class FirmwareModelMapper {

    public static FirmwareModel fromVersionInfo(CRPFirmwareVersionInfo versionInfo) {
        int type = versionInfo.getType();
        // A Chinese locale gets the Chinese change notes, and any other locale gets the English
        // ones.
        String changelog = LanguageUtils.isChinese() ? versionInfo.getChangeNotes() : versionInfo.getChangeNotesEn();
        String version = versionInfo.getVersion();
        int mcu = versionInfo.getMcu();
        return new FirmwareModel(type, version, changelog, mcu);
    }

}
