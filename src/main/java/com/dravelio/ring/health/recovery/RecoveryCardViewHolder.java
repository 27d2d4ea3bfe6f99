/*
 * Shows today's recovery card in a health list row and keeps it up to date. bindViewHolder sets
 * the click handler, draws the card and, the first time a given view is bound, registers two
 * LiveData observers on the hosting activity; a view tag guards that registration. In NORMAL_AUTO
 * generation mode the card shows either the stored result or a placeholder. In every other mode it
 * takes a state snapshot from RecoveryManager and hands it to RecoveryViewBinder, together with a
 * callback that requests the report. Observer updates that do not concern today are ignored.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.RecordItemHolder;

import app.dao.RecoveryRepository;

import java.util.Date;

import app.util.DateUtils;

import device.DeviceManager;
import device.DeviceSettings;

public class RecoveryCardViewHolder extends RecordItemHolder {

    /**
     * The renderer does all the work on the views, so this holder only decides whether to call
     * reset, showResult or render.
     */
    private final RecoveryViewBinder cardRenderer = new RecoveryViewBinder();

    public RecoveryCardViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    private void showPlaceholder(@NonNull View itemView) {
        cardRenderer.reset(itemView);
    }

    private void showResultCard(@NonNull RecoveryEntity entity) {
        View itemView = holder.getView(R.id.itemView);
        cardRenderer.showResult(itemView, entity);
    }

    private void showStateCard(@NonNull View itemView,
                               @NonNull RecoveryReportState state,
                               @Nullable RecoveryEntity entity) {
        // requestReport is passed in as the action callback, so the renderer can start report
        // generation without talking to RecoveryManager itself.
        cardRenderer.render(
                context,
                itemView,
                state,
                entity,
                this::requestReport
        );
    }

    private void refreshCard(@NonNull View itemView) {
        // In normal-auto mode the database is read directly, and a stored entity counts as a
        // result only when its score is non-null; otherwise the placeholder is shown. Other modes
        // go through RecoveryManager.buildState, and its state and optional entity are passed to
        // the renderer.
        if (isNormalAutoMode()) {
            RecoveryRepository repository = new RecoveryRepository();
            RecoveryEntity entity = repository.findByDate(new Date());
            if (entity != null && entity.getScore() != null) {
                showResultCard(entity);
                return;
            }
            showPlaceholder(itemView);
            return;
        }

        RecoveryReportInfo info = RecoveryManager.getInstance().buildState(new Date());
        showStateCard(itemView, info.getState(), info.getEntity());
    }

    private boolean isNormalAutoMode() {
        DeviceSettings settings = DeviceManager.getInstance().getSettings();
        return RecoveryModeUtils.resolveGenerationMode(settings) == RecoveryGenerationMode.NORMAL_AUTO;
    }

    private void requestReport() {
        RecoveryManager.getInstance().showReportIfReady(context);
    }

    /**
     * A tap on the card goes to showReport, while the renderer callback goes to showReportIfReady.
     */
    private void onCardClicked(View view) {
        RecoveryManager.getInstance().showReport(context);
    }

    private void onInfoChanged(@NonNull View itemView,
                               @Nullable RecoveryReportInfo info) {
        // Snapshots for another day are dropped. For today the card is rebuilt through refreshCard
        // instead of drawing the snapshot's own state.
        if (info == null || !DateUtils.isSameDay(info.getDate(), new Date())) {
            return;
        }
        refreshCard(itemView);
    }

    private void onEntityChanged(@NonNull View itemView,
                                 @Nullable RecoveryEntity entity) {
        if (entity == null || entity.getDate() == null) {
            return;
        }
        // Only a scored entity dated today changes the card. After drawing, the today progress bar
        // is told that recovery info changed.
        if (!DateUtils.isSameDay(entity.getDate(), new Date()) || entity.getScore() == null) {
            return;
        }
        if (isNormalAutoMode()) {
            showResultCard(entity);
        } else {
            // Outside normal-auto mode the new entity is drawn as a RESULT state card instead of
            // the plain result view.
            showStateCard(itemView, RecoveryReportState.RESULT, entity);
        }
        TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.RECOVERY);
    }

    @Override
    public void bindViewHolder() {
        View itemView = holder.getView(R.id.itemView);
        itemView.setOnClickListener(this::onCardClicked);
        refreshCard(itemView);
        // observers are registered only once per view
        if (Boolean.TRUE.equals(itemView.getTag(R.id.tag_recovery_listeners_registered))) {
            return;
        }
        // The tag is set before observing, so a later bind of the same view returns above, while
        // the click listener and refresh still run on every bind.
        itemView.setTag(R.id.tag_recovery_listeners_registered, true);
        // The context is cast to AppCompatActivity so it can serve as lifecycle owner. Each
        // observer captures this itemView and stays tied to that activity's lifecycle.
        RingApplication.eventViewModel.recoveryReportInfo.observe(
                (AppCompatActivity) context,
                info -> onInfoChanged(itemView, info)
        );
        RingApplication.eventViewModel.recoveryResult.observe(
                (AppCompatActivity) context,
                entity -> onEntityChanged(itemView, entity)
        );
    }
}
