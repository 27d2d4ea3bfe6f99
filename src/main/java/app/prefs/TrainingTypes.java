/*
 * Saves the band's training type list as a JSON array of Integers in PreferenceStore, logs each
 * write, and reads the list back as a new mutable ArrayList.
 */
package app.prefs;

import app.chart2.JsonUtils;
import logging.Logger;
import app.temperature.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public abstract class TrainingTypes {

    public static void saveTrainingTypeList(List<Integer> trainingTypeList) {
        String json = JsonUtils.toJson(trainingTypeList);
        Logger.log("saveTrainingTypeList json:" + json);
        setTrainingTypeJson(json);
    }

    public static List getTrainingTypeList() {
        String json = getTrainingTypeJson();
        // With nothing stored, json is null and is passed to fromJsonList as is.
        List<Integer> typeList = JsonUtils.fromJsonList(json, Integer[].class);
        // Copies into an ArrayList so the caller can add or remove entries.
        return new ArrayList<>(typeList);
    }

    public static boolean hasTrainingTypeList() {
        // Checks only that the key exists, not that its JSON parses.
        return PreferenceStore.getInstance().contains("training_type_list");
    }

    public static String getTrainingTypeJson() {
        return PreferenceStore.getInstance().getString("training_type_list", null);
    }

    public static void setTrainingTypeJson(String json) {
        PreferenceStore.getInstance().putString("training_type_list", json);
    }

    public static void clearTrainingTypes() {
        PreferenceStore.getInstance().remove("training_type_list");
    }

}
