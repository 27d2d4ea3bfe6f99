/*
 * Maps an int card type code to a new RecordItemHolder for a list row, passing the same context
 * and row holder to each constructor. Each listed code yields one holder class. Every other code,
 * such as 0, 4 or 21, yields null.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.Insights.InsightsReminderViewHolder;
import com.dravelio.ring.health.Insights.InsightsViewHolder;
import com.dravelio.ring.health.recovery.RecoveryCardViewHolder;
import com.dravelio.ring.health.sleep.SleepClockViewHolder;
import com.dravelio.ring.health.sleep.SleepViewHolder;

import app.ring.cycle.CycleCalendarHolder;

import exercise.ExerciseViewHolder;

import app.stress.StressCard;

import app.stress.StressChartCard;

import app.workout.WorkoutSummaryCard;

import nap.NapViewHolder;

import vitals.BreathViewHolder;

import ecg.EcgViewHolder;

import app.zennevik.ZenneVikCard;

import app.ring.heartrate.HeartRateCard;

import bloodpressure.BloodPressureViewHolder;

public abstract class ViewHolderFactory {

    /**
     * Called statically; a new holder is built on every call and nothing is cached.
     */
    public static RecordItemHolder create(Context context, BaseViewHolder holder, int type) {
        // Stays null unless one of the cases below matches.
        RecordItemHolder holderFactory = null;
        // Case order has no effect here; 25 appears before 22 only in the source text, and each
        // code is matched exactly.
        switch (type) {
            case 3:
                holderFactory = new SleepViewHolder(context, holder);
                break;
            case 2:
                holderFactory = new NapViewHolder(context, holder);
                break;
            case 6:
                holderFactory = new BreathViewHolder(context, holder);
                break;
            case 8:
                holderFactory = new HeartRateCard(context, holder);
                break;
            case 9:
                holderFactory = new BloodPressureViewHolder(context, holder);
                break;
            case 11:
                holderFactory = new StressCard(context, holder);
                break;
            case 12:
                holderFactory = new WorkoutSummaryCard(context, holder);
                break;
            case 13:
                holderFactory = new CycleCalendarHolder(context, holder);
                break;
            case 14:
                holderFactory = new SleepClockViewHolder(context, holder);
                break;
            case 15:
                holderFactory = new RecoveryCardViewHolder(context, holder);
                break;
            case 17:
                holderFactory = new ZenneVikCard(context, holder);
                break;
            case 19:
                holderFactory = new InsightsViewHolder(context, holder);
                break;
            case 20:
                holderFactory = new InsightsReminderViewHolder(context, holder);
                break;
            case 25:
                holderFactory = new ExerciseViewHolder(context, holder);
                break;
            case 22:
                holderFactory = new EcgViewHolder(context, holder);
                break;
            case 23:
                // Referenced by its fully qualified name, unlike the imported holder classes.
                holderFactory = new vitals.HrvViewHolder(context, holder);
                break;
            case 24:
                holderFactory = new StressChartCard(context, holder);
                break;
            case 1:
                // Type 1 gets the placeholder holder, whose binding does nothing.
                holderFactory = new PlaceholderViewHolder(context, holder);
                break;
            // Unlisted codes fall through and return null rather than throwing.
            default:
                break;
        }

        // Callers receive null for unknown codes and must check for it before calling
        // bindViewHolder.
        return holderFactory;
    }
}
