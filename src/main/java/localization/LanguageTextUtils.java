package localization;

import java.util.List;
import java.util.Locale;

/**
 * Picks, from a text given in several languages, the one to show.
 */
public abstract class LanguageTextUtils {

    /**
     * The text in the device's language, else the English one, else the first; an empty or missing
     * list gives "".
     */
    public static String getText(List<LanguageText> texts) {
        if (texts == null || texts.isEmpty()) {
            return "";
        }
        // This is the bare language code, such as "zh". An entry tagged "zh-CN" therefore never
        // matches here.
        String language = Locale.getDefault().getLanguage();
        LanguageText english = null;
        for (LanguageText text : texts) {
            // The first exact match wins. A later English entry replaces an earlier one as the
            // fallback.
            if (language.equalsIgnoreCase(text.getLanguage())) {
                return text.getText();
            }
            if ("en".equalsIgnoreCase(text.getLanguage())) {
                english = text;
            }
        }
        return english != null ? english.getText() : texts.get(0).getText();
    }
}
