/*
 * Lists meditation tag groups, each row showing a title above its own two-column grid of online
 * classes. Each bind builds a fresh inner OnlineClassAdapter from the tag's data list and wires
 * its item clicks to open OnlineDialog for the tapped class's id. The inner adapter shows each
 * class's duration with a unit, its title, and a cover image loaded through Glide.
 */
package com.dravelio.ring.health.meditation.adapter;

import com.dravelio.ring.R;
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

public class MeditationAdapter extends BaseQuickAdapter<MeditationTagBean, BaseViewHolder> {
    /**
     * This field is overwritten on every bind, so it only ever holds the grid of the row bound
     * most recently.
     */
    RecyclerView recyclerView;
    Activity activity;

    public MeditationAdapter(Activity activity) {
        super(R.layout.item_meditation_tag);
        this.activity = activity;
    }

    private void openOnlineDialog(BaseQuickAdapter adapter1, View view, int position) {
        // adapter1 is the inner OnlineClassAdapter whose data are OnlineClassShortBean, so the
        // cast matches; position indexes that inner list.
        OnlineClassShortBean onlineClassShortBean = (OnlineClassShortBean) adapter1.getData().get(position);
        OnlineDialog.show(activity, onlineClassShortBean.getId());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MeditationTagBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        recyclerView = holder.getView(R.id.rcv_meditation);
        // A new two-span layout manager and a new adapter are set on every bind, so a recycled row
        // drops its previous tag's classes.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        OnlineClassAdapter adapter = new OnlineClassAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getDataList());
        adapter.setOnItemClickListener((adapter1, view, position) -> openOnlineDialog(adapter1, view, position));
    }

    public static class OnlineClassAdapter extends BaseQuickAdapter<OnlineClassShortBean, BaseViewHolder> {
        public OnlineClassAdapter() {
            super(R.layout.item_meditation_online_class);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OnlineClassShortBean item) {
            TextView durationView = holder.getView(R.id.tv_duration);
            // A duration of 10 shows as "10", a space, then the localized unit string.
            durationView.setText(item.getDuration() + " " + durationView.getResources().getString(R.string.meditation_duration_unit));
            holder.setText(R.id.tv_title, item.getTitle());
            RoundedImageView classesImage = holder.getView(R.id.iv_cover);
            // The cover URL is built from the class id, with 0 passed as the second argument.
            String englishUrl = ImageStorageUtils.getCourseImageUrl(item.getId(), 0);
            // The placeholder drawable shows until the image loads.
            Glide.with(getContext())
                    .load(englishUrl)
                    .placeholder(R.drawable.meditation_class_placeholder)
                    .into(classesImage);
        }
    }
}
