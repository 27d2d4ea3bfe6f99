package com.dravelio.ring.health.meditation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.databinding.ActivityMeditationOnlineClassDoneBinding;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;

import java.util.Date;

import app.db.DaoSessionHolder;
import statusbar.StatusBarHelper;

/**
 * The page after a breathing class, also opened from the class history: the class, the minutes
 * spent and the white noise's background. A class just finished is saved to the history when it
 * lasted at least a minute; a shorter one shows that it was not saved. Again starts the same class
 * anew.
 */
public class LocalClassDoneActivity extends BaseVbActivity<ActivityMeditationOnlineClassDoneBinding> {
    /**
     * Intent extra keys, written by createIntent and read back in loadData.
     */
    private static final String EXTRA_LOCAL_CLASS = "extra_local_class";
    private static final String EXTRA_WHITE_NOISE_ID = "extra_white_noise_id";
    private static final String EXTRA_MINUTES = "extra_minutes";

    private LocalClassBean localClass;

    /**
     * A class just finished: saves it to the history (minutes of 1 or more) and shows it.
     */
    public static void start(Context context, LocalClassBean localClass, Integer whiteNoiseId,
                             Integer classDuration, int minutes) {
        // Sessions of 0 minutes are not saved, and the page then shows the short-time tip.
        if (minutes > 0) {
            saveRecord(localClass, whiteNoiseId, minutes);
        }
        context.startActivity(createIntent(context, localClass, whiteNoiseId, minutes));
    }

    /**
     * A class from the history, completed at completeTime.
     */
    public static void start(Context context, LocalClassBean localClass, Integer spentTime,
                             Integer classesType, long completeTime) {
        // The stored type is the white noise id and the spent time is the minutes, so they fill
        // those extras. A null Integer here throws on unboxing.
        context.startActivity(createIntent(context, localClass, classesType, spentTime));
    }

    /**
     * Both start overloads end here. The int parameters unbox the Integer arguments, so neither
     * may be null.
     */
    private static Intent createIntent(Context context, LocalClassBean localClass, int whiteNoiseId, int minutes) {
        Intent intent = new Intent(context, LocalClassDoneActivity.class);
        intent.putExtra(EXTRA_LOCAL_CLASS, localClass);
        intent.putExtra(EXTRA_WHITE_NOISE_ID, whiteNoiseId);
        intent.putExtra(EXTRA_MINUTES, minutes);
        return intent;
    }

    /**
     * Local classes are stored without class JSON; the title holds the class id, which the history
     * list reads back, and the type the white noise.
     */
    private static void saveRecord(LocalClassBean localClass, int whiteNoiseId, int minutes) {
        long now = System.currentTimeMillis();
        ClassesHistoryEntity entity = new ClassesHistoryEntity();
        entity.setClassesId(localClass.getId());
        entity.setClassesType(whiteNoiseId);
        entity.setClassesTitle(String.valueOf(localClass.getId()));
        entity.setSpentTime(minutes);
        // Back-dates the start by the minutes spent, e.g. 3 minutes puts it 180,000 ms before
        // completion. The long literal keeps the product from overflowing int.
        entity.setStartTimestamp(now - minutes * 60_000L);
        entity.setCompleteDate(new Date(now));
        DaoSessionHolder.getInstance().getDaoSession().getClassesHistoryEntityDao().insert(entity);
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setTranslucent(this);
        binding.ivTitleBackOnlineDone.setOnClickListener(v -> finish());
        binding.tvDone.setOnClickListener(v -> finish());
        binding.tvAgain.setOnClickListener(this::onAgainClicked);
    }

    @Override
    protected void loadData() {
        // The class comes back by Java serialization, which is why LocalClassBean is Serializable.
        localClass = (LocalClassBean) getIntent().getSerializableExtra(EXTRA_LOCAL_CLASS);
        // A missing extra reads as 0.
        int whiteNoiseId = getIntent().getIntExtra(EXTRA_WHITE_NOISE_ID, 0);
        int minutes = getIntent().getIntExtra(EXTRA_MINUTES, 0);
        binding.ivBg.setBackgroundResource(MeditationLocalModel.getWhiteNoiseById(whiteNoiseId).getBgResId());
        binding.tvCourse.setText(localClass.getTitle() + " "
                + getString(R.string.meditation_spent_time, String.valueOf(minutes))
                + getString(R.string.meditation_minute_suffix));
        binding.tvShortTimeTips.setText(R.string.meditation_short_time_tips);
        // The tip shows exactly when minutes is 0 or less, the case in which start did not save
        // the session.
        binding.tvShortTimeTips.setVisibility(minutes > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    /**
     * The play page takes the class's position in the class list, which is its id.
     */
    private void onAgainClicked(View view) {
        Intent intent = new Intent(this, LocalClassPlayActivity.class);
        // The play page reads the class id under the key "streed".
        intent.putExtra("streed", localClass.getId());
        startActivity(intent);
        // Finishing here means Back from the new class does not return to this page.
        finish();
    }
}
