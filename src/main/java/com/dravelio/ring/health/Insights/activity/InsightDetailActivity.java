package com.dravelio.ring.health.Insights.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.databinding.ActivityInsightsBinding;
import com.dravelio.ring.databinding.DialogTipsInsightsBinding;

import app.dao.InsightDao;
import app.util.DateUtils;

import java.util.Date;

/**
 * Today's insight in full, opened from its card on the Today page. "Remind me later" stores the
 * reminder time, which puts the today-insight reminder card on the Today page; "Got it" hides the
 * insight card, as the card's own close button does. The tip icon explains where the insight comes
 * from.
 */
public class InsightDetailActivity extends BaseVbActivity<ActivityInsightsBinding> {

    private final InsightDao insightDao = new InsightDao();
    private InsightEntity insight;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, InsightDetailActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.tvTitle.setText(R.string.insight_detail_title);
        binding.tvAiTip.setText(R.string.insight_ai_tip);
        binding.tvInsightActivitySet.setText(R.string.insight_remind_later);
        binding.tvInsightActivityDismiss.setText(R.string.insight_dismiss);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivInsightTips.setOnClickListener(v -> new InsightTipsDialog(this).show());
        // The button text and the whole reminder row both set the reminder.
        binding.tvInsightActivitySet.setOnClickListener(this::onRemindLaterClicked);
        binding.llSetReminder.setOnClickListener(this::onRemindLaterClicked);
        binding.tvInsightActivityDismiss.setOnClickListener(this::onDismissClicked);
    }

    /**
     * Without an insight for today there is nothing to show, and the page closes.
     */
    @Override
    protected void loadData() {
        // Looks up the insight for the current day each time data loads.
        insight = insightDao.findByDate(new Date());
        if (insight == null) {
            finish();
            return;
        }
        binding.sdTvTitle.setText(insight.getTitle());
        binding.svTvInsightTitle.setText(insight.getTitle());
        binding.svTvInsightContent.setText(insight.getContent());
        showReminder();
    }

    private void showReminder() {
        // A null set time means no reminder has been set, which hides the reminder block.
        boolean hasReminder = insight.getSetTime() != null;
        binding.clInsightsReminder.setVisibility(hasReminder ? View.VISIBLE : View.GONE);
        if (hasReminder) {
            // The set time is in epoch milliseconds and is shown as a time of day only.
            String time = DateUtils.formatDate(new Date(insight.getSetTime()), getString(R.string.time_format));
            binding.tvInsightReminderTime.setText(getString(R.string.insight_reminder_time, time));
        }
    }

    /**
     * The Today page is told through insightSaved, on which it adds the reminder card.
     */
    private void onRemindLaterClicked(View view) {
        // The reminder time is the moment of the click. The insight is saved before the event
        // fires, so the Today page finds the new state when it reacts.
        insight.setSetTime(System.currentTimeMillis());
        insight.setState(1);
        insightDao.save(insight);
        showReminder();
        RingApplication.eventViewModel.insightSaved.setValue(true);
    }

    /**
     * State 0 keeps the insight card off the Today page the next time its list is built.
     */
    private void onDismissClicked(View view) {
        // Updates the state by today's date, which is the date the insight was loaded for.
        insightDao.updateState(new Date(), 0);
        finish();
    }

    /**
     * Explains that the insight is generated from the user's recent data; closes on its close
     * view.
     */
    private static class InsightTipsDialog extends BaseDialog<DialogTipsInsightsBinding> {

        InsightTipsDialog(Context context) {
            super(context);
        }

        @Override
        protected void initBinding() {
            setShowBottom();
            binding.viewClose.setOnClickListener(v -> dismiss());
        }

        @Override
        protected DialogTipsInsightsBinding getViewBinding() {
            return DialogTipsInsightsBinding.inflate(getLayoutInflater());
        }
    }
}
