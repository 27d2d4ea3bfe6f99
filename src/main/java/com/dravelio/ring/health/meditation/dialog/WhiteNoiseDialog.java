/*
 * Runs a bottom sheet for choosing a breathing class's white noise, shown as a five-column grid of
 * sounds. A tap records the sound's id as selectedId, redraws the grid to move the highlight and
 * loops that sound on the dialog's own player. Done passes selectedId to the listener, if there is
 * one, and dismisses; closing the dialog stops it, and onStop releases the player. Callers set the
 * list, the preselected id and the listener, and call setShow for the full-width bottom window.
 */
package com.dravelio.ring.health.meditation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;

import java.util.List;

import audio.AudioPlayer;

/**
 * Picks the white noise of a breathing class. Tapping a sound selects it and plays it in a loop as
 * a preview; Done hands the chosen id to the listener. The preview player is the dialog's own, and
 * it is released when the dialog closes.
 */
public class WhiteNoiseDialog extends Dialog {

    public interface OnDoneClickListener {
        void onDoneClick(int whiteNoiseId);
    }

    private final AudioPlayer audioPlayer;
    private final WhiteNoiseAdapter adapter = new WhiteNoiseAdapter();
    private OnDoneClickListener onDoneClickListener;
    /**
     * Shared with the adapter, which reads it while binding. It stays 0 until set, so an item with
     * id 0 would show as selected.
     */
    private int selectedId;

    public WhiteNoiseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_white_noise);
        audioPlayer = new AudioPlayer(context, null);
        // Set once in the constructor; taps only swap the data source and call play.
        audioPlayer.setLooping(true);

        RecyclerView recyclerView = findViewById(R.id.rv_white_noise);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onWhiteNoiseClicked(position));
        findViewById(R.id.tv_white_noise_done).setOnClickListener(this::onDoneClicked);
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setWhiteNoiseList(List<WhiteNoiseBean> whiteNoises) {
        adapter.setNewData(whiteNoises);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Rebinding every item moves the highlight to the new id.
        adapter.notifyDataSetChanged();
    }

    public void setOnDoneClickListener(OnDoneClickListener listener) {
        this.onDoneClickListener = listener;
    }

    /**
     * Full width, at the bottom of the screen, on a transparent window background.
     */
    public void setShow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing, including through Done, reaches onStop, so the preview player is released
        // whenever the dialog closes.
        audioPlayer.release();
    }

    private void onWhiteNoiseClicked(int position) {
        WhiteNoiseBean whiteNoise = adapter.getItem(position);
        selectedId = whiteNoise.getId();
        adapter.notifyDataSetChanged();
        // Each tap, even on the sound already selected, sets the source again and calls play.
        audioPlayer.setDataSource(WhiteNoiseBean.getAudioUrl(whiteNoise.getAudioResId()));
        audioPlayer.play();
    }

    private void onDoneClicked(View view) {
        if (onDoneClickListener != null) {
            // Without a listener, Done only closes the dialog and the choice is dropped.
            onDoneClickListener.onDoneClick(selectedId);
        }
        dismiss();
    }

    /**
     * The selected sound is framed in the main colour.
     */
    private class WhiteNoiseAdapter extends BaseQuickAdapter<WhiteNoiseBean, BaseViewHolder> {
        WhiteNoiseAdapter() {
            super(R.layout.item_white_noise);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, WhiteNoiseBean item) {
            holder.setImageResource(R.id.iv_white_noise_thumb, item.getThumbResId());
            holder.setText(R.id.tv_white_noise_title, item.getTitle());
            // Only the item whose id equals selectedId gets the main colour; the rest are
            // transparent.
            holder.setBackgroundColor(R.id.ll_white_noise_item, item.getId() == selectedId
                    ? ContextCompat.getColor(getContext(), R.color.colorMain) : Color.TRANSPARENT);
        }
    }
}
