/*
 * Stores the weather temperature unit, 0 for Celsius and 1 for Fahrenheit, and converts Celsius
 * readings.
 */
package app.prefs;

import android.widget.TextView;
import app.temperature.PreferenceStore;

public abstract class TemperatureUnit {

    /**
     * weather temperature system, 1: Fahrenheit
     */
    public static int getTempSystem() {
        return PreferenceStore.getInstance().getInt("weather_temp_system", 0);
    }

    public static void setTempSystem(int system) {
        PreferenceStore.getInstance().putInt("weather_temp_system", system);
    }

    public static void resetTempSystem() {
        setTempSystem(0);
    }

    public static boolean isFahrenheit() {
        return getTempSystem() == 1;
    }

    public static void setTempUnitText(TextView view) {
        // Any stored value other than 1 shows the Celsius sign.
        if (TemperatureUnit.isFahrenheit()) {
            view.setText("℉");
        } else {
            view.setText("℃");
        }
    }

    public static float toFahrenheit(float degree) {
        // Rounds to one decimal; e.g. 36.6 °C gives 97.88, which times 10 is 978.8 and rounds to
        // 979, so 97.9 °F.
        return (float) Math.round((degree * 9f / 5 + 32) * 10) / 10;
    }

    public static float toFahrenheitDelta(float degree) {
        // For temperature differences only: scales by 1.8 without the +32 offset, so a rise of 1
        // °C becomes 1.8 °F.
        return degree * 1.8F;
    }

}
