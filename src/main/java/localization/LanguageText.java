package localization;

/**
 * One text in one language, named by its language code (en, zh, ...).
 */
public class LanguageText {
    private String language;
    private String text;

    /**
     * The picker compares this ignoring case, so "EN" matches "en". A null language never matches.
     */
    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }
}
