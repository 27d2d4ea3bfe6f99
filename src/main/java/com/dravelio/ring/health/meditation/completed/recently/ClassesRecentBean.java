package com.dravelio.ring.health.meditation.completed.recently;

import java.util.List;

import localization.LanguageText;

/**
 * A recently completed class. Local breathing classes have no thumbnail address and are shown by
 * their class id and the white noise (classesType) they played with; online classes carry their
 * thumbnail address and texts in each language.
 */
public class ClassesRecentBean {
    /**
     * No setters or constructor are shown, so the fields can only be filled reflectively, as a
     * JSON parser does.
     */
    private int classId;
    private int classesType;
    private int classDuration;
    private String thumbUrl;
    private List<LanguageText> titleLanguageList;
    private List<LanguageText> introduceList;

    public int getClassId() {
        return classId;
    }

    public int getClassesType() {
        return classesType;
    }

    public int getClassDuration() {
        return classDuration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public List<LanguageText> getTitleLanguageList() {
        return titleLanguageList;
    }

    public List<LanguageText> getIntroduceList() {
        return introduceList;
    }

    @Override
    public String toString() {
        // The language lists are left out of the text.
        return "ClassesRecentBean{" +
                "classId=" + classId +
                ", classesType=" + classesType +
                ", classDuration=" + classDuration +
                ", thumbUrl='" + thumbUrl + '\'' +
                '}';
    }
}
