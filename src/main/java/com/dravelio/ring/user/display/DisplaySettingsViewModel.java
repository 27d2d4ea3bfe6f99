/*
 * Holds the display settings as three event LiveData values and keeps them in step with the stored
 * preferences and the device. Each load method reads a stored index, looks up its label in a
 * string array and publishes it. Each set method saves the index, publishes the label and sends
 * the matching byte over BLE through BleCommandSender.
 */
package com.dravelio.ring.user.display;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.R;
import com.dravelio.ring.common.event.EventLiveData;

import app.prefs.ScreenBrightnessSettings;
import app.prefs.ScreenOffSettings;

import device.command.BleCommandSender;

import logging.Logger;

public class DisplaySettingsViewModel extends AndroidViewModel {

    public DisplaySettingsViewModel(Application application) {
        super(application);
    }

    private final EventLiveData displayTimeLiveData = new EventLiveData();

    private final EventLiveData brightnessLiveData = new EventLiveData();

    private final EventLiveData screenEnableLiveData = new EventLiveData();

    public EventLiveData getBrightnessLiveData() {
        return brightnessLiveData;
    }

    public EventLiveData getDisplayTimeLiveData() {
        return displayTimeLiveData;
    }

    public EventLiveData getScreenEnableLiveData() {
        return screenEnableLiveData;
    }

    /**
     * The stored brightness index is used directly as a position in brightness_array, so it must
     * lie within the array.
     */
    public void loadBrightness() {
        // setBrightnessData
        String[] brightnessFormats = getApplication().getResources().getStringArray(R.array.brightness_array);
        int brightness = ScreenBrightnessSettings.getScreenBrightness();


        Logger.info("setBrightnessData brightness: " + brightnessFormats[brightness]);

        this.brightnessLiveData.setValue(brightnessFormats[brightness]);
    }

    public void loadDisplayTime() {
        // setDisplayTimeData
        String[] displayTimeList = getApplication().getResources().getStringArray(R.array.display_sec_array);
        int displayTime = ScreenOffSettings.getScreenOffTime();

        Logger.info("setDisplayTimeData displayTime: " + displayTimeList[displayTime]);

        this.displayTimeLiveData.setValue(displayTimeList[displayTime]);
    }

    public void loadScreenEnable() {
        // setScreenEnableData
        boolean screenEnable = ScreenOffSettings.isScreenEnabled();

        Logger.info("DisplaySettingsViewModel setScreenEnableData screenEnable: " + screenEnable);

        this.screenEnableLiveData.setValue(screenEnable);
    }

    /**
     * Saves the index first, then updates the label, then converts the index to a byte and sends
     * it to the device.
     */
    public void setBrightness(final int position, String formatStr) {
        ScreenBrightnessSettings.setScreenBrightness(position);
        this.brightnessLiveData.setValue(formatStr);

        byte brightnessByte = ScreenBrightnessSettings.getBrightnessByte(position);

        BleCommandSender.getInstance().setDisplayBrightness(brightnessByte);
    }

    /**
     * Same flow as setBrightness, but for the screen-off time, which is sent as the display
     * auto-lock value.
     */
    public void setDisplayTime(int position, String formatStr) {
        ScreenOffSettings.setScreenOffTime(position);
        this.displayTimeLiveData.setValue(formatStr);

        byte screenOffByte = ScreenOffSettings.screenOffTimeByte(position);

        BleCommandSender.getInstance().setDisplayAutoLock(screenOffByte);
    }

    /**
     * Turning the screen on resets the screen-off time to index 0 and sends it. Turning it off
     * sends the auto-lock byte from toByte(0) and leaves the stored screen-off index unchanged.
     */
    public void setScreenEnable(boolean isScreenEnable) {
        ScreenOffSettings.setScreenEnabled(isScreenEnable);
        this.screenEnableLiveData.setValue(isScreenEnable);

        if (isScreenEnable) {
            setDisplayTime(0,
                    getApplication().getResources().getStringArray(R.array.display_sec_array)[0]);
        } else {
            byte close = ScreenOffSettings.toByte(0);

            BleCommandSender.getInstance().setDisplayAutoLock(close);
        }
    }

}
