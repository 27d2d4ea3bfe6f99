/*
 * Lists finished meditation classes, grouping rows by their formatted completion date. Each bind
 * calls bindDate, bindThumb and bindTitle, then wires the continue button. bindDate keeps two
 * collections across binds, and these set which row shows the date label and which card shape each
 * row gets. A null class JSON marks a local class, shown on a drawable and restarted by its title.
 * Otherwise the JSON is parsed with Gson into an online class for the image, titles and done
 * screen.
 */
package com.dravelio.ring.health.meditation.adapter;

import com.dravelio.ring.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.OnlineClassDoneActivity;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import localization.LanguageTextUtils;

public class RecentlyCompleteAdapter extends BaseQuickAdapter<ClassesHistoryEntity, BaseViewHolder> {
    Activity activity;
    /**
     * Holds the formatted date strings, in the order each was first bound.
     */
    List shownDates = new LinkedList();
    /**
     * Maps the id of the entity that first bound each date to true; only these entities show a
     * date label.
     */
    Map shownEntityIds = new HashMap();

    /**
     * isRefresh is unboxed, so passing null throws a NullPointerException.
     */
    public RecentlyCompleteAdapter(Activity activity, Boolean isRefresh) {
        super(R.layout.item_finished_classes);
        this.activity = activity;
        clearOnRefresh(isRefresh);
    }

    private void clearOnRefresh(Boolean isRefresh) {
        if (isRefresh) {
            shownDates.clear();
            shownEntityIds.clear();
        }
    }

    /**
     * Returns true when the date was already claimed by an earlier bind, so the caller hides the
     * label. Otherwise it records the date and this entity's id and returns false.
     */
    private boolean markDateShown(String dateString, ClassesHistoryEntity entity) {
        if (shownDates.contains(dateString)) {
            return true;
        }
        shownDates.add(dateString);
        shownEntityIds.put(entity.getId(), true);
        return false;
    }

    private void bindThumb(BaseViewHolder holder, ClassesHistoryEntity entity) {
        // A null class JSON marks a local class; one card is made visible and the other gone, so a
        // recycled holder never shows both.
        if (entity.getClassesJson() == null) {
            holder.setVisible(R.id.cd_white_history,true);
            holder.setGone(R.id.cd_online_histroy,true);
            holder.setBackgroundResource(R.id.cd_white_history, MeditationLocalModel.getWhiteNoiseById(entity.getClassesType()).getThumbResId());
            if (entity.getClassesTitle() != null){
                entity.getClassesTitle().equals("1");
            }
        } else {
            holder.setVisible(R.id.cd_online_histroy,true);
            holder.setGone(R.id.cd_white_history,true);
            String classJson = entity.getClassesJson();
            // The JSON is parsed again on every bind; bindTitle and the click handler parse it
            // separately.
            OnlineClassBean bean = new Gson().fromJson(classJson, OnlineClassBean.class);
            String thumbUrl = bean.getThumbUrl();
            Glide.with(getContext())
                    .load(thumbUrl)
                    .placeholder(R.drawable.meditation_class_placeholder)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }
    }

