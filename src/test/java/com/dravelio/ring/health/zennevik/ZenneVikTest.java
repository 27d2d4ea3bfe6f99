/*
 * Opens the daily-tag detail screen, sets a day's mood, tags and diary through clicks and
 * synthetic touches, and checks the ZenneVikEntity rows and Today's card. Rows are read straight
 * from DaoSessionHolder's session and compared by count and by field. The first test saves a ring
 * with the daily-tags feature before opening Today and taps the card at position 17. The After
 * method then passes null to saveSettings, so that ring does not outlast the test. The second test
 * inserts two days directly. It shows that saving a day updates its existing row and that an
 * earlier day's page is display-only.
 */
package com.dravelio.ring.health.zennevik;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.TodayPage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

import app.db.DaoSessionHolder;
import app.util.DateUtils;
import device.DeviceManager;
import device.DeviceSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Daily tags: a day's mood, tags and diary, set from Today's card and shown on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenneVikTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    @After
    public void forgetRing() {
        DeviceManager.getInstance().saveSettings(null);
    }

    private static List<ZenneVikEntity> days() {
        // Returns every stored day; both tests check the row count to see whether saving added or
        // reused a row.
        return DaoSessionHolder.getInstance().getDaoSession().getZenneVikEntityDao().loadAll();
    }

    /**
     * The view receives a DOWN and then an UP 50 ms later at the same point, in its own
     * coordinates. This is used where the tap's position matters, such as a point on the slider or
     * the "…" drawn after the chips. Idling the main looper afterwards runs whatever the touch
     * posted.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the "…" after the last tag shown. */
    private static void showMore(ViewGroup tags) {
        View last = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Only laid-out chips with a non-zero width count, so chips that did not fit are
            // skipped. If none has a width, last stays null and the tap throws.
            if (tags.getChildAt(i).getWidth() > 0) {
                last = tags.getChildAt(i);
            }
        }
        // The tap lands 20 px right of the last visible chip, at its vertical middle.
        tap(tags, last.getRight() + 20, last.getTop() + last.getHeight() / 2f);
    }

    private static View chip(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every child is read as a TextView, and its text is compared with contentEquals.
            if (text.contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + text);
    }

    @Test
    public void aDayIsTaggedFromItsCardAndTheCardShowsIt() {
        DeviceSettings ring = new DeviceSettings("Ring", "AA:BB:CC:DD:EE:FF");
        // The daily-tags feature flag is saved on the ring before Today opens; the card at
        // position 17 is then tapped.
        ring.setFeatures(new byte[]{DeviceSettings.FEATURE_DAILY_TAGS});
        DeviceManager.getInstance().saveSettings(ring);
        TodayPage today = TodayPage.open();
        Intent detail = today.tap(17);
        Activity page = Robolectric.buildActivity(ZenneVikDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();

        // Very happy, joyful, with a green tea added to the food tags, and a line of diary.
        View slider = page.findViewById(R.id.mood_slider);
        // Touching the slider's rightmost pixel selects its top value, stored as mood 100.
        tap(slider, slider.getWidth() - 1, slider.getHeight() / 2f);
        assertEquals(page.getString(R.string.daily_tag_current_mood_100),
                ((TextView) page.findViewById(R.id.tv_daily_mood)).getText().toString());
        chip(page.findViewById(R.id.daily_tags_type_feelings), "Joyful").performClick();
        showMore(page.findViewById(R.id.daily_tags_type_eat));
        Dialog eat = ShadowDialog.getLatestDialog();
        ViewGroup eatTags = eat.findViewById(R.id.dailyTags);
        chip(eatTags, page.getString(R.string.daily_tag_add_tag)).performClick();
        // The add-tag chip opens a second dialog over the eat dialog, and it becomes the latest
        // dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_daily_add_tag)).setText("Green tea");
        add.findViewById(R.id.tv_add_tag_confirm).performClick();
        // Idling lets the new chip appear in the eat dialog before it is looked up by text.
        ShadowLooper.idleMainLooper();
        chip(eatTags, "Green tea").performClick();
        eat.findViewById(R.id.bt_select_done).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) page.findViewById(R.id.et_daily_user_dairy)).setText("Calm evening");
        page.findViewById(R.id.zenne_vik_add_done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());

        List<ZenneVikEntity> days = days();
        assertEquals(1, days.size());
        ZenneVikEntity day = days.get(0);
        assertEquals(100, (int) day.getMoodValue());
        // Default tags are stored as a JSON array of numbers, and Joyful's choice is stored as
        // [1]. Custom tags are stored as a JSON array of their text.
        assertEquals("[1]", day.getSelectedDefaultFeelingTags());
        assertEquals("[\"Green tea\"]", day.getSelectedCustomEatTags());
        assertEquals("Calm evening", day.getUserDairy());

        // Back on Today.
        assertEquals(page.getString(R.string.daily_tag_current_mood_100), today.text(17, R.id.tv_daily_mood));
        assertEquals("Joyful", today.text(17, R.id.tv_daily_tags_1));
        assertEquals("Green tea", today.text(17, R.id.tv_daily_tags_2));
        assertEquals("Calm evening", today.text(17, R.id.tv_daily_tag_diary));
    }

    @Test
    public void aDayIsKeptInOneRowAndEarlierDaysAreOnlyShown() {
        ZenneVikEntity yesterday = new ZenneVikEntity();
        yesterday.setDate(DateUtils.addDays(new Date(), -1));
        yesterday.setMoodValue(30);
        ZenneVikEntity today = new ZenneVikEntity();
        today.setDate(new Date());
        today.setMoodValue(70);
        // [0] is the stored eat choice that the screen shows as a selected Coffee chip.
        today.setSelectedDefaultEatTags("[0]");
        // Yesterday is inserted first, and today's row is the one read back second below.
        DaoSessionHolder.getInstance().getDaoSession().getZenneVikEntityDao().insert(yesterday);
        DaoSessionHolder.getInstance().getDaoSession().getZenneVikEntityDao().insert(today);

        Intent intent = ZenneVikDetailActivity.createIntent(RuntimeEnvironment.getApplication(), new Date(), 17, false);
        Activity page = Robolectric.buildActivity(ZenneVikDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View coffee = chip(page.findViewById(R.id.daily_tags_type_eat), "Coffee");
        assertTrue(coffee.isSelected());
        // Clicking a selected chip deselects it, so saving stores an empty array.
        coffee.performClick();
        page.findViewById(R.id.zenne_vik_add_done).performClick();

        List<ZenneVikEntity> days = days();
        // Still two rows after saving: today's row was updated in place, and its mood of 70 is
        // kept.
        assertEquals(2, days.size());
        assertEquals("[]", days.get(1).getSelectedDefaultEatTags());
        assertEquals(70, (int) days.get(1).getMoodValue());

        // Yesterday's page: its mood is shown, not offered for change.
        ViewPager2 pages = page.findViewById(R.id.vp_daily_tags);
        pages.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // The ViewPager2's first child is its inner RecyclerView, and position 0 holds yesterday's
        // page.
        View yesterdayPage = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        // An earlier day's page hides both the mood slider and the done button.
        assertEquals(View.GONE, yesterdayPage.findViewById(R.id.mood_slider).getVisibility());
        assertEquals(View.GONE, yesterdayPage.findViewById(R.id.zenne_vik_add_done).getVisibility());
    }
}
