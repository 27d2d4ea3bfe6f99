package com.dravelio.ring.health.meditation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;

import localization.LanguageTextUtils;
import logging.Logger;

/**
 * Rows use a bundled thumbnail when there is no thumb URL and a remote image otherwise.
 */
public class RecentlyAdapter extends BaseQuickAdapter<ClassesRecentBean, BaseViewHolder> {
    /**
     * Only written, holding the thumb URL of the last remote row bound.
     */
    String lastThumbUrl = "";
    public RecentlyAdapter() {
        super(2131558742);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassesRecentBean item) {
        Logger.log("ClassesRecentBean convert: " + item.toString());
        // A null thumb URL marks a local white-noise class; both views are toggled each time so a
        // recycled holder shows only one of them.
        if (item.getThumbUrl() == null) {
            holder.setVisible(2131362091,true);
            holder.setGone(2131362089,true);
            holder.setBackgroundResource(2131362091, MeditationLocalModel.getWhiteNoiseById(item.getClassesType()).getThumbResId());

            // Class id 1 selects one of the two local titles; any other id gets the other.
            if (item.getClassId() == 1) {
                holder.setText(2131363623, getContext().getString(2131952415));
            } else {
                holder.setText(2131363623, getContext().getString(2131952434));
            }
            // The duration number is formatted into one string and a second string is appended.
            holder.setText(2131363389, getContext().getString(2131952449, String.valueOf(item.getClassDuration())) + getContext().getString(2131952800));
        } else {
            holder.setGone(2131362091,true);
            holder.setVisible(2131362089,true);
            holder.setText(2131363389, LanguageTextUtils.getText(item.getIntroduceList()));
            Glide.with(getContext())
                    .load(item.getThumbUrl())
                    .placeholder(2131231965)
                    .into((ImageView) holder.getView(2131362376));
            holder.setText(2131363623, LanguageTextUtils.getText(item.getTitleLanguageList()));
            lastThumbUrl = item.getThumbUrl();
        }
    }
}
