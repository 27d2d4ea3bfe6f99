package com.dravelio.ring.health.zennevik;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogSelectZenneVikBinding;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.zennevik.ZenneVikItem;

/**
 * Shows every tag of one category, where the day page shows only the first lines. Tapping a tag
 * selects it, "+ Add" opens ZenneVikAddTagDialog, and Done saves the day with the diary text the
 * page held. A read-only day (a past day with a stored mood) only shows the tags.
 */
public class ZenneVikSelectTagsDialog extends BaseDialog<DialogSelectZenneVikBinding> {

    private final ZenneVikViewModel viewModel;
    private final ZenneVikType type;
    private final boolean readOnly;
    private final Date date;
    private final String diary;
    /**
     * The observer is kept in a field because onStop must remove this same object; a new method
     * reference would be a different observer.
     */
    private final Observer<List<ZenneVikItem>> tagsObserver = this::renderTags;

    public ZenneVikSelectTagsDialog(Activity activity, ZenneVikViewModel viewModel, ZenneVikType type,
                                    boolean readOnly, Date date, String diary) {
        super(activity);
        this.viewModel = viewModel;
        this.type = type;
        this.readOnly = readOnly;
        this.date = date;
        this.diary = diary;

        setShowBottom();
        binding.tvTitle.setText(getTitleRes(type));
        binding.btSelectDone.setOnClickListener(this::onDoneClicked);
        // The list is followed while the dialog is up, so a tag added through the add dialog
        // shows at once.
        getTags().observeForever(tagsObserver);
    }

    @Override
    protected DialogSelectZenneVikBinding getViewBinding() {
        return DialogSelectZenneVikBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // observeForever has no lifecycle owner, so without this removal the LiveData would keep
        // the dialog and redraw it after it closes.
        getTags().removeObserver(tagsObserver);
    }

    private LiveData<List<ZenneVikItem>> getTags() {
        switch (type) {
            case EAT:
                return viewModel.getEatTags();
            case ENTERTAINMENT:
                return viewModel.getEntertainmentTags();
            case EXERCISE:
                return viewModel.getExerciseTags();
            case SYMPTOMS:
                return viewModel.getSymptomsTags();
            case FEELINGS:
            default:
                // FEELINGS is also the fallback for any other type, matching getTitleRes.
                return viewModel.getFeelingsTags();
        }
    }

    private static int getTitleRes(ZenneVikType type) {
        switch (type) {
            case EAT:
                return R.string.daily_tag_type_eat;
            case ENTERTAINMENT:
                return R.string.daily_tag_type_entertainment;
            case EXERCISE:
                return R.string.daily_tag_type_exercise;
            case SYMPTOMS:
                return R.string.daily_tag_type_symptoms;
            case FEELINGS:
            default:
                return R.string.daily_tag_type_feelings;
        }
    }

    /**
     * Preset tags name a position in the category's string array; for feelings the array depends
     * on the mood, 50 while none is set, as on the day page.
     */
    private void renderTags(List<ZenneVikItem> tags) {
        // The whole tag set is rebuilt every time the list changes.
        binding.dailyTags.removeAllViews();
        if (tags == null) {
            return;
        }
        Integer mood = viewModel.getMoodValue().getValue();
        List presetTags = ZenneVikDetailActivity.getTagsForType(getContext(), type, mood == null ? 50 : mood);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (ZenneVikItem item : tags) {
            ZenneVikTagsView tagView = new ZenneVikTagsView(getContext());
            // An index of -1 marks a tag the user typed in, shown by its own text. Any other index
            // must exist in the preset array.
            String text = item.getSourceArrayIndex() > -1
                    ? (String) presetTags.get(item.getSourceArrayIndex()) : item.getTagStr();
            tagView.bindTag(text, v -> onTagClicked(tagView, item));
            tagView.setTagIsSelected(item.isSelected());
            binding.dailyTags.addView(tagView, params);
        }
        // "+ Add" always goes last, and only when the day can be edited.
        if (!readOnly) {
            ZenneVikTagsView addView = new ZenneVikTagsView(getContext());
            addView.bindTag(getContext().getString(R.string.daily_tag_add_tag), this::onAddClicked);
            binding.dailyTags.addView(addView, params);
        }
    }

    private void onTagClicked(ZenneVikTagsView tagView, ZenneVikItem item) {
        if (readOnly) {
            return;
        }
        // The view is set from the item's state as it was before the model toggles it.
        tagView.setTagIsSelected(!item.isSelected());
        viewModel.toggleTagSelection(item);
    }

    private void onAddClicked(View view) {
        ZenneVikAddTagDialog.showAddTag(getContext(), viewModel, type);
    }

    /**
     * Only today's entry is saved, as with the page's own save. The day is read back afterwards so
     * the model holds the stored row's id and a later save replaces that row.
     */
    private void onDoneClicked(View view) {
        // For a read-only day or a past day, Done only closes the dialog; tag changes made in the
        // model are not saved from here.
        if (!readOnly && DateUtils.isSameDay(date, new Date())) {
            viewModel.saveZenneVik(date, diary);
            viewModel.loadZenneVik(date);
        }
        dismiss();
    }
}