    private void bindDate(BaseViewHolder holder, ClassesHistoryEntity entity) {
        Date date = entity.getCompleteDate();
        String dateFormat = getContext().getResources().getString(R.string.record_date_format);
        // Rows share a group when their formatted strings are equal, so the resource format
        // decides the grouping, whether by day or otherwise.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String dateString = sdf.format(date);
        holder.setText(R.id.tv_clock, dateString);
        // Worked case: A and B share a date. Binding A records the date and A's id, so A's label
        // stays visible. Binding B finds the date taken and hides its label.
        boolean isHiding = markDateShown(dateString, entity);
        if (isHiding) {
            holder.setGone(R.id.tv_clock, true);
        }
        // This shows the label again when the first owner is rebound after scrolling. Example: A
        // rebinds, markDateShown now returns true, but A's id is recorded, so A keeps its label.
        if (shownEntityIds.containsKey(entity.getId()) ) {
            holder.setGone(R.id.tv_clock, false);
        }
        // Picks the card background by the item's place within its date group
        for (int i = 0; i < shownDates.size(); i++) {
            List entities = new ArrayList();
            for (int j = 0; j < getData().size(); j++) {
                // Each data item's date is reformatted so it can be compared with the stored
                // strings.
                String dateString1 = sdf.format(getData().get(j).getCompleteDate());
                if (dateString1.equals(shownDates.get(i))) {
                    entities.add(getData().get(j));
                }
            }
            if (entities.size() == 1 && entities.get(0).equals(entity)) {
                    holder.setBackgroundResource(R.id.ll_item_meditation_history, R.drawable.bg_meditation_record_single);
            }
            // Example: A, B and C share a date, in data order. A gets the top shape and C the
            // bottom, while this loop sets no background for the middle row B.
            if (entities.size() >= 2) {
                if (entities.get(0).equals(entity)) {
                    holder.setBackgroundResource(R.id.ll_item_meditation_history, R.drawable.bg_meditation_record_top);
                }
                if (entities.get(entities.size() - 1).equals(entity)) {
                    holder.setBackgroundResource(R.id.ll_item_meditation_history, R.drawable.bg_meditation_record_bottom);
                }
            }
        }
    }

    private void bindTitle(BaseViewHolder holder, ClassesHistoryEntity entity) {
        if (entity.getClassesJson() == null) {
            // Title "0" picks one local title; any other value picks the other.
            if (entity.getClassesTitle().equals("0")) {
                holder.setText(R.id.tv_title, getContext().getString(R.string.meditation_local_class_title_0));
            } else {
                holder.setText(R.id.tv_title, getContext().getString(R.string.meditation_local_class_title_1));
            }
            holder.setText(R.id.tv_introduce, getContext().getString(R.string.meditation_spent_time, String.valueOf(entity.getSpentTime())) + getContext().getString(R.string.meditation_minute_suffix));
        } else {
            String classJson = entity.getClassesJson();
            // A localized title that is empty falls back to the bean's plain title, while the
            // introduction is shown as returned.
            OnlineClassBean bean = new Gson().fromJson(classJson, OnlineClassBean.class);
            String title = LanguageTextUtils.getText(bean.getTitleLanguageList());
            String introduce = LanguageTextUtils.getText(bean.getIntroductionList());
            if (TextUtils.isEmpty(title)) {
                title = bean.getTitle();
            }
            TextUtils.isEmpty(introduce);
            holder.setText(R.id.tv_title, title);
            holder.setText(R.id.tv_introduce, introduce);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassesHistoryEntity item) {

        // The last item shows no divider line
        int currPosition = this.getItemPosition(item);
        int lastPosition = this.getItemCount() - 1;
        // The position is looked up by item, and the last index is the item count minus one.
        if (currPosition == lastPosition) {
            holder.getView(R.id.bottomBorder).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.bottomBorder).setVisibility(View.VISIBLE);
        }

        // bindDate runs first because it records the date and entity that the label and background
        // choices depend on.
        bindDate(holder, item);
        bindThumb(holder, item);
        bindTitle(holder, item);

        holder.getView(R.id.iv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getClassesJson() == null) {
                    LocalClassBean bean;
                    // The title holds the local class's id, as bindTitle reads it: "1" opens
                    // class 1, anything else class 0.
                    if (item.getClassesTitle() != null && item.getClassesTitle().equals("1")) {
                        bean = MeditationLocalModel.getLocalClassById(RecentlyCompleteAdapter.this.getContext(), 1);
                    } else {
                        bean = MeditationLocalModel.getLocalClassById(RecentlyCompleteAdapter.this.getContext(), 0);
                    }
                    // The complete date is passed as epoch milliseconds, along with the spent time
                    // and class type.
                    LocalClassDoneActivity.start(RecentlyCompleteAdapter.this.getContext(), bean, item.getSpentTime(), item.getClassesType(), item.getCompleteDate().getTime());
                } else {
                    // The online done screen gets the class parsed from the stored JSON at click
                    // time.
                    OnlineClassBean bean = new Gson().fromJson(item.getClassesJson(), OnlineClassBean.class);
                    OnlineClassDoneActivity.start(RecentlyCompleteAdapter.this.getContext(), bean);
                }
            }
        });

    }


}
