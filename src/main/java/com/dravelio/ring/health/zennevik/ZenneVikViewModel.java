/*
 * Holds one day's tag record for a screen: a mood value, a diary text and five categories of tags
 * (feelings, eat, entertainment, exercise, symptoms), each exposed as LiveData. loadZenneVik must
 * run first. It reads the day's entity from ZenneVikDao, or starts a fresh one that carries over
 * the custom tag texts of the latest stored record, and turns the stored JSON fields into item
 * lists through buildTagList and loadDefaultTags. The screen then changes those lists through
 * toggleTagSelection, addCustomTag, deleteCustomTag and resetFeelingsTags, which post a new copy
 * of the list they change. Adding or deleting a custom tag saves currentZenneVik at once, while
 * saveZenneVik turns every list back into three JSON strings per category via buildTagStrings and
 * writes a new entity under the remembered id. Default tags are stored by their position in the
 * category's source list, custom tags by their text.
 */
package com.dravelio.ring.health.zennevik;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;

import app.chart2.JsonUtils;
import app.zennevik.ZenneVikItem;
import app.dao.ZenneVikDao;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 每日标签视图模型
 */
public class ZenneVikViewModel extends AndroidViewModel {

    // 是否正在编辑标签
    private final MutableLiveData<Boolean> tagEditing;

    // 是否有情绪记录
    private final MutableLiveData<Boolean> hasMood;
    // 记录每日标签的娱乐标签
    private final MutableLiveData<List<ZenneVikItem>> entertainmentTags;
    // 记录每日标签的运动标签
    private final MutableLiveData<List<ZenneVikItem>> exerciseTags;
    // 记录每日标签的症状
    private final MutableLiveData<List<ZenneVikItem>> symptomsTags;
    // 记录每日标签的感受
    private final MutableLiveData<List<ZenneVikItem>> feelingsTags;
    // 记录每日标签的饮食标签
    private final MutableLiveData<List<ZenneVikItem>> eatTags;
    // 记录每日标签的情绪状态
    private final MutableLiveData<Integer> moodValue;
    // 当前每日标签
    private ZenneVikEntity currentZenneVik;
    // 记录每日标签的日记
    private final MutableLiveData<String> userDiary;
    /**
     * Id of the stored row for the loaded day, or null when that day has no stored row yet;
     * saveZenneVik copies it onto the entity it writes.
     */
    private Long zenneVikId;

    /**
     * Every LiveData starts with no value, so getValue returns null, and the list copies made in
     * the other methods would throw until loadZenneVik fills them.
     */
    public ZenneVikViewModel(@NonNull Application application) {
        super(application);
        this.zenneVikId = null;
        this.currentZenneVik = null;
        this.feelingsTags = new MutableLiveData<>();
        this.eatTags = new MutableLiveData<>();
        this.entertainmentTags = new MutableLiveData<>();
        this.exerciseTags = new MutableLiveData<>();
        this.symptomsTags = new MutableLiveData<>();
        this.moodValue = new MutableLiveData<>();
        this.userDiary = new MutableLiveData<>();
        this.hasMood = new MutableLiveData<>();
        this.tagEditing = new MutableLiveData<>();
    }

    /**
     * Only items with a negative source index count as custom here, so default items are never
     * compared. Text is compared with equals, case and spaces included, and zenneVikItem's text
     * must not be null. Example: with a custom "run" in the list, adding "run" gives true and
     * "Run" gives false.
     */
    private boolean isDuplicateCustomTag(List<ZenneVikItem> tagTags, ZenneVikItem zenneVikItem) {
        boolean b = Boolean.FALSE;
        for (int i = 0; i < tagTags.size(); i++) {
            if (tagTags.get(i).getSourceArrayIndex() < 0 && zenneVikItem.getTagStr().equals(tagTags.get(i).getTagStr())) {
                b = Boolean.TRUE;
                break;
            }
        }
        return b;
    }

