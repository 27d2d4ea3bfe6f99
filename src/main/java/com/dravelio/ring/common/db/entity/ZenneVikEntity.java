/*
 * Holds one journal record as a plain mutable bean: a nullable Long key, a Date, an Integer value,
 * a free-text string, and fifteen tag strings arranged as five categories of three strings each
 * (selected default, selected custom, and a custom list). A record is filled either all at once
 * through the full constructor, or one field at a time through the setters after the empty
 * constructor. The getters hand the values back unchanged. No method parses, checks or copies
 * anything, so any format rule for the tag strings lives with the code that writes and reads them.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day's mood journal: mood value, diary text and the selected and custom tags per category.
 */
public class ZenneVikEntity {

    /**
     * Boxed Long, so it can stay null until a key is assigned. Callers must check for null before
     * unboxing it into a primitive long.
     */
    private Long id;
    /**
     * Kept by reference: the constructor and setDate store the caller's Date object and getDate
     * returns that same object. Mutating the Date afterwards therefore changes this record as
     * well.
     */
    private Date date;
    /**
     * Boxed Integer, so "no value" is null rather than zero. Nothing in this class limits its
     * range.
     */
    private Integer moodValue;
    /**
     * Free text stored exactly as passed, including null or an empty string. No trimming or length
     * check happens here.
     */
    private String userDairy;
    /**
     * Each of the five categories uses the same three fields in the same order: selected default
     * tags, selected custom tags, then the category's custom tag list. All three are opaque
     * strings to this class.
     */
    private String selectedDefaultFeelingTags;
    private String selectedCustomFeelingTags;
    /**
     * The custom list for a category is stored separately from the selected custom tags, so
     * changing one does not update the other.
     */
    private String CustomFeelingTags;
    private String selectedDefaultEatTags;
    private String selectedCustomEatTags;
    private String CustomEatTags;
    private String selectedDefaultEntertainmentTags;
    private String selectedCustomEntertainmentTags;
    private String CustomEntertainmentTags;
    private String selectedDefaultExerciseTags;
    private String selectedCustomExerciseTags;
    private String CustomExerciseTags;
    private String selectedDefaultSymptomsTags;
    private String selectedCustomSymptomsTags;
    private String CustomSymptomsTags;

    /**
     * Assigns all nineteen fields positionally, in declaration order. The last fifteen parameters
     * share the type String, so passing two tag strings in swapped order still compiles and
     * silently stores them in the wrong fields. When adding a field, keep its parameter at the
     * matching position.
     */
    public ZenneVikEntity(Long id, Date date, Integer moodValue, String userDairy, String selectedDefaultFeelingTags, String selectedCustomFeelingTags, String CustomFeelingTags, String selectedDefaultEatTags, String selectedCustomEatTags, String CustomEatTags, String selectedDefaultEntertainmentTags, String selectedCustomEntertainmentTags, String CustomEntertainmentTags, String selectedDefaultExerciseTags, String selectedCustomExerciseTags, String CustomExerciseTags, String selectedDefaultSymptomsTags, String selectedCustomSymptomsTags, String CustomSymptomsTags) {
        this.id = id;
        this.date = date;
        this.moodValue = moodValue;
        this.userDairy = userDairy;
        this.selectedDefaultFeelingTags = selectedDefaultFeelingTags;
        this.selectedCustomFeelingTags = selectedCustomFeelingTags;
        this.CustomFeelingTags = CustomFeelingTags;
        this.selectedDefaultEatTags = selectedDefaultEatTags;
        this.selectedCustomEatTags = selectedCustomEatTags;
        this.CustomEatTags = CustomEatTags;
        this.selectedDefaultEntertainmentTags = selectedDefaultEntertainmentTags;
        this.selectedCustomEntertainmentTags = selectedCustomEntertainmentTags;
        this.CustomEntertainmentTags = CustomEntertainmentTags;
        this.selectedDefaultExerciseTags = selectedDefaultExerciseTags;
        this.selectedCustomExerciseTags = selectedCustomExerciseTags;
        this.CustomExerciseTags = CustomExerciseTags;
        this.selectedDefaultSymptomsTags = selectedDefaultSymptomsTags;
        this.selectedCustomSymptomsTags = selectedCustomSymptomsTags;
        this.CustomSymptomsTags = CustomSymptomsTags;
    }

