/*
 * Mutable holder for sleep-timing values: a recommended time, the last sleep's start and length,
 * the gap to the recommendation and a boolean flag, each set and read through plain accessors with
 * no checks. @Keep stops code shrinking from renaming or removing its members.
 */
package com.dravelio.ring.common.provider.entity;

import androidx.annotation.Keep;

@Keep
public class SleepClock {
    /**
     * 8*60 = 480; the field is static and non-final, so a write is seen by every user in the
     * process and is not part of any instance or its toString.
     */
    public static int recommendSleepLength=8*60;

    private int recommendTime;
    private int lastSleepStart;
    private int lastSleepLength;

    private int gapBetweenRecommend;

    private boolean isGomore=false;

    public int getGapBetweenRecommend() {
        return gapBetweenRecommend;
    }

    public int getLastSleepLength() {
        return lastSleepLength;
    }

    public int getLastSleepStart() {
        return lastSleepStart;
    }

    public int getRecommendTime() {
        return recommendTime;
    }

    public boolean isGomore() {
        return isGomore;
    }

    public void setGapBetweenRecommend(int gapBetweenRecommend) {
        this.gapBetweenRecommend = gapBetweenRecommend;
    }

    public void setGomore(boolean gomore) {
        isGomore = gomore;
    }

    public void setLastSleepLength(int lastSleepLength) {
        this.lastSleepLength = lastSleepLength;
    }

    public void setLastSleepStart(int lastSleepStart) {
        this.lastSleepStart = lastSleepStart;
    }

    public void setRecommendTime(int recommendTime) {
        this.recommendTime = recommendTime;
    }

    @Override
    public String toString() {
        return "SleepClock{" +
                "recommendTime=" + recommendTime +
                ", lastSleepStart=" + lastSleepStart +
                ", lastSleepLength=" + lastSleepLength +
                ", gapBetweenRecommend=" + gapBetweenRecommend +
                ", isGomore=" + isGomore +
                '}';
    }
}
