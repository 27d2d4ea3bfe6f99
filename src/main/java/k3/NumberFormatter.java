package k3;

import java.text.DecimalFormat;

/**
 * Numbers as display text, through DecimalFormat patterns such as "0", "00", "0.00" or "#.##".
 */
public abstract class NumberFormatter {

    public static String format(double value, String pattern) {
        // DecimalFormat uses the default locale, so the decimal separator follows the device, for
        // example "36,55" in German.
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Up to two decimals, without trailing zeros: 72.0 gives "72", 36.55 gives "36.55".
     */
    public static String formatValue(double value) {
        return format(value, "#.##");
    }
}
