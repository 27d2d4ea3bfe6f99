/*
 * Shows the day's mood record on a card in a record list by observing the zenneVik LiveData of the
 * application's event view model. Each new entity refreshes four things: the mood text and icon, a
 * line of up to three feeling tags, a line of up to twelve other tags, and the diary text. Stored
 * selections come as two JSON strings. One holds indexes into the tag list that
 * ZenneVikDetailActivity supplies for a type; the other holds custom tag texts. resolveTags and
 * resolveFeelingTags turn these into display texts, and buildSummaryTags fills the twelve slots
 * one category at a time. bindViewHolder is empty, because all binding happens in the observer.
 */
package app.zennevik;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.RecordItemHolder;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chart2.JsonUtils;

import logging.Logger;

public class ZenneVikCard extends RecordItemHolder {


    public ZenneVikCard(Context context, BaseViewHolder holder) {
        super(context, holder);


        // The context must be an AppCompatActivity, which acts as lifecycle owner. LiveData
        // delivers the current value and later changes while the activity is started, and removes
        // the observer once the activity is destroyed.
        RingApplication.eventViewModel.zenneVik.observe((AppCompatActivity) context, this::bindCard);
    }

    @Override
    public void bindViewHolder() {
    }

    /**
     * return <b>12条及以下</b> 标签list
     */
    private List buildSummaryTags(ZenneVikEntity zenneVik) {
        // Categories go in a fixed order: eat, entertainment, exercise, symptoms. A later category
        // is resolved only while the earlier ones together hold fewer than twelve tags. Example: 5
        // eat, 4 entertainment and 6 exercise tags give all 9 of the first two plus the first 3
        // exercise tags.
        List resultTags = new ArrayList();

        List<String> eatTags = resolveTags(zenneVik.getSelectedDefaultEatTags(), zenneVik.getSelectedCustomEatTags(), ZenneVikType.EAT);
        // With twelve or more eat tags, the first twelve of them make up the whole result.
        if (eatTags.size() >= 12) {
            for (int i = 0; i < eatTags.size(); ++i) {
                resultTags.add(eatTags.get(i));
                if (resultTags.size() == 12) {
                    break;
                }
            }
            return resultTags;
        }

        List<String> entertainmentTags = resolveTags(zenneVik.getSelectedDefaultEntertainmentTags(), zenneVik.getSelectedCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT);
        if (eatTags.size() + entertainmentTags.size() >= 12) {
            resultTags.addAll(eatTags);
            for (int i = 0; i < entertainmentTags.size(); ++i) {
                resultTags.add(entertainmentTags.get(i));
                if (resultTags.size() == 12) {
                    break;
                }
            }
            return resultTags;
        }

        List<String> exerciseTags = resolveTags(zenneVik.getSelectedDefaultExerciseTags(), zenneVik.getSelectedCustomExerciseTags(), ZenneVikType.EXERCISE);
        if (eatTags.size() + entertainmentTags.size() + exerciseTags.size() >= 12) {
            resultTags.addAll(eatTags);
            resultTags.addAll(entertainmentTags);
            for (int i = 0; i < exerciseTags.size(); ++i) {
                resultTags.add(exerciseTags.get(i));
                if (resultTags.size() == 12) {
                    break;
                }
            }
            return resultTags;
        }

        // Reached when the first three categories hold fewer than twelve tags; symptom tags fill
        // the rest, so the result can still be shorter than twelve.
        List<String> symptomTags = resolveTags(zenneVik.getSelectedDefaultSymptomsTags(), zenneVik.getSelectedCustomSymptomsTags(), ZenneVikType.SYMPTOMS);
        resultTags.addAll(eatTags);
        resultTags.addAll(entertainmentTags);
        resultTags.addAll(exerciseTags);
        for (int i = 0; i < symptomTags.size(); ++i) {
            resultTags.add(symptomTags.get(i));
            if (resultTags.size() == 12) {
                break;
            }
        }

        return resultTags;
    }

