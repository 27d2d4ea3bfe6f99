package com.dravelio.ring.common.component.progressview;

/**
 * One ring of a ConcentricCircleProgressView: its position (0 is outermost), colour, optional
 * icon drawn at the ring's top, and progress in percent of the goal. The view writes animated
 * progress back into it.
 */
public class GoalProgress {

    private final int ringIndex;
    private final int colorRes;
    /**
     * 0 means no icon.
     */
    private final int iconRes;
    /**
     * Not final: the view overwrites this with each animation step, so a value read during an
     * animation may be an in-between one.
     */
    private float progress;

    public GoalProgress(int ringIndex, int colorRes, int iconRes, float progress) {
        this.ringIndex = ringIndex;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.progress = progress;
    }

    public int getRingIndex() {
        return ringIndex;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * True when an icon resource was given.
     */
    public boolean isShowIcon() {
        return iconRes != 0;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * This is how the view writes animated progress back. It is the only field that changes after
     * construction.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
