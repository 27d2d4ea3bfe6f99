/*
 * Mirrors the band's display settings into preferences and signals the event view model with true
 * after a change so that screens can reload. Auto-lock and brightness values are converted through
 * helper lookups before saving. Display-feature lists are reduced to their last entry.
 */
package app.listener;

import com.caltenex.ble.conn.listener.CRPDisplayListener;
import com.caltenex.ble.conn.type.CRPDisplayFeature;
import com.dravelio.ring.RingApplication;

import java.util.List;

import app.chart2.JsonUtils;
import logging.Logger;
import app.prefs.CustomDisplaySettings;
import app.prefs.ScreenBrightnessSettings;
import app.prefs.ScreenOffSettings;

public class DisplaySettingListener implements CRPDisplayListener {
    @Override
    public void onAutoLock(int i) {
        Logger.debug("BandDisplaySettingListener onAutoLock i: " + i);
        // A value of 0 means auto-lock is off: only the enabled flag is cleared, and no change
        // signal is posted on this path.
        if (i == 0) {
            ScreenOffSettings.setScreenEnabled(false);
            return;
        }
        // The raw value is mapped to an index by screenOffIndex before it is stored, and the
        // enabled flag is set after it.
        ScreenOffSettings.setScreenOffTime(ScreenOffSettings.screenOffIndex(i));
        ScreenOffSettings.setScreenEnabled(true);
        RingApplication.eventViewModel.displaySettingLiveData.postValue(true);
    }

    @Override
    public void onBrightness(int i) {
        Logger.debug("BandDisplaySettingListener onBrightness i:" + i);
        ScreenBrightnessSettings.setScreenBrightness(ScreenBrightnessSettings.levelForMinutes(i));
        RingApplication.eventViewModel.displaySettingLiveData.postValue(true);
    }

    @Override
    public void onDisplayFeature(List<CRPDisplayFeature> list) {
        if (list == null || list.size() <= 0) return;
        Logger.debug("BandDisplaySettingListener onDisplayFeature list:" + JsonUtils.toJson(list));
        int custom = -1;
        // 取最新的settings
        CRPDisplayFeature crpDisplayFeature = list.get(list.size() - 1);
        // A result of -1 means the feature has no matching index. The stored value is then kept,
        // but the change signal is still sent.
        custom = CustomDisplaySettings.indexOfFeature(crpDisplayFeature);
        if (custom > -1) {
            Logger.debug("BandDisplaySettingListener saveDisplayCustom:" + custom);
            CustomDisplaySettings.setCustomDisplay(custom);
        }
        RingApplication.eventViewModel.displaySettingLiveData.postValue(true);
    }

    @Override
    public void onSupportDisplayFeature(List<CRPDisplayFeature> list) {
        if (list == null || list.size() <= 0) return;
        Logger.debug("BandDisplaySettingListener onSupportDisplayFeature list:" + list.size());
        RingApplication.eventViewModel.displaySettingLiveData.postValue(true);
    }
}
