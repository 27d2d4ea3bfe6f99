/*
 * Shows and edits one day's entry: a mood slider, tags in five categories and a diary note, all
 * held in a ZenneVikViewModel. The date comes from the fragment arguments and decides whether the
 * entry can be edited. The view model's LiveData values are observed and redrawn on screen, and
 * user actions go back to it through setMoodValue, toggleTagSelection and setTagEditing. A "show
 * more" dialog per category edits tags, and each dismissal re-renders that category. The done
 * button saves the entry and finishes the activity, while saveIfEditable saves only today's entry
 * and only once editing was flagged.
 */
package com.dravelio.ring.health.zennevik;

import com.dravelio.ring.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;

import com.litao.slider.NiftySlider;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.databinding.FragmentZenneVikDetailBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.zennevik.ZenneVikItem;
import app.zennevik.SelectionListener;

import logging.Logger;

public class ZenneVikDetailFragment extends BaseVbFragment<FragmentZenneVikDetailBinding> {
    /**
     * Defaults to now until readArguments replaces it; each editability and save check compares it
     * with today via isSameDay.
     */
    private Date date = new Date();
    /**
     * Set by readArguments to true for any day other than today, then overwritten by
     * onEditingChanged. Tag click handlers, renderTags sorting and the tag dialogs all read it.
     */
    private boolean readOnly = false;
    /**
     * Null until initViewModel runs; every observer and listener here dereferences it.
     */
    public ZenneVikViewModel viewModel = null;
    /**
     * previousMood uses -1 to mean no mood seen yet. dialogCount counts renders that sorted tags;
     * each dialog dismissal lowers it by one.
     */
    private int currentMood =  50,
            previousMood = -1, dialogCount = 0;

    @Override
    protected void initBinding() {
        binding.moodSlider.setThumbCustomDrawable(R.drawable.mood_slider_thumb);
        // The slider reports a float, which is rounded before reaching the view model, e.g. 37.6
        // becomes 38.
        binding.moodSlider.setOnValueChangeListener((slider, mood, done) ->
                onMoodChanged(slider, Math.round(mood), done)
        );

        // 监听键盘可见性变化
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The layout-based keyboard detection is installed only on API 28 and lower.
            setKeyboardListener(this::onKeyboardVisibilityChanged);
        }
        // 点击更多 弹窗选择
        binding.dailyTagsTypeFeelings.onShowMore(this::showFeelingsDialog);
        binding.dailyTagsTypeEat.onShowMore(this::showEatDialog);
        binding.dailyTagsTypeEntertainment.onShowMore(this::showEntertainmentDialog);
        binding.dailyTagsTypeExercise.onShowMore(this::showExerciseDialog);
        binding.dailyTagsTypeSymptoms.onShowMore(this::showSymptomsDialog);

        // 保存
        binding.zenneVikAddDone.setOnClickListener(this::onDoneClicked);

        // 在文本发生更改时通知 ViewModel
        binding.etDailyUserDairy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every text change, including setText in onDiaryChanged when a saved
                // note loads, so loading a note also sets the editing flag.
                viewModel.setTagEditing(true);
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // A new view model is built from the Application for this fragment instead of coming from
        // a provider, so it lives only as long as this field.
        viewModel = new ZenneVikViewModel(requireActivity().getApplication());

