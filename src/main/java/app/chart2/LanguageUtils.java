/*
 * Reports whether the default locale is Chinese, and maps a language code, plus a country code for
 * Chinese, to the language's name written in Chinese. getCurrentLanguageName reads the locale from
 * the given context's resources configuration and sends it through the same mapping. The mapping
 * falls back to the name for English for any code it does not list.
 */
package app.chart2;

import android.content.Context;

import java.util.Locale;

import logging.Logger;

public abstract class LanguageUtils {

    /**
     * True when the app runs in Chinese, whatever the country.
     */
    public static boolean isChinese() {
        // Reads the JVM default locale, which need not match the context configuration read by
        // getCurrentLanguageName.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static String getCurrentLanguageName(Context context) {
        // getLanguage and getCountry give the bare codes, for example zh and TW, that the switch
        // below matches.
        Locale locale = context.getResources().getConfiguration().locale;

        return getLanguageName(locale.getLanguage(), locale.getCountry());
    }

    /**
     * locale must be non-null, since a switch on a null String throws NullPointerException.
     * country must be non-null when locale is zh.
     */
    public static String getLanguageName(String locale, String country) {
        String languageName;

        // Every call logs its inputs before matching.
        Logger.log("recoveryLanguageName locale = " + locale + " country = " + country);

        // Match the language name based on the language setting
        switch (locale) {
            case "ar":
                languageName = "阿拉伯语";
                break;
            case "da":
                languageName = "丹麦语";
                break;
            case "nl":
                languageName = "荷兰语";
                break;
            case "fi":
                languageName = "芬兰语";
                break;
            case "fr":
                languageName = "法语";
                break;
            case "de":
                languageName = "德语";
                break;
            case "he":
                languageName = "希伯来语";
                break;
            case "hi":
                languageName = "印地语";
                break;
            case "hu":
                languageName = "匈牙利语";
                break;
            case "it":
                languageName = "意大利语";
                break;
            case "ja":
                languageName = "日语";
                break;
            case "ko":
                languageName = "韩语";
                break;
            case "nb":
                languageName = "挪威语";
                break;
            case "pt":
            // Both the bare code and the combined form with region map to the same name, here and
            // for Greek below.
            case "pt_PT":
                languageName = "葡萄牙语";
                break;
            case "ru":
                languageName = "俄语";
                break;
            case "es":
                languageName = "西班牙语";
                break;
            case "sv":
                languageName = "瑞典语";
                break;
            case "tr":
                languageName = "土耳其语";
                break;
            case "uk":
                languageName = "乌克兰语";
                break;
            case "zh":
                // Only Taiwan and Hong Kong select Traditional Chinese; zh with CN, SG or any
                // other country gives Simplified.
                if (country.equals("TW") || country.equals("HK")) {
                    languageName = "繁體中文";
                } else {
                    // Default to Simplified Chinese for other countries
                    languageName = "简体中文";
                }
                break;
            case "bg":
                languageName = "保加利亚语";
                break;
            case "cs":
                languageName = "捷克语";
                break;
            case "el_GR":
            case "el":
                languageName = "希腊语";
                break;
            case "fa":
                languageName = "波斯语";
                break;
            case "hr":
                languageName = "克罗地亚语";
                break;
            case "id":
                languageName = "印尼语";
                break;
            case "ms":
                languageName = "马来语";
                break;
            case "pl":
                languageName = "波兰语";
                break;
            case "ro":
                languageName = "罗马尼亚语";
                break;
            case "sk":
                languageName = "斯洛伐克语";
                break;
            case "sl":
                languageName = "斯洛文尼亚语";
                break;
            case "th":
                languageName = "泰语";
                break;
            case "vi":
                languageName = "越南语";
                break;
            case "ps":
                languageName = "普什图语";
                break;
            // Unlisted codes, such as en or ca, land here.
            default:
                // English is the default option
                languageName = "英语";
                break;
        }
        return languageName;
    }
}