    /**
     * Leaves every field null. The record is then built step by step through the setters.
     */
    public ZenneVikEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Date instance itself, not a copy.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns null when no value was set, so unboxing into int at the call site would throw
     * NullPointerException.
     */
    public Integer getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(Integer moodValue) {
        this.moodValue = moodValue;
    }

    public String getUserDairy() {
        return userDairy;
    }

    public void setUserDairy(String userDairy) {
        this.userDairy = userDairy;
    }

    /**
     * From here on, each getter and setter pair reads or writes one tag string with no conversion,
     * so null and empty strings pass through as given.
     */
    public String getSelectedDefaultFeelingTags() {
        return selectedDefaultFeelingTags;
    }

    public void setSelectedDefaultFeelingTags(String selectedDefaultFeelingTags) {
        this.selectedDefaultFeelingTags = selectedDefaultFeelingTags;
    }

    public String getSelectedCustomFeelingTags() {
        return selectedCustomFeelingTags;
    }

    public void setSelectedCustomFeelingTags(String selectedCustomFeelingTags) {
        this.selectedCustomFeelingTags = selectedCustomFeelingTags;
    }

    public String getCustomFeelingTags() {
        return CustomFeelingTags;
    }

    public void setCustomFeelingTags(String CustomFeelingTags) {
        this.CustomFeelingTags = CustomFeelingTags;
    }

    public String getSelectedDefaultEatTags() {
        return selectedDefaultEatTags;
    }

    public void setSelectedDefaultEatTags(String selectedDefaultEatTags) {
        this.selectedDefaultEatTags = selectedDefaultEatTags;
    }

    public String getSelectedCustomEatTags() {
        return selectedCustomEatTags;
    }

    public void setSelectedCustomEatTags(String selectedCustomEatTags) {
        this.selectedCustomEatTags = selectedCustomEatTags;
    }

    public String getCustomEatTags() {
        return CustomEatTags;
    }

    public void setCustomEatTags(String CustomEatTags) {
        this.CustomEatTags = CustomEatTags;
    }

    public String getSelectedDefaultEntertainmentTags() {
        return selectedDefaultEntertainmentTags;
    }

    public void setSelectedDefaultEntertainmentTags(String selectedDefaultEntertainmentTags) {
        this.selectedDefaultEntertainmentTags = selectedDefaultEntertainmentTags;
    }

    public String getSelectedCustomEntertainmentTags() {
        return selectedCustomEntertainmentTags;
    }

    public void setSelectedCustomEntertainmentTags(String selectedCustomEntertainmentTags) {
        this.selectedCustomEntertainmentTags = selectedCustomEntertainmentTags;
    }

    public String getCustomEntertainmentTags() {
        return CustomEntertainmentTags;
    }

    public void setCustomEntertainmentTags(String CustomEntertainmentTags) {
        this.CustomEntertainmentTags = CustomEntertainmentTags;
    }

    public String getSelectedDefaultExerciseTags() {
        return selectedDefaultExerciseTags;
    }

    public void setSelectedDefaultExerciseTags(String selectedDefaultExerciseTags) {
        this.selectedDefaultExerciseTags = selectedDefaultExerciseTags;
    }

    public String getSelectedCustomExerciseTags() {
        return selectedCustomExerciseTags;
    }

    public void setSelectedCustomExerciseTags(String selectedCustomExerciseTags) {
        this.selectedCustomExerciseTags = selectedCustomExerciseTags;
    }

    public String getCustomExerciseTags() {
        return CustomExerciseTags;
    }

    public void setCustomExerciseTags(String CustomExerciseTags) {
        this.CustomExerciseTags = CustomExerciseTags;
    }

    public String getSelectedDefaultSymptomsTags() {
        return selectedDefaultSymptomsTags;
    }

    public void setSelectedDefaultSymptomsTags(String selectedDefaultSymptomsTags) {
        this.selectedDefaultSymptomsTags = selectedDefaultSymptomsTags;
    }

    public String getSelectedCustomSymptomsTags() {
        return selectedCustomSymptomsTags;
    }

    public void setSelectedCustomSymptomsTags(String selectedCustomSymptomsTags) {
        this.selectedCustomSymptomsTags = selectedCustomSymptomsTags;
    }

    public String getCustomSymptomsTags() {
        return CustomSymptomsTags;
    }

    public void setCustomSymptomsTags(String CustomSymptomsTags) {
        this.CustomSymptomsTags = CustomSymptomsTags;
    }

}