        // Loads using whatever date holds at this moment, so readArguments must already have run
        // for the argument date to apply.
        viewModel.loadZenneVik(date);
    }

    @Override
    protected void loadData() {
        // Each observer is bound to the fragment's lifecycle and redraws one category whenever its
        // list changes.
        viewModel.getFeelingsTags().observe(this, this::onFeelingsChanged);
        viewModel.getEatTags().observe(this, this::onEatChanged);
        viewModel.getEntertainmentTags().observe(this, this::onEntertainmentChanged);
        viewModel.getExerciseTags().observe(this, this::onExerciseChanged);
        viewModel.getSymptomsTags().observe(this, this::onSymptomsChanged);
        viewModel.getMoodValue().observe(this, this::onMoodValueChanged);
        viewModel.getUserDiary().observe(this, this::onDiaryChanged);
        // hasMood feeds onEditingChanged, which recomputes readOnly and shows or hides the mood
        // controls.
        viewModel.getHasMood().observe(this, this::onEditingChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * Returns Unit.INSTANCE because the slider's listener is a Kotlin function type.
     */
    private Unit onMoodChanged(NiftySlider slider, Integer mood, Boolean done) {
        viewModel.setMoodValue(mood);
        return Unit.INSTANCE;
    }

    /**
     * The visibility flag is only logged; each change adds and then deletes an empty SYMPTOMS item
     * through the view model.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        Logger.log("ZenneVikLog:::KeyboardVisibility:visible " + visible);
        ZenneVikItem item = new ZenneVikItem();
        item.setType(ZenneVikType.SYMPTOMS);
        viewModel.addCustomTag(item);
        viewModel.deleteCustomTag(item);
    }

    private void onFeelingsChanged(List<ZenneVikItem> tags) {
        // Feelings tag texts depend on the mood, so a missing mood value falls back to 50.
        renderTags(tags, ZenneVikType.FEELINGS, viewModel.getMoodValue().getValue() == null ? 50 : viewModel.getMoodValue().getValue());
    }

    private void onEatChanged(List<ZenneVikItem> tags) {
        // -1 selects the tag texts that do not depend on mood.
        renderTags(tags, ZenneVikType.EAT, -1);
    }

    private void onEntertainmentChanged(List<ZenneVikItem> tags) {
        renderTags(tags, ZenneVikType.ENTERTAINMENT, -1);
    }

    private void onExerciseChanged(List<ZenneVikItem> tags) {
        renderTags(tags, ZenneVikType.EXERCISE, -1);
    }

    private void onSymptomsChanged(List<ZenneVikItem> tags) {
        renderTags(tags, ZenneVikType.SYMPTOMS, -1);
    }

    // 心情值改变
    private void onMoodValueChanged(Integer moodValue) {
        // On the first value previous equals current, so loading never vibrates. E.g. first 50
        // gives previous 50, level 3 twice; a later 65 makes previous 50 (level 3) and current 65
        // (level 4), so it vibrates.
        if (previousMood == -1) {
            previousMood = moodValue;  // initial mood
        } else {
            previousMood = currentMood;
        }
        currentMood = moodValue;

        // 小图标
        updateMoodIndicator(moodValue);
        // 心情等级 moodLevel = 1 2 3 4 5 变化时振动
        if (moodLevel(previousMood) != moodLevel(currentMood)) {
            vibrate();
        }
    }

    // update user diary text on UI
    private void onDiaryChanged(String text) {
        // 非今天且没有备注信息时 隐藏文本区域
        if (text.isEmpty() && !DateUtils.isSameDay(date, new Date())) {
            binding.etDailyUserDairy.setVisibility(View.INVISIBLE);
        }
        binding.etDailyUserDairy.setText(text);
    }

    // 编辑值改变
    private void onEditingChanged(Boolean hasMood) {
        // 如果加载选中的不是今天
        readOnly = hasMood && !DateUtils.isSameDay(date, new Date());
        setMoodControlsVisible(readOnly);
    }

    // 将心情值转换为等级
    private int moodLevel(int mood){
        // Bands are inclusive upper bounds: 20 gives 1, 21 gives 2, 40 gives 2, 41 gives 3,
        // anything above 80 gives 5.
        if (mood <= 20) {
            return 1;
        } else if (mood <= 40) {
            return 2;
        } else if (mood <= 60) {
            return 3;
        } else if (mood <= 80) {
            return 4;
        } else {
            return 5;
        }
    }

    // 排序 选中的在前
    private static int compareTags(ZenneVikItem t1, ZenneVikItem t2) {
        // Arguments are reversed, so selected (true) items sort first. Collections.sort is stable,
        // so order inside each group is kept.
        return Boolean.compare(t2.isSelected(), t1.isSelected());
    }

    private void onPresetTagClicked(ZenneVikTagsView tagView, ZenneVikItem item, View v) {
        // Flips the view first for immediate feedback, then records the toggle in the view model.
        if (!readOnly) {  // ignore clicks in readOnly mode
            tagView.setTagIsSelected(!item.isSelected());
            viewModel.toggleTagSelection(item);
        }
    }

    private void onCustomTagClicked(ZenneVikTagsView tagView, ZenneVikItem item, View v) {
        if (!readOnly) {  // ignore clicks in readOnly mode
            tagView.setTagIsSelected(!item.isSelected());
            viewModel.toggleTagSelection(item);
        }
    }

    private void vibrate() {
        // Resets the feelings tags through the view model each time the mood level changes, then
        // vibrates for 50 ms if the device has a vibrator.
        viewModel.resetFeelingsTags();
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {  // 振动器
            v.vibrate(50L);
        }
    }

    // 为 true 时隐藏心情控件并锁定备注输入
    private void setMoodControlsVisible(boolean hide) {
        // true hides the mood controls and the done button and makes the note non-focusable; false
        // shows them and enables the note.
        if (hide) {
            binding.moodSlider.setVisibility(View.GONE);
            binding.llMoodGrade.setVisibility(View.GONE);
            binding.tvMoodTitle.setVisibility(View.GONE);
            binding.tvZenneVikInfo.setVisibility(View.GONE);

            binding.etDailyUserDairy.setCursorVisible(false);
            binding.etDailyUserDairy.setFocusable(false);
            binding.etDailyUserDairy.setFocusableInTouchMode(false);

            binding.zenneVikAddDone.setVisibility(View.GONE);
        } else {
            binding.moodSlider.setVisibility(View.VISIBLE);
            binding.llMoodGrade.setVisibility(View.VISIBLE);
            binding.tvMoodTitle.setVisibility(View.VISIBLE);
            binding.tvZenneVikInfo.setVisibility(View.VISIBLE);

            binding.etDailyUserDairy.setEnabled(true);
            binding.zenneVikAddDone.setVisibility(View.VISIBLE);
        }
    }

    // 呈现到UI
    private void renderTags(List<ZenneVikItem> tags, ZenneVikType type, int moodValue) {
        // Clears the category's container so the list is rebuilt from scratch on every call.
        switch (type) {
            case FEELINGS: binding.dailyTagsTypeFeelings.removeAllViews(); break;
            case EAT: binding.dailyTagsTypeEat.removeAllViews(); break;
            case ENTERTAINMENT: binding.dailyTagsTypeEntertainment.removeAllViews(); break;
            case EXERCISE: binding.dailyTagsTypeExercise.removeAllViews(); break;
            case SYMPTOMS: binding.dailyTagsTypeSymptoms.removeAllViews(); break;
        }

        // 只读时 或前几次呈现时 按选中状态排序
        if (readOnly || dialogCount < 5) {
            dialogCount += 1;
            Collections.sort(tags, ZenneVikDetailFragment::compareTags);
        }

        // One params object is shared by every tag view added in this call.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        List<String> predefinedTags = new ArrayList<>();
        // Resolves the display texts that predefined tags point into; feelings texts vary with
        // moodValue, other categories use -1.
        predefinedTags.addAll((type == ZenneVikType.FEELINGS) ?
                ZenneVikDetailActivity.getMoodTags(requireContext(), moodValue) : ZenneVikDetailActivity.getTagsForType(requireContext(), type, -1));

        for(int i=0; i<tags.size(); i++) {
            ZenneVikItem item = tags.get(i);
            ZenneVikTagsView tagView = new ZenneVikTagsView(requireContext());
            // A non-negative source index must lie within predefinedTags. A negative one marks a
            // user-made tag shown by its own string.
            if (item.getSourceArrayIndex() > -1) {  // 预定义tag
                tagView.bindTag(predefinedTags.get(item.getSourceArrayIndex()), v -> onPresetTagClicked(tagView, item, v));
            } else {  // 自定义tag
                tagView.bindTag(item.getTagStr(), v -> onCustomTagClicked(tagView, item, v));
            }
            // Selection is applied after binding so the view reflects the item's stored state.
            tagView.setTagIsSelected(item.isSelected());
            switch (type) {
                case FEELINGS: binding.dailyTagsTypeFeelings.addView(tagView, marginParams); break;
                case EAT: binding.dailyTagsTypeEat.addView(tagView, marginParams); break;
                case ENTERTAINMENT: binding.dailyTagsTypeEntertainment.addView(tagView, marginParams); break;
                case EXERCISE: binding.dailyTagsTypeExercise.addView(tagView, marginParams); break;
                case SYMPTOMS: binding.dailyTagsTypeSymptoms.addView(tagView, marginParams); break;
            }
        }
    }

    // 设置滚动器 以及 心情图标
    private void updateMoodIndicator(int moodValue) {
        // Same bands as moodLevel, e.g. 55 shows the third icon and text.
        binding.moodSlider.setValue(moodValue, false);
        if (moodValue <= 20) {
            binding.ivDailyMood.setImageResource(R.drawable.ic_daily_mood_1);
            binding.tvDailyMood.setText(R.string.daily_tag_current_mood_39);
        } else if (moodValue <= 40) {
            binding.ivDailyMood.setImageResource(R.drawable.ic_daily_mood_2);
            binding.tvDailyMood.setText(R.string.daily_tag_current_mood_59);
        } else if (moodValue <= 60) {
            binding.ivDailyMood.setImageResource(R.drawable.ic_daily_mood_3);
            binding.tvDailyMood.setText(R.string.daily_tag_current_mood_79);
        } else if (moodValue <= 80) {
            binding.ivDailyMood.setImageResource(R.drawable.ic_daily_mood_4);
            binding.tvDailyMood.setText(R.string.daily_tag_current_mood_90);
        } else {
            binding.ivDailyMood.setImageResource(R.drawable.ic_daily_mood_5);
            binding.tvDailyMood.setText(R.string.daily_tag_current_mood_100);
        }
    }

    public void saveIfEditable() {
        if (DateUtils.isSameDay(date, new Date())) {
            // Unboxes the LiveData value directly, so tagEditing must hold a value whenever the
            // date is today.
            boolean isEditing = viewModel.getTagEditing().getValue();
            if (isEditing) {
                viewModel.saveZenneVik(date, binding.etDailyUserDairy.getText().toString());
            }
        }
    }

    // 显示选择标签弹窗
    private void showFeelingsDialog(View view) {
        // The dialog gets the current note text and the readOnly flag at opening time, so later
        // edits are not passed to an open dialog.
        Dialog dialog = new ZenneVikSelectTagsDialog(requireActivity(), viewModel, ZenneVikType.FEELINGS, readOnly, date, binding.etDailyUserDairy.getText().toString());
        // 设置取消监听器
        dialog.setOnDismissListener(dialog1 -> {
            // Redraws from the view model's latest list after the dialog closes, since the dialog
            // edits tags through the same view model.
            dialogCount -= 1;
            renderTags(viewModel.getFeelingsTags().getValue(), ZenneVikType.FEELINGS,
                    viewModel.getMoodValue().getValue() == null ? 50 : viewModel.getMoodValue().getValue());
        });
        dialog.show();
    }

    private void showEatDialog(View view) {
        Dialog dialog = new ZenneVikSelectTagsDialog(requireActivity(), viewModel, ZenneVikType.EAT, readOnly, date, binding.etDailyUserDairy.getText().toString());
        dialog.setOnDismissListener(dialog1 -> {
            dialogCount -= 1;
            // Same dismiss pattern as feelings, without a mood value.
            renderTags(viewModel.getEatTags().getValue(), ZenneVikType.EAT, -1);
        });
        dialog.show();
    }

    private void showEntertainmentDialog(View view) {
        Dialog dialog = new ZenneVikSelectTagsDialog(requireActivity(), viewModel, ZenneVikType.ENTERTAINMENT, readOnly, date, binding.etDailyUserDairy.getText().toString());
        dialog.setOnDismissListener(dialog1 -> {
            dialogCount -= 1;
            // Same dismiss pattern as feelings, without a mood value.
            renderTags(viewModel.getEntertainmentTags().getValue(), ZenneVikType.ENTERTAINMENT, -1);
        });
        dialog.show();
    }

    private void showExerciseDialog(View view) {
        Dialog dialog = new ZenneVikSelectTagsDialog(requireActivity(), viewModel, ZenneVikType.EXERCISE, readOnly, date, binding.etDailyUserDairy.getText().toString());
        dialog.setOnDismissListener(dialog1 -> {
            dialogCount -= 1;
            // Same dismiss pattern as feelings, without a mood value.
            renderTags(viewModel.getExerciseTags().getValue(), ZenneVikType.EXERCISE, -1);
        });
        dialog.show();
    }

    private void showSymptomsDialog(View view) {
        Dialog dialog = new ZenneVikSelectTagsDialog(requireActivity(), viewModel, ZenneVikType.SYMPTOMS, readOnly, date, binding.etDailyUserDairy.getText().toString());
        dialog.setOnDismissListener(dialog1 -> {
            dialogCount -= 1;
            // Same dismiss pattern as feelings, without a mood value.
            renderTags(viewModel.getSymptomsTags().getValue(), ZenneVikType.SYMPTOMS, -1);
        });
        dialog.show();
    }

    private void readArguments() {
        Logger.log("ZenneVikLog:::getExtra " + date);
        // Without arguments the defaults stay: date is now and readOnly is false.
        if (getArguments() == null) {
            return;
        }
        // 获取传给值
        date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        readOnly = !DateUtils.isSameDay(date, new Date());
    }

    /**
     * Stores the date under the key readArguments reads, so it must be called before the fragment
     * is created to take effect.
     */
    public void setDateArgument(Date newDate) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", newDate);
        setArguments(args);
    }

    private void onDoneClicked(View view) {
        // 保存当日数据
        viewModel.saveZenneVik(date, binding.etDailyUserDairy.getText().toString());
        requireActivity().finish();
    }

    // 软键盘弹出
    public final void setKeyboardListener(SelectionListener listener) {
        // Watches the first child of the activity's content frame, whose root view height is
        // compared with the visible window frame.
        final View contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private final int defaultThresholdDp = 100;
            private final int thresholdDp = 148;
            private boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                // 计算阈值
                int threshold = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, thresholdDp, contentView.getResources().getDisplayMetrics());

                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                int rootViewHeight = contentView.getRootView().getHeight();
                // Height hidden below the visible frame. E.g. root 2000 px with a frame from 0 to
                // 1400 gives 600, at least 296, so visible.
                int keyboardHeight = rootViewHeight - (visibleFrame.bottom - visibleFrame.top);
                boolean visible = keyboardHeight >= threshold;

                // keyboardVisible starts false, so only state changes reach the listener, and the
                // first call comes when the keyboard first appears.
                if (visible == keyboardVisible) {
                    Logger.logTagged("Keyboard state", "Ignoring global layout change...");
                    return;
                }

                keyboardVisible = visible;
                listener.onSelectionChanged(visible);
            }
        });
    }
}
