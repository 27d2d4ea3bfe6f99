package com.dravelio.ring.health.meditation.model;

import android.content.Context;

import com.dravelio.ring.R;
import com.dravelio.ring.health.meditation.model.LocalClassBean.ActionMsg;
import com.dravelio.ring.health.meditation.model.LocalClassBean.ActionMsg.ActionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The classes and sounds bundled with the app. Class 0 relieves stress (inhale 4 s, exhale 6 s),
 * class 1 helps falling asleep (the 4-7-8 breath: inhale 4 s, hold 7 s, exhale 8 s). A class's id
 * is also its position in the class list. The five white noises pair each background with its
 * sound, ids 0 to 4.
 */
public abstract class MeditationLocalModel {

    /**
     * Arrays.asList gives a fixed-size list, and getWhiteNoiseList hands out this same instance,
     * so add or remove throws UnsupportedOperationException, while set would change it for every
     * caller. Each sound uses one drawable as both its background and its thumbnail.
     */
    private static final List<WhiteNoiseBean> WHITE_NOISES = Arrays.asList(
            new WhiteNoiseBean(0, R.string.white_noise_title_1, R.drawable.bg_white_noise_page_1,
                    R.drawable.bg_white_noise_page_1, R.raw.white_noise_sound_1),
            new WhiteNoiseBean(1, R.string.white_noise_title_2, R.drawable.bg_white_noise_page_2,
                    R.drawable.bg_white_noise_page_2, R.raw.white_noise_sound_2),
            new WhiteNoiseBean(2, R.string.white_noise_title_3, R.drawable.bg_white_noise_page_3,
                    R.drawable.bg_white_noise_page_3, R.raw.white_noise_sound_3),
            new WhiteNoiseBean(3, R.string.white_noise_title_4, R.drawable.bg_white_noise_page_4,
                    R.drawable.bg_white_noise_page_4, R.raw.white_noise_sound_4),
            new WhiteNoiseBean(4, R.string.white_noise_title_5, R.drawable.bg_white_noise_page_5,
                    R.drawable.bg_white_noise_page_5, R.raw.white_noise_sound_5));

    /**
     * Builds the two breathing classes anew on each call, with titles in the context's current
     * language; each step is a breath action and its length in seconds.
     */
    public static List<LocalClassBean> getWhiteNoiseClassList(Context context) {
        List<LocalClassBean> classes = new ArrayList<>();
        classes.add(new LocalClassBean(0, context.getString(R.string.meditation_local_class_title_0),
                R.raw.meditation_breath_relax, Arrays.asList(
                new ActionMsg(ActionType.INHALE, 4),
                new ActionMsg(ActionType.EXHALE, 6))));
        classes.add(new LocalClassBean(1, context.getString(R.string.meditation_local_class_title_1),
                R.raw.meditation_breath_sleep, Arrays.asList(
                new ActionMsg(ActionType.INHALE, 4),
                new ActionMsg(ActionType.HOLD_ON, 7),
                new ActionMsg(ActionType.EXHALE, 8))));
        return classes;
    }

    public static LocalClassBean getLocalClassById(Context context, int id) {
        // The id is used as a list index, so any id other than 0 or 1 throws
        // IndexOutOfBoundsException instead of falling back.
        return getWhiteNoiseClassList(context).get(id);
    }

    /**
     * The class lengths offered, in minutes.
     */
    public static List<Integer> getLocalClassDurationList() {
        List<Integer> durations = new ArrayList<>();
        // Both ends are included: 30 entries, 1 to 30.
        for (int minutes = 1; minutes <= 30; minutes++) {
            durations.add(minutes);
        }
        return durations;
    }

    public static List<WhiteNoiseBean> getWhiteNoiseList() {
        return WHITE_NOISES;
    }

    /**
     * An unknown id gives the first sound.
     */
    public static WhiteNoiseBean getWhiteNoiseById(int id) {
        // Matched by id rather than by position, so the list order need not follow the ids.
        for (WhiteNoiseBean whiteNoise : WHITE_NOISES) {
            if (whiteNoise.getId() == id) {
                return whiteNoise;
            }
        }
        return WHITE_NOISES.get(0);
    }
}
