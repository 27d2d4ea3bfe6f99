package com.dravelio.ring.health.sleep;

import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.List;

/**
 * Sleep quality score of a night, 0 to 100: up to 50 points for the sleep length (full from 7 to
 * 9 hours), 20 for the deep share (full from 20%), 20 for the efficiency (asleep share of the
 * time in bed, full from 90%) and 10 for regular tracking (nights with sleep among the last
 * seven). A night without sleep scores 0.
 */
public class SleepQualityCalculator {

    private static final int MIN_SLEEP = 3 * 60;
    private static final int GOOD_SLEEP_MIN = 7 * 60;
    private static final int GOOD_SLEEP_MAX = 9 * 60;
    private static final int LONG_SLEEP_LIMIT = 12 * 60;

    private SleepQualityCalculator() {
    }

    /**
     * Scores the main sleep of the day (naps are left out), summing its sessions.
     */
    public static int getSleepQuality(int sleepDays, List<SleepEntity> sleepList) {
        int deep = 0;
        int light = 0;
        int rem = 0;
        int awake = 0;
        for (SleepEntity entity : sleepList) {
            // A session with a positive nap time is a nap; a null or zero nap time counts as main
            // sleep. Null entries are skipped.
            if (entity == null || (entity.getNapTime() != null && entity.getNapTime() > 0)) {
                continue;
            }
            deep += valueOf(entity.getDeep());
            light += valueOf(entity.getLight());
            rem += valueOf(entity.getRem());
            awake += valueOf(entity.getAwake());
        }
        // An empty list, or one holding only naps, scores 0.
        return score(sleepDays, deep, light, rem, awake);
    }

    public static int getSleepQuality(int sleepDays, SleepEntity sleepEntity) {
        if (sleepEntity == null) {
            return 0;
        }
        return score(sleepDays, valueOf(sleepEntity.getDeep()), valueOf(sleepEntity.getLight()),
                valueOf(sleepEntity.getRem()), valueOf(sleepEntity.getAwake()));
    }

    private static int valueOf(Integer minutes) {
        return minutes == null ? 0 : minutes;
    }

    private static int score(int sleepDays, int deep, int light, int rem, int awake) {
        int asleep = deep + light + rem;
        // This also keeps the shares below from dividing by zero.
        if (asleep <= 0) {
            return 0;
        }
        float durationScore;
        if (asleep < MIN_SLEEP) {
            durationScore = 0;
        } else if (asleep < GOOD_SLEEP_MIN) {
            // 5 hours (300 minutes) gives 50 * 120 / 240 = 25 points.
            durationScore = 50f * (asleep - MIN_SLEEP) / (GOOD_SLEEP_MIN - MIN_SLEEP);
        } else if (asleep <= GOOD_SLEEP_MAX) {
            durationScore = 50;
        } else {
            // Oversleeping costs points too, down to half at twelve hours.
            float over = Math.min(asleep, LONG_SLEEP_LIMIT) - GOOD_SLEEP_MAX;
            // 10.5 hours gives 50 - 25 * 90 / 180 = 37.5; anything from 12 hours on gives 25.
            durationScore = 50 - 25f * over / (LONG_SLEEP_LIMIT - GOOD_SLEEP_MAX);
        }

        float deepShare = (float) deep / asleep;
        // 90 deep minutes out of 450 is 20% and gives the full 20; 45 out of 450 gives 10.
        float deepScore = 20f * Math.min(deepShare / 0.2f, 1f);

        float efficiency = (float) asleep / (asleep + awake);
        // 50% or less gives 0; 70% gives 20 * 0.2 / 0.4 = 10; 90% and above gives 20.
        float efficiencyScore = efficiency <= 0.5f ? 0 : 20f * Math.min((efficiency - 0.5f) / 0.4f, 1f);

        // Negative counts as 0 and anything above seven as seven; 3 nights give about 4.3.
        float regularityScore = 10f * Math.min(Math.max(sleepDays, 0), 7) / 7f;

        // The parts top out at 50 + 20 + 20 + 10 = 100.
        return Math.round(durationScore + deepScore + efficiencyScore + regularityScore);
    }
}
