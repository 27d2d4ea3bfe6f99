package app.chart2;

/**
 * Whether the app offers a choice between metric and imperial units. In Chinese the app counts in
 * metric only, so the choice (the unit row of the other settings, the unit labels of the profile
 * pickers) is offered in every other language.
 */
public abstract class UnitSystem {

    public static boolean isSupported() {
        // Checked on every call; nothing is cached here.
        return !LanguageUtils.isChinese();
    }
}