    private List<String> resolveTags(String defaultTagsJsonIndexStr, String customTagsJsonStr, ZenneVikType type) {
        // Default selections are positions in the full tag list for the type, fetched with -1 as
        // the mood argument. Each index is mapped to its text, and custom texts follow after all
        // the defaults.
        List<String> resultTags = new ArrayList<>();

        // all tags
        List<String> allTags = new ArrayList<>();
        switch (type) {
            case EAT:
                // Each case asks for its own type, so only these four types produce a list; any
                // other type leaves allTags empty.
                allTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.EAT, -1));
                break;
            case ENTERTAINMENT:
                allTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.ENTERTAINMENT, -1));
                break;
            case EXERCISE:
                allTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.EXERCISE, -1));
                break;
            case SYMPTOMS:
                allTags.addAll(ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.SYMPTOMS, -1));
                break;
            default:
                break;
        }

        // default tags
        List<Integer> defaultTags = (defaultTagsJsonIndexStr == null || defaultTagsJsonIndexStr.isEmpty()) ? Collections.emptyList() : JsonUtils.fromJsonList(defaultTagsJsonIndexStr, Integer[].class);

        // custom tags
        List<String> customTags = customTagsJsonStr == null || customTagsJsonStr.isEmpty() ? Collections.emptyList() : JsonUtils.fromJsonList(customTagsJsonStr, String[].class);

        // A null or empty JSON string gives no tags, so an entity with nothing stored yields an
        // empty list.
        for (int i = 0; i < defaultTags.size(); ++i) {
            // Every stored index must lie inside allTags; one out of range makes allTags.get throw
            // IndexOutOfBoundsException.
            resultTags.add(allTags.get(defaultTags.get(i)));
        }

        resultTags.addAll(customTags);

        return resultTags;
    }

    private List<String> resolveFeelingTags(String defaultTagsJsonIndexStr, String customTagsJsonStr, int moodValue) {
        // Feeling tags are fetched for the mood value, so stored indexes are read against the list
        // for that mood. The result holds at most three tags, custom ones first.
        List<String> resultTags = new ArrayList<>();
        List<String> feelingTags = ZenneVikDetailActivity.getTagsForType(context, ZenneVikType.FEELINGS, moodValue);

        // default tags
        List<Integer> defaultTags = (defaultTagsJsonIndexStr == null || defaultTagsJsonIndexStr.isEmpty()) ? Collections.emptyList() : JsonUtils.fromJsonList(defaultTagsJsonIndexStr, Integer[].class);

        // custom tags
        List<String> customTags = customTagsJsonStr == null || customTagsJsonStr.isEmpty() ? Collections.emptyList() : JsonUtils.fromJsonList(customTagsJsonStr, String[].class);

        // With three or more custom tags, the defaults are ignored. Example: two custom tags and
        // defaults [4, 1, 7] give both custom texts plus the text at index 4, and the loop stops
        // at three.
        if (customTags.size() >= 3) {
            // 尽用自定义标签
            for (int i = 0; i < 3; ++i) {
                resultTags.add(customTags.get(i));
            }
        } else {
            resultTags.addAll(customTags);
            for (int i = 0; i < defaultTags.size(); ++i) {
                resultTags.add(feelingTags.get(defaultTags.get(i)));
                if (resultTags.size() == 3) {
                    break;
                }
            }
        }

        return resultTags;
    }

    private void bindCard(ZenneVikEntity zenneVik) {
        // Called by the observer for every new value, which may be null.
        Logger.info("ZenneVikLog:::setZenneVikCard " + zenneVik);
        // A null entity or a missing mood value puts the card in its empty state and skips the
        // mood, tag and diary steps below.
        if (zenneVik == null || zenneVik.getMoodValue() == null) {
            holder.setText(R.id.tv_daily_mood, R.string.no_logs)
                    .setTextColorRes(R.id.tv_daily_mood, R.color.gray_light)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_no_tag);
            // Both tag lines are hidden and the diary shows the input hint, so no text from an
            // earlier entity stays visible.
            holder.setGone(R.id.tv_daily_tags_1, true);
            holder.setGone(R.id.tv_daily_tags_2, true);
            holder.setText(R.id.tv_daily_tag_diary, R.string.daily_tag_diary_input_new_hint);

            return;
        }

        // Sets the text back to black, since an earlier empty bind may have left this view gray.
        holder.setTextColorRes(R.id.tv_daily_mood, R.color.black);

        // set 心情文本 && icon resId
        int moodValue = zenneVik.getMoodValue();

        // Mood values fall into five bands with inclusive upper bounds: up to 20, 21 to 40, 41 to
        // 60, 61 to 80, and above 80. For example, 55 picks the third text and icon, and values
        // below 0 land in the first band.
        if (moodValue <= 20) {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tag_current_mood_39)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_1);
        } else if (moodValue <= 40) {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tag_current_mood_59)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_2);
        } else if (moodValue <= 60) {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tag_current_mood_79)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_3);
        } else if (moodValue <= 80) {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tag_current_mood_90)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_4);
        } else {
            holder.setText(R.id.tv_daily_mood, R.string.daily_tag_current_mood_100)
                    .setImageResource(R.id.iv_daily_mood, R.drawable.icon_my_mood_5);
        }

        // mood tags
        List<String> moodTags = resolveFeelingTags(zenneVik.getSelectedDefaultFeelingTags(), zenneVik.getSelectedCustomFeelingTags(), moodValue);
        // Tags are joined with a comma and a space and no trailing separator, so [a, b, c] becomes
        // a, b, c.
        StringBuilder moodTagsStrSb = new StringBuilder();
        for (int i = 0; i < moodTags.size(); ++i) {
            if (i == moodTags.size() - 1) {
                moodTagsStrSb.append(moodTags.get(i));
            } else {
                moodTagsStrSb.append(moodTags.get(i)).append(", ");
            }
        }
        // The line is shown only when the joined text is non-empty; otherwise it is removed from
        // the layout.
        if (moodTagsStrSb.length() > 0) {
            holder.setVisible(R.id.tv_daily_tags_1, true);
            holder.setText(R.id.tv_daily_tags_1, moodTagsStrSb.toString());
        } else if (moodTagsStrSb.length() == 0) {
            holder.setGone(R.id.tv_daily_tags_1, true);
        }

        // other tags
        List<String> otherTags = buildSummaryTags(zenneVik);
        // The other tags follow the same joining and show-or-hide rule on up to twelve entries
        // drawn from the four categories.
        StringBuilder otherTagsStrSb = new StringBuilder();

        for (int i = 0; i < otherTags.size(); ++i) {
            if (i == otherTags.size() - 1) {
                otherTagsStrSb.append(otherTags.get(i));
            } else {
                otherTagsStrSb.append(otherTags.get(i)).append(", ");
            }
        }
        if (otherTagsStrSb.length() > 0) {
            holder.setVisible(R.id.tv_daily_tags_2, true);
            holder.setText(R.id.tv_daily_tags_2, otherTagsStrSb.toString());
        } else if (otherTagsStrSb.length() == 0) {
            holder.setGone(R.id.tv_daily_tags_2, true);
        }

        // 显示Dairy text
        if (zenneVik.getUserDairy() != null) {
            // An empty diary shows the input hint. A null diary skips this block, so the view
            // keeps whatever the previous bind set.
            if (zenneVik.getUserDairy().isEmpty()) {
                holder.setText(R.id.tv_daily_tag_diary, R.string.daily_tag_diary_input_new_hint);
            } else {
                holder.setText(R.id.tv_daily_tag_diary, zenneVik.getUserDairy());
            }
        }

    }

}
