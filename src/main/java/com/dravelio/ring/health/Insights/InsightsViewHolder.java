/*
 * Shows today's stored insight on a card and switches between two layouts based on the record's
 * condition-four flag. Each bind queries the DAO afresh for today's record.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.health.RecordItemHolder;

import app.dao.InsightDao;

import java.util.Date;

public class InsightsViewHolder extends RecordItemHolder {

    private final String tag = "InsightsViewHolder.class";
    InsightDao insightDao;

    public InsightsViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
        insightDao = new InsightDao();
    }

    private void bindView() {
        InsightEntity insightEntity = insightDao.findByDate(new Date());
        // Placeholder records with suggest 0 leave the title and suggestion views unchanged.
        if (insightEntity != null && insightEntity.getSuggest() != 0) {
            holder.setText(R.id.insightsTitle, insightEntity.getTitle());
            holder.setText(R.id.insightsSuggestion, insightEntity.getContent());
        }
        // A true flag hides the import text and shows the pay suggestion and the compose group. A
        // missing record, or a null or false flag, hides the compose group and the pay suggestion
        // and shows the import text.
        if (insightEntity != null && insightEntity.getConditionFour() != null && insightEntity.getConditionFour()) {
            holder.setGone(R.id.textMenstrualImport, true);
            holder.setGone(R.id.insightsSuggestionPay, false);
            holder.setVisible(R.id.groupCompose, true);
        }else{
            holder.setGone(R.id.groupCompose, true);
            holder.setGone(R.id.textMenstrualImport, false);
            holder.setGone(R.id.insightsSuggestionPay, true);
        }



    }



    @Override
    public void bindViewHolder() {
        bindView();
    }
}
