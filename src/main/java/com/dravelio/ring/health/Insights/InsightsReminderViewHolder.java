/*
 * Fills a reminder card with the date and title of the insight stored for today. It queries the
 * database on every bind and leaves the card unchanged when no record exists.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.health.RecordItemHolder;

import app.dao.InsightDao;

import app.util.DateUtils;

import java.util.Date;

public class InsightsReminderViewHolder extends RecordItemHolder {

    private final String tag = "InsightsReminderViewHolder.class";
    Context context;

    public InsightsReminderViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
        this.context = context;
    }

    @Override
    public void bindViewHolder() {
        // Today's insight may not be stored yet; the card is left as it is then.
        InsightEntity insightEntity = new InsightDao().findByDate(new Date());
        if (insightEntity == null) {
            return;
        }
        holder.setText(
                R.id.insightsReminderDate,
                DateUtils.formatDate(
                        new Date(insightEntity.getSetTime()),
                        context.getResources().getString(R.string.date_format_without_year)
                )
        );
        // A placeholder saved by InsightConditionBuilder.handleMessage has no title set, yet this
        // line still runs for it.
        holder.setText(R.id.insightsReminderContent, insightEntity.getTitle());
    }
}
