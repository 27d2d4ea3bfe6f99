package com.dravelio.ring.health.meditation.model;

import com.dravelio.ring.RingApplication;

/**
 * A white-noise sound that plays under a breathing class: its title, the background shown while
 * it plays, its thumbnail and the bundled sound (a raw resource).
 */
public class WhiteNoiseBean {
    private final int id;
    /**
     * A string resource id, not the text: resolve it with getString.
     */
    private final int title;
    private final int bgResId;
    private final int thumbResId;
    private final int audioResId;

    public WhiteNoiseBean(int id, int title, int bgResId, int thumbResId, int audioResId) {
        this.id = id;
        this.title = title;
        this.bgResId = bgResId;
        this.thumbResId = thumbResId;
        this.audioResId = audioResId;
    }

    public int getId() {
        return id;
    }

    /**
     * A string resource.
     */
    public int getTitle() {
        return title;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public int getAudioResId() {
        return audioResId;
    }

    /**
     * The address the player opens a bundled sound by: android.resource://package/id.
     */
    public static String getAudioUrl(int audioResId) {
        // Uses the application's own package, so only resource ids of this app resolve; the id is
        // written as its decimal number.
        return "android.resource://" + RingApplication.getAppContext().getPackageName() + "/" + audioResId;
    }
}
