/*
 * Binds recently played meditation classes in one of two card styles, chosen by whether the item
 * has a thumbnail URL. Items without one are local white-noise classes, shown on a drawable
 * background picked by class type with a fixed local title. Items with one are online classes
 * whose image loads through Glide and whose title and introduction come from language lists.
 */
package com.dravelio.ring.health.meditation.adapter;

import com.dravelio.ring.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;

import localization.LanguageTextUtils;
import logging.Logger;

public class RecentlyAdapter extends BaseQuickAdapter<ClassesRecentBean, BaseViewHolder> {
    /**
     * Holds the thumbnail URL of the online item bound most recently; it starts empty.
     */
    String lastThumbUrl = "";
    public RecentlyAdapter() {
        super(R.layout.item_meditation_recently);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassesRecentBean item) {
        Logger.log("ClassesRecentBean convert: " + item.toString());
        // A null thumbnail URL marks a local class; one card is shown and the other hidden, so a
        // recycled holder never shows both.
        if (item.getThumbUrl() == null) {
            holder.setVisible(R.id.cv_white_background,true);
            holder.setGone(R.id.cv_online_course,true);
            // The background drawable comes from the white-noise entry matching the item's class
            // type.
            holder.setBackgroundResource(R.id.cv_white_background, MeditationLocalModel.getWhiteNoiseById(item.getClassesType()).getThumbResId());

            // Class id 1 selects the second local title; every other id, including 0, selects the
            // first.
            if (item.getClassId() == 1) {
                holder.setText(R.id.tv_title, getContext().getString(R.string.meditation_local_class_title_1));
            } else {
                holder.setText(R.id.tv_title, getContext().getString(R.string.meditation_local_class_title_0));
            }
            // A class duration of 15 is passed as the string "15" into the spent-time text, and
            // the minute suffix is appended after it.
            holder.setText(R.id.tv_introduce, getContext().getString(R.string.meditation_spent_time, String.valueOf(item.getClassDuration())) + getContext().getString(R.string.meditation_minute_suffix));
        } else {
            holder.setGone(R.id.cv_white_background,true);
            holder.setVisible(R.id.cv_online_course,true);
            // The introduction is picked from the item's language list, as the title is below.
            holder.setText(R.id.tv_introduce, LanguageTextUtils.getText(item.getIntroduceList()));
            Glide.with(getContext())
                    .load(item.getThumbUrl())
                    .placeholder(R.drawable.meditation_class_placeholder)
                    .into((ImageView) holder.getView(R.id.iv_imgs));
            holder.setText(R.id.tv_title, LanguageTextUtils.getText(item.getTitleLanguageList()));
            lastThumbUrl = item.getThumbUrl();
        }
    }
}
