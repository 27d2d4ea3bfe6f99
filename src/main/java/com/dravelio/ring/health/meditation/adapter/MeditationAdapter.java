package com.dravelio.ring.health.meditation.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.meditation.dialog.OnlineDialog;
import com.dravelio.ring.health.meditation.model.MeditationTagBean;
import com.dravelio.ring.health.meditation.model.OnlineClassShortBean;
import com.dravelio.ring.health.meditation.utils.ImageStorageUtils;
import com.dravelio.ring.health.meditation.widget.RoundedImageView;

/**
 * Each row is a tag with a title and its own two-column grid of online classes.
 */
public class MeditationAdapter extends BaseQuickAdapter<MeditationTagBean, BaseViewHolder> {
    RecyclerView recyclerView;
    Activity activity;

    public MeditationAdapter(Activity activity) {
        super(2131558739);
        this.activity = activity;
    }

    private void openOnlineDialog(BaseQuickAdapter adapter1, View view, int position) {
        // The position comes from the inner grid's adapter, so it indexes that tag's class list,
        // not this adapter's rows.
        OnlineClassShortBean onlineClassShortBean = (OnlineClassShortBean) adapter1.getData().get(position);
        OnlineDialog.show(activity, onlineClassShortBean.getId());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MeditationTagBean item) {
        holder.setText(2131363623, item.getTitle());
        // The field only holds the grid of the row bound most recently.
        recyclerView = holder.getView(2131362857);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous tag's classes.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        OnlineClassAdapter adapter = new OnlineClassAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getDataList());
        adapter.setOnItemClickListener((adapter1, view, position) -> openOnlineDialog(adapter1, view, position));
    }

    public static class OnlineClassAdapter extends BaseQuickAdapter<OnlineClassShortBean, BaseViewHolder> {
        public OnlineClassAdapter() {
            super(2131558636);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OnlineClassShortBean item) {
            TextView durationView = holder.getView(2131363305);
            durationView.setText(item.getDuration() + " " + durationView.getResources().getString(2131952207));
            holder.setText(2131363623, item.getTitle());
            RoundedImageView classesImage = holder.getView(2131362343);
            // The second argument is fixed at 0, so every card loads the same image variant for
            // its class id.
            String englishUrl = ImageStorageUtils.getCourseImageUrl(item.getId(), 0);
            Glide.with(getContext())
                    .load(englishUrl)
                    .placeholder(2131231965)
                    .into(classesImage);
        }
    }
}
