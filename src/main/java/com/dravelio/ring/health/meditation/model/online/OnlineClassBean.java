package com.dravelio.ring.health.meditation.model.online;

import java.util.List;

import localization.LanguageText;

/**
 * An online class in full, as kept in the class history's JSON: its title and introduction in
 * each language, a plain title, and its thumbnail address.
 */
public class OnlineClassBean {
    /**
     * Any field absent from the JSON stays null; the getters return the lists themselves, not
     * copies.
     */
    private String title;
    private String thumbUrl;
    /**
     * One entry per language; getTitle is a separate single title.
     */
    private List<LanguageText> titleLanguageList;
    private List<LanguageText> introductionList;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public List<LanguageText> getTitleLanguageList() {
        return titleLanguageList;
    }

    public List<LanguageText> getIntroductionList() {
        return introductionList;
    }
}