    /**
     * tagList must not be null. Items with a source index of 0 or more are defaults and are kept
     * only when selected, by their position. All other items are custom: their text is always
     * kept, and it is listed a second time when selected.
     */
    private String[] buildTagStrings(List<ZenneVikItem> tagList) {
        List<Integer> defaultTags = new ArrayList<>();
        List<String> customTags = new ArrayList<>();
        List<String> selectedCustomTag = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            ZenneVikItem item = tagList.get(i);
            if (item.getSourceArrayIndex() >= 0) {
                if (item.isSelected()) {
                    defaultTags.add(item.getSourceArrayIndex());
                }
            } else {
                customTags.add(item.getTagStr());
                if (item.isSelected()) {
                    selectedCustomTag.add(item.getTagStr());
                }
            }
        }
        // Returns three JSON strings in a fixed order that saveZenneVik reads back by index: [0]
        // selected default positions, [1] selected custom texts, [2] all custom texts. For
        // defaults at positions 0..4 with 1 and 3 selected, plus custom "a" (selected) and "b",
        // this gives [1,3], ["a"], ["a","b"].
        return new String[]{JsonUtils.toJson(defaultTags), JsonUtils.toJson(selectedCustomTag), JsonUtils.toJson(customTags)};
    }

    /**
     * Builds the custom JSON for a category whose stored custom field is still null: a list
     * holding only tagStr.
     */
    private String joinSingleTag(@NonNull String tagStr) {
        List<String> tags = new ArrayList<>();
        tags.add(tagStr);
        return JsonUtils.toJson(tags);
    }

    /**
     * Parses the stored custom JSON list of strings, adds the text at the end and serialises it
     * again, so the order in which tags were added is kept. No duplicate check happens here;
     * addCustomTag runs it on the item list first.
     */
    private String appendCustomTag(String originJson, String addTagStr) {
        List<String> oldTags = JsonUtils.fromJsonList(originJson, String[].class);
        oldTags.add(addTagStr);
        return JsonUtils.toJson(oldTags);
    }

    /**
     * Rebuilds a category list from its three stored JSON fields: the defaults come first, in
     * source order, then the custom items in their stored order. Null or empty JSON means nothing
     * is selected or there are no custom tags. A custom item counts as selected when its text
     * appears in the selected-custom list, so two customs with the same text are either both
     * selected or neither is.
     */
    private List<ZenneVikItem> buildTagList(String defaultSelectedJson, String customSelectedJson, String customJson, ZenneVikType tagType) {
        List<ZenneVikItem> defaultTags = new ArrayList<>(loadDefaultTags(tagType));

        if (defaultSelectedJson != null && !defaultSelectedJson.isEmpty()) {
            List<Integer> defaultTagIds = JsonUtils.fromJsonList(defaultSelectedJson, Integer[].class);
            for (int i = 0; i < defaultTagIds.size(); i++) {
                // Each stored position must be below the size of the default list just loaded, or
                // get throws. For feelings, that size depends on the mood that is set before this
                // call.
                defaultTags.get(defaultTagIds.get(i)).setSelected(true);
                Logger.log("ZenneVikLog:::tagTags.get(i) " + defaultTags.get(i).isSelected());
            }
        }

        if (customJson != null && !customJson.isEmpty()) {
            List<String> customTagStrs = JsonUtils.fromJsonList(customJson, String[].class);
            List<String> customSelectedStrs = new ArrayList<>();
            if (customSelectedJson != null && !customSelectedJson.isEmpty()) {
                customSelectedStrs = JsonUtils.fromJsonList(customSelectedJson, String[].class);
            }
            for (int i = 0; i < customTagStrs.size(); i++) {
                // Custom items get only text and type here; no source index is set on them in this
                // method.
                ZenneVikItem item = new ZenneVikItem();
                item.setTagStr(customTagStrs.get(i));
                item.setType(tagType);
                if (customSelectedStrs.contains(customTagStrs.get(i))) {
                    item.setSelected(true);
                }
                defaultTags.add(item);
            }
        }

        return defaultTags;
    }

    /**
     * Adds a user tag to the list of its category and appends its text to the stored custom JSON
     * of the current record, then saves that record. A tag whose text is already used by a custom
     * tag in that category is ignored and nothing is saved. loadZenneVik must have run first so
     * that currentZenneVik and the category list are set.
     */
    public void addCustomTag(ZenneVikItem tag) {
        // A type outside these five cases changes no list, but the record is still saved below.
        switch (tag.getType()) {
            case FEELINGS: {
                // The copy makes the posted value a new list object. getValue must not be null
                // here, which loadZenneVik ensures.
                List<ZenneVikItem> tagTags = new ArrayList<>(feelingsTags.getValue());
                if (isDuplicateCustomTag(tagTags, tag)) return;
                tagTags.add(tag);
                // A null custom field starts a new one-element list. Otherwise the text is
                // appended to the stored ones, so a stored "a" plus "b" becomes "a", "b".
                if (currentZenneVik.getCustomFeelingTags() != null) {
                    currentZenneVik.setCustomFeelingTags(
                            appendCustomTag(currentZenneVik.getCustomFeelingTags(), tag.getTagStr())
                    );
                } else {
                    currentZenneVik.setCustomFeelingTags(
                            joinSingleTag(tag.getTagStr())
                    );
                }
                // postValue delivers on the main thread later, so getValue may still return the
                // old list right after this call.
                feelingsTags.postValue(tagTags);
                break;
            }
            case EAT: {
                List<ZenneVikItem> tagTags = new ArrayList<>(eatTags.getValue());
                if (isDuplicateCustomTag(tagTags, tag)) return;
                tagTags.add(tag);
                if (currentZenneVik.getCustomEatTags() != null) {
                    currentZenneVik.setCustomEatTags(
                            appendCustomTag(currentZenneVik.getCustomEatTags(), tag.getTagStr())
                    );
                } else {
                    currentZenneVik.setCustomEatTags(
                            joinSingleTag(tag.getTagStr())
                    );
                }
                eatTags.postValue(tagTags);
                break;
            }
            case ENTERTAINMENT: {
                List<ZenneVikItem> tagTags = new ArrayList<>(entertainmentTags.getValue());
                if (isDuplicateCustomTag(tagTags, tag)) return;
                tagTags.add(tag);
                if (currentZenneVik.getCustomEntertainmentTags() != null) {
                    currentZenneVik.setCustomEntertainmentTags(
                            appendCustomTag(currentZenneVik.getCustomEntertainmentTags(), tag.getTagStr())
                    );
                } else {
                    currentZenneVik.setCustomEntertainmentTags(
                            joinSingleTag(tag.getTagStr())
                    );
                }
                entertainmentTags.postValue(tagTags);
                break;
            }
            case EXERCISE: {
                List<ZenneVikItem> tagTags = new ArrayList<>(exerciseTags.getValue());
                if (isDuplicateCustomTag(tagTags, tag)) return;
                tagTags.add(tag);
                if (currentZenneVik.getCustomExerciseTags() != null) {
                    currentZenneVik.setCustomExerciseTags(
                            appendCustomTag(currentZenneVik.getCustomExerciseTags(), tag.getTagStr())
                    );
                } else {
                    currentZenneVik.setCustomExerciseTags(
                            joinSingleTag(tag.getTagStr())
                    );
                }
                exerciseTags.postValue(tagTags);
                break;
            }
            case SYMPTOMS: {
                List<ZenneVikItem> tagTags = new ArrayList<>(symptomsTags.getValue());
                if (isDuplicateCustomTag(tagTags, tag)) return;
                tagTags.add(tag);
                if (currentZenneVik.getCustomSymptomsTags() != null) {
                    currentZenneVik.setCustomSymptomsTags(
                            appendCustomTag(currentZenneVik.getCustomSymptomsTags(), tag.getTagStr())
                    );
                } else {
                    currentZenneVik.setCustomSymptomsTags(
                            joinSingleTag(tag.getTagStr())
                    );
                }
                symptomsTags.postValue(tagTags);
                break;
            }
        }
        // Only the custom-tag field changed on the current record here. Selections made since
        // loading are written only by saveZenneVik.
        ZenneVikDao.getInstance().save(currentZenneVik);
        // A new day's record has just got its row, which saveZenneVik must then replace.
        zenneVikId = currentZenneVik.getId();
    }

    // 删除自定义标签
    public void deleteCustomTag(ZenneVikItem zenneVikItem) {
        // Removes a custom tag from its category list and from the stored custom JSON of
        // currentZenneVik, then saves that record; loadZenneVik must have run first. As in
        // addCustomTag, a type outside these cases still saves the record.
        switch (zenneVikItem.getType()) {
            case FEELINGS: {
                List<ZenneVikItem> newLists = new ArrayList<>(feelingsTags.getValue());
                // This removal relies on ZenneVikItem equality; the JSON removal below relies on
                // the text.
                newLists.remove(zenneVikItem);
                currentZenneVik.setCustomFeelingTags(removeTagFromList(currentZenneVik.getCustomFeelingTags(), zenneVikItem.getTagStr()));
                feelingsTags.postValue(newLists);
                break;
            }
            case EAT: {
                List<ZenneVikItem> newLists = new ArrayList<>(eatTags.getValue());
                newLists.remove(zenneVikItem);
                currentZenneVik.setCustomEatTags(removeTagFromList(currentZenneVik.getCustomEatTags(), zenneVikItem.getTagStr()));
                eatTags.postValue(newLists);
                break;
            }
            case ENTERTAINMENT: {
                List<ZenneVikItem> newLists = new ArrayList<>(entertainmentTags.getValue());
                newLists.remove(zenneVikItem);
                currentZenneVik.setCustomEntertainmentTags(removeTagFromList(currentZenneVik.getCustomEntertainmentTags(), zenneVikItem.getTagStr()));
                entertainmentTags.postValue(newLists);
                break;
            }
            case EXERCISE: {
                List<ZenneVikItem> newLists = new ArrayList<>(exerciseTags.getValue());
                newLists.remove(zenneVikItem);
                currentZenneVik.setCustomExerciseTags(removeTagFromList(currentZenneVik.getCustomExerciseTags(), zenneVikItem.getTagStr()));
                exerciseTags.postValue(newLists);
                break;
            }
            case SYMPTOMS: {
                List<ZenneVikItem> newLists = new ArrayList<>(symptomsTags.getValue());
                newLists.remove(zenneVikItem);
                currentZenneVik.setCustomSymptomsTags(removeTagFromList(currentZenneVik.getCustomSymptomsTags(), zenneVikItem.getTagStr()));
                symptomsTags.postValue(newLists);
                break;
            }
        }
        ZenneVikDao.getInstance().save(currentZenneVik);
        zenneVikId = currentZenneVik.getId();
    }

    // 从自定义标签列表中移除指定标签
    private String removeTagFromList(String originJson, String removeTagStr) {
        List<String> oldTags = JsonUtils.fromJsonList(originJson, String[].class);
        oldTags.remove(removeTagStr);
        return JsonUtils.toJson(oldTags);
    }

    // 保存每日标签
    public void saveZenneVik(Date date, String diary) {
        ZenneVikEntity newZenneVik = new ZenneVikEntity();
        // Null here means the day has no stored row yet. Otherwise this is the id of the loaded
        // row, or of the row just saved by addCustomTag or deleteCustomTag.
        newZenneVik.setId(zenneVikId);
        newZenneVik.setDate(date);
        // A missing mood is saved as 50, the same middle value that loadZenneVik gives a new day.
        int mood = (moodValue.getValue() == null) ? 50 : moodValue.getValue();
        newZenneVik.setMoodValue(mood);
        newZenneVik.setUserDairy(diary);
        // 处理各类标签：已选默认标签、已选自定义标签、全部自定义标签
        String[] feel = buildTagStrings(feelingsTags.getValue());
        String[] eat = buildTagStrings(eatTags.getValue());
        String[] ent = buildTagStrings(entertainmentTags.getValue());
        String[] exe = buildTagStrings(exerciseTags.getValue());
        String[] sym = buildTagStrings(symptomsTags.getValue());

        newZenneVik.setSelectedDefaultFeelingTags(feel[0]);
        newZenneVik.setSelectedCustomFeelingTags(feel[1]);
        newZenneVik.setCustomFeelingTags(feel[2]);

        newZenneVik.setSelectedDefaultEatTags(eat[0]);
        newZenneVik.setSelectedCustomEatTags(eat[1]);
        newZenneVik.setCustomEatTags(eat[2]);

        newZenneVik.setSelectedDefaultEntertainmentTags(ent[0]);
        newZenneVik.setSelectedCustomEntertainmentTags(ent[1]);
        newZenneVik.setCustomEntertainmentTags(ent[2]);

        newZenneVik.setSelectedDefaultExerciseTags(exe[0]);
        newZenneVik.setSelectedCustomExerciseTags(exe[1]);
        newZenneVik.setCustomExerciseTags(exe[2]);

        newZenneVik.setSelectedDefaultSymptomsTags(sym[0]);
        newZenneVik.setSelectedCustomSymptomsTags(sym[1]);
        newZenneVik.setCustomSymptomsTags(sym[2]);

        ZenneVikDao.getInstance().save(newZenneVik);
        // Today's card on the Today page shows today's entry.
        if (DateUtils.isSameDay(date, new Date())) {
            RingApplication.eventViewModel.zenneVik.postValue(newZenneVik);
        }
    }

    /**
     * The getters hand out the read-only LiveData type, so only this ViewModel can set values.
     */
    public LiveData<List<ZenneVikItem>> getEatTags() {
        return eatTags;
    }

    public LiveData<List<ZenneVikItem>> getEntertainmentTags() {
        return entertainmentTags;
    }

    public LiveData<List<ZenneVikItem>> getExerciseTags() {
        return exerciseTags;
    }

    public LiveData<List<ZenneVikItem>> getFeelingsTags() {
        return feelingsTags;
    }

    /**
     * False after each loadZenneVik, and posted true by every toggleTagSelection.
     */
    public LiveData<Boolean> getTagEditing() {
        return tagEditing;
    }

    /**
     * True only when the loaded day has a stored record with a mood value.
     */
    public LiveData<Boolean> getHasMood() {
        return hasMood;
    }

    // 返回每日标签的情绪状态
    public LiveData<Integer> getMoodValue() {
        return moodValue;
    }

    // 返回每日标签的症状
    public LiveData<List<ZenneVikItem>> getSymptomsTags() {
        return symptomsTags;
    }

    // 返回每日标签的日记
    public LiveData<String> getUserDiary() {
        return userDiary;
    }

    /**
     * Flips the selected flag of the first item in the category list that equals item, then posts
     * a copy of that list; it also posts tagEditing as true. The copy is shallow, so the flip
     * changes the item object that the current value also holds, and the new list object is what
     * lets observers see the change. If no item matches, the unchanged copy is still posted.
     * Nothing is saved until saveZenneVik runs.
     */
    public void toggleTagSelection(ZenneVikItem item) {
        Logger.log("ZenneVikLog:::selectTag " + item);
        setTagEditing(true);
        switch (item.getType()) {
            case FEELINGS: {
                List<ZenneVikItem> tagTags = new ArrayList<>(feelingsTags.getValue());
                // Apply changes to tagList
                for (int i = 0; i < tagTags.size(); i++) {
                    // Matches by ZenneVikItem equality, which lets a caller pass an equal item
                    // rather than the one stored in the list.
                    if (item.equals(tagTags.get(i))) {
                        tagTags.get(i).setSelected(!tagTags.get(i).isSelected());
                        break;
                    }
                }
                feelingsTags.postValue(tagTags);
                break;
            }
            case EAT: {
                List<ZenneVikItem> tagTags = new ArrayList<>(eatTags.getValue());
                // Apply changes to tagList
                for (int i = 0; i < tagTags.size(); i++) {
                    if (item.equals(tagTags.get(i))) {
                        tagTags.get(i).setSelected(!tagTags.get(i).isSelected());
                        break;
                    }
                }
                eatTags.postValue(tagTags);
                break;
            }
            case ENTERTAINMENT: {
                List<ZenneVikItem> tagTags = new ArrayList<>(entertainmentTags.getValue());
                // Apply changes to tagList
                for (int i = 0; i < tagTags.size(); i++) {
                    if (item.equals(tagTags.get(i))) {
                        tagTags.get(i).setSelected(!tagTags.get(i).isSelected());
                        break;
                    }
                }
                entertainmentTags.postValue(tagTags);
                break;
            }
            case EXERCISE: {
                List<ZenneVikItem> tagTags = new ArrayList<>(exerciseTags.getValue());
                // Apply changes to tagList
                for (int i = 0; i < tagTags.size(); i++) {
                    if (item.equals(tagTags.get(i))) {
                        tagTags.get(i).setSelected(!tagTags.get(i).isSelected());
                        break;
                    }
                }
                exerciseTags.postValue(tagTags);
                break;
            }
            case SYMPTOMS: {
                List<ZenneVikItem> tagTags = new ArrayList<>(symptomsTags.getValue());
                // Apply changes to tagList
                for (int i = 0; i < tagTags.size(); i++) {
                    if (item.equals(tagTags.get(i))) {
                        tagTags.get(i).setSelected(!tagTags.get(i).isSelected());
                        break;
                    }
                }
                symptomsTags.postValue(tagTags);
                break;
            }
        }
    }

    /**
     * Makes date the current day: reads its record and fills every LiveData from it, or sets up an
     * empty new record. It uses setValue, which LiveData allows only on the main thread. Values
     * set this way are visible to getValue at once, which the tag builders below rely on.
     */
    public void loadZenneVik(Date date) {
        // 从数据库读取数据
        currentZenneVik = ZenneVikDao.getInstance().findByDate(date);
        this.tagEditing.setValue(false);

        if (currentZenneVik == null) {
            // 当天没有记录，新建每日标签
            currentZenneVik = new ZenneVikEntity();
            // currentZenneVik is new and has no id yet; addCustomTag and deleteCustomTag take the
            // id from it after their save.
            zenneVikId = null;
            currentZenneVik.setDate(date);
            // hasMood is false on this path; userDiary keeps whatever it held before.
            this.hasMood.setValue(false);
            // A new day starts at the middle mood, the one the feeling tags below are built for,
            // so that the first move of the slider is taken as a change of mood.
            this.moodValue.setValue(50);
            // 查找最近一条记录，沿用其自定义标签
            ZenneVikEntity lastCustomZenneVik = ZenneVikDao.getInstance().queryLatest();
            // Only the custom texts of the latest record are carried over, with nothing selected.
            // currentZenneVik's own custom fields stay null here, so these texts live only in the
            // lists until saveZenneVik writes them.
            if (lastCustomZenneVik != null) {
                feelingsTags.setValue(buildTagList(null, null, lastCustomZenneVik.getCustomFeelingTags(), ZenneVikType.FEELINGS));
                eatTags.setValue(buildTagList(null, null, lastCustomZenneVik.getCustomEatTags(), ZenneVikType.EAT));
                entertainmentTags.setValue(buildTagList(null, null, lastCustomZenneVik.getCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT));
                exerciseTags.setValue(buildTagList(null, null, lastCustomZenneVik.getCustomExerciseTags(), ZenneVikType.EXERCISE));
                symptomsTags.setValue(buildTagList(null, null, lastCustomZenneVik.getCustomSymptomsTags(), ZenneVikType.SYMPTOMS));
            } else {
                // With no stored record at all, each category holds only its defaults.
                feelingsTags.setValue(buildTagList(null, null, null, ZenneVikType.FEELINGS));
                eatTags.setValue(buildTagList(null, null, null, ZenneVikType.EAT));
                entertainmentTags.setValue(buildTagList(null, null, null, ZenneVikType.ENTERTAINMENT));
                exerciseTags.setValue(buildTagList(null, null, null, ZenneVikType.EXERCISE));
                symptomsTags.setValue(buildTagList(null, null, null, ZenneVikType.SYMPTOMS));
            }
            return;
        }
        Logger.log("ZenneVikLog:::zenneVik " + currentZenneVik);
        // 初始化情绪值
        if (currentZenneVik.getMoodValue() != null) {
            this.moodValue.setValue(currentZenneVik.getMoodValue());
        }
        // 初始化日记
        userDiary.setValue(currentZenneVik.getUserDairy() == null ? "" : currentZenneVik.getUserDairy());
        hasMood.setValue(currentZenneVik.getMoodValue() != null);
        // 初始化下每日标签
        zenneVikId = currentZenneVik.getId();
        feelingsTags.setValue(
                buildTagList(
                        currentZenneVik.getSelectedDefaultFeelingTags(),
                        currentZenneVik.getSelectedCustomFeelingTags(),
                        currentZenneVik.getCustomFeelingTags(),
                        ZenneVikType.FEELINGS
                )
        );
        eatTags.setValue(
                buildTagList(
                        currentZenneVik.getSelectedDefaultEatTags(),
                        currentZenneVik.getSelectedCustomEatTags(),
                        currentZenneVik.getCustomEatTags(),
                        ZenneVikType.EAT
                )
        );
        entertainmentTags.setValue(
                buildTagList(
                        currentZenneVik.getSelectedDefaultEntertainmentTags(),
                        currentZenneVik.getSelectedCustomEntertainmentTags(),
                        currentZenneVik.getCustomEntertainmentTags(),
                        ZenneVikType.ENTERTAINMENT
                )
        );
        exerciseTags.setValue(
                buildTagList(
                        currentZenneVik.getSelectedDefaultExerciseTags(),
                        currentZenneVik.getSelectedCustomExerciseTags(),
                        currentZenneVik.getCustomExerciseTags(),
                        ZenneVikType.EXERCISE
                )
        );
        symptomsTags.setValue(
                buildTagList(
                        currentZenneVik.getSelectedDefaultSymptomsTags(),
                        currentZenneVik.getSelectedCustomSymptomsTags(),
                        currentZenneVik.getCustomSymptomsTags(),
                        ZenneVikType.SYMPTOMS
                )
        );
    }

    /**
     * postValue may be called from any thread; the value arrives on the main thread later.
     */
    public void setTagEditing(boolean b) {
        tagEditing.postValue(b);
    }

    // 设置每日标签的情绪状态
    public void setMoodValue(Integer mood) {
        moodValue.postValue(mood);
    }

    /**
     * Returns one item per entry of the category's source string list, carrying only its position
     * and type. The strings themselves are not stored on the items, and no selection is set here.
     */
    private List<ZenneVikItem> loadDefaultTags(ZenneVikType tagType) {
        List<ZenneVikItem> tags = new ArrayList<>();
        // The application context is used only to read resources.
        Context context = getApplication().getApplicationContext();

        List<String> tagArray = new ArrayList<>();
        switch (tagType) {
            case FEELINGS:
                // The feeling tags offered depend on the current mood, 50 when unset, so
                // loadZenneVik must set the mood before building this list.
                int mood = moodValue.getValue() == null ? 50 : moodValue.getValue();
                tagArray.addAll(ZenneVikDetailActivity.getMoodTags(context, mood));
                break;
            case EAT:
                String[] eatTagArray = context.getResources().getStringArray(R.array.eat_tag_list);
                tagArray.addAll(Arrays.asList(eatTagArray));
                break;
            case ENTERTAINMENT:
                String[] entertainmentTagArray = context.getResources().getStringArray(R.array.entertainment_tag_list);
                tagArray.addAll(Arrays.asList(entertainmentTagArray));
                break;
            case EXERCISE:
                String[] exerciseTagArray = context.getResources().getStringArray(R.array.exercise_tag_list);
                tagArray.addAll(Arrays.asList(exerciseTagArray));
                break;
            case SYMPTOMS:
                String[] symptomsTagArray = context.getResources().getStringArray(R.array.symptoms_tag_list);
                tagArray.addAll(Arrays.asList(symptomsTagArray));
                break;
        }

        // Three source strings give items at positions 0, 1 and 2, the positions that
        // buildTagStrings later saves for the selected ones.
        for (int i = 0; i < tagArray.size(); i++) {
            ZenneVikItem tag = new ZenneVikItem();
            tag.setSourceArrayIndex(i);
            tag.setType(tagType);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Rebuilds the feeling defaults for the current mood while keeping the custom items. The
     * default items are dropped and a fresh default list is appended, so the defaults now follow
     * the customs and every earlier default selection is lost. It reads moodValue, so a mood
     * posted by setMoodValue counts only once it has been delivered.
     */
    public void resetFeelingsTags() {
        List<ZenneVikItem> tags = new ArrayList<>(feelingsTags.getValue());
        // 倒序遍历并删除系统自带的标签
        // 仅保留用户自定义标签
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (tags.get(i).getSourceArrayIndex() >= 0) {
                tags.remove(i);
            }
        }
        // 按当前情绪值重新加载系统自带标签
        tags.addAll(new ArrayList<>(loadDefaultTags(ZenneVikType.FEELINGS)));
        feelingsTags.postValue(tags);
    }
}
