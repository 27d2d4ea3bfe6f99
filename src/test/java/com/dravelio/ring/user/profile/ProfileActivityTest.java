/*
 * Robolectric tests of ProfileActivity, opened either as the first run (fromSplash true) or later
 * (false). Config qualifiers pick the locale: zh-rCN brings up the consent dialog and de-rDE gives
 * a metric profile. Tests with no qualifier run in Robolectric's default en-US, where the profile
 * starts imperial. rowView() reaches rows of the RecyclerView and pick() sets a wheel and taps
 * done. The results are then read back stored, through UserDao, and shown, through the row text.
 */
package com.dravelio.ring.user.profile;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.firstguide.FunctionGuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.dao.UserDao;
import app.prefs.MeasureUnit;
import app.prefs.PrivacyPolicySettings;
import app.temperature.PreferenceStore;
import app.ui.dialog.PrivacyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first run as the splash opens it: the privacy consent, the profile values, the function
 * guide and the way on to the main screen; and the profile opened again later.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * createIntent carries fromSplash. true runs the first-run path with consent and the done
     * button; false runs the later opening, in which done is hidden.
     */
    private static ProfileActivity open(boolean fromSplash) {
        return Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), fromSplash)).setup().get();
    }

    /** Scrolls the list to a row and returns it. */
    private static View rowView(ProfileActivity activity, int index) {
        // scrollToPosition only takes effect at the next layout, which idleMainLooper() runs.
        // Without it, findViewHolderForAdapterPosition can return null for an off-screen row, and
        // itemView would then throw.
        activity.binding.rcvProfile.scrollToPosition(index);
        ShadowLooper.idleMainLooper();
        return activity.binding.rcvProfile.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String row(ProfileActivity activity, int index) {
        return ((TextView) rowView(activity, index).findViewById(R.id.tv_info)).getText().toString();
    }

    /** Taps a row of the list, turns the wheel of the picker that opens and taps done. */
    private static void pick(ProfileActivity activity, int index, int wheelPosition) {
        rowView(activity, index).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker<?>) dialog.findViewById(R.id.wp_user_info)).setSelectedItemPosition(wheelPosition);
        dialog.findViewById(R.id.tv_done).performClick();
        assertFalse(dialog.isShowing());
    }

    private static UserEntity user() {
        // Reads through UserDao on each call, so each check sees what the last pick stored.
        return new UserDao().getUser();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void inChinaTheFirstRunAsksForConsentAndAgreeStoresIt() {
        ProfileActivity activity = open(true);
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // The consent dialog shows at once, and nothing is accepted until agree is tapped.
        assertTrue(dialog.isShowing());
        assertFalse(PrivacyPolicySettings.isPrivacyPolicyAccepted());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(PrivacyPolicySettings.isPrivacyPolicyAccepted());
        assertFalse(dialog.isShowing());
        // Agreeing keeps the activity running for the profile steps that follow.
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void disagreeLeavesWithoutConsent() {
        ProfileActivity activity = open(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        // Disagree leaves by finishing the activity, with consent still false.
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyPolicySettings.isPrivacyPolicyAccepted());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theConsentLinksShowTheBundledDocuments() throws Exception {
        ProfileActivity activity = open(true);
        TextView statement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_statement_terms_content);
        Spanned text = (Spanned) statement.getText();
        // documents gives the file that each link is expected to open, in span order; there must
        // be exactly two links.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] documents = {"law_privacy_zh.html", "soft_license.html"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(statement);
            // Each click starts a WebActivity intent whose url extra is the asset URL; it is taken
            // here off Robolectric's queue of started activities.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("file:///android_asset/" + documents[i], intent.getStringExtra("url"));
            // open() throws if the file is not among the app's assets, so this proves the link
            // points at a bundled document; the stream is closed at once.
            activity.getAssets().open(documents[i]).close();

            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            // The web screen's title must equal the link's own text, cut from the span's start to
            // its end.
            assertEquals(text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString(),
                    web.binding.tvTitle.getText().toString());
            // The page's WebView is the first child of the last view added to webRoot.
            ViewGroup page = (ViewGroup) web.binding.webRoot.getChildAt(web.binding.webRoot.getChildCount() - 1);
            WebView webView = (WebView) page.getChildAt(0);
            assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
            web.binding.ivBack.performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void outsideChinaTheConsentIsStoredWithoutAsking() {
        open(true);
        // null because no dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(PrivacyPolicySettings.isPrivacyPolicyAccepted());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void pickedValuesAreStoredInBothUnits() {
        ProfileActivity activity = open(true);
        assertEquals(0, MeasureUnit.getMeasurementSystem());
        // The start stored a profile with the default values.
        assertEquals(activity.getString(R.string.male), row(activity, 0));
        assertEquals("170 cm", row(activity, 1));
        assertEquals("65 kg", row(activity, 2));

        // Gender position 1 stores gender 0 and shows the female text.
        pick(activity, 0, 1);
        assertEquals(0, (int) user().getGender());
        assertEquals(activity.getString(R.string.femaleL), row(activity, 0));

        // Height positions count centimetres from 100: 75 gives 175 cm, and 60 further down gives
        // 160. 175 cm is stored as 69 in (175 / 2.54 = 68.9, rounded).
        pick(activity, 1, 75);
        assertEquals(175, (int) user().getHeightCm());
        assertEquals(69, (int) user().getHeightIn());
        // The step length follows the height while the user has not set it.
        assertEquals(71, (int) user().getStepLengthCm());
        assertTrue(activity.binding.tvRecommendStepLength.getText().toString().contains("71"));

        // Weight positions count kilograms from 10, so 60 gives 70 kg. 70 kg is 154.3 lb, stored
        // as 154.
        pick(activity, 2, 60);
        assertEquals(70, (int) user().getWeightKg());
        assertEquals("70 kg", row(activity, 2));
        assertEquals(154, (int) user().getWeightLbs());

        // Row 4 is the step length, and position 35 sets it by hand to 65 cm. After that, the
        // height change to 160 cm leaves it at 65.
        pick(activity, 4, 35);
        assertEquals(65, (int) user().getStepLengthCm());
        pick(activity, 1, 60);
        assertEquals(160, (int) user().getHeightCm());
        assertEquals(65, (int) user().getStepLengthCm());
    }

    @Test
    public void inTheUsTheProfileIsInFeetAndPounds() {
        ProfileActivity activity = open(true);
        assertEquals(1, MeasureUnit.getMeasurementSystem());
        // In imperial units the height wheel is in inches, and position 30 gives 69 in. That is
        // stored as 175 cm (69 × 2.54 = 175.26) and shown as 5 ft 9 in, since 69 = 5 × 12 + 9.
        pick(activity, 1, 30);
        assertEquals(69, (int) user().getHeightIn());
        assertEquals(175, (int) user().getHeightCm());
        assertEquals(String.format(activity.getString(R.string.unit_height_ft), 5, 9), row(activity, 1));
    }

    @Test
    public void theBirthdayIsPickedOnTheDateWheels() {
        ProfileActivity activity = open(true);
        rowView(activity, 3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelDatePicker wheels = dialog.findViewById(R.id.wp_date);
        wheels.setSelectedYear(1990);
        // Month 5 on the wheel comes back as Calendar.MAY, whose value is 4, so the month wheel
        // counts from 1.
        wheels.setSelectedMonth(5);
        wheels.setSelectedDay(17);
        // This picker's done view is tvDone, not the tv_done that pick() taps.
        dialog.findViewById(R.id.tvDone).performClick();

        Calendar birthday = Calendar.getInstance();
        birthday.setTime(user().getBirthday());
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        assertEquals(17, birthday.get(Calendar.DAY_OF_MONTH));
        assertTrue(row(activity, 3).contains("1990"));
    }

    @Test
    public void doneLeadsThroughTheGuideToTheMainScreen() {
        ProfileActivity profile = open(true);
        // On the first run, done starts the function guide rather than the main screen.
        profile.binding.btnDone.performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(FunctionGuideActivity.class.getName(), intent.getComponent().getClassName());

        FunctionGuideActivity guide = Robolectric.buildActivity(FunctionGuideActivity.class, intent).setup().get();
        // Five taps reach the last page, where the button reads the start text.
        for (int page = 0; page < 5; page++) {
            guide.binding.btnFunctionGuideStart.performClick();
        }
        assertEquals(guide.getString(R.string.function_guide_start), guide.binding.btnFunctionGuideStart.getText().toString());
        // Back on the guide goes one page back instead of finishing, and starts nothing.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        assertEquals(guide.getString(R.string.function_guide_next), guide.binding.btnFunctionGuideStart.getText().toString());
        assertNull(shadowOf(guide).getNextStartedActivity());

        // The first tap returns to the last page. The second starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, finishes the guide and stores first_open_app as false.
        guide.binding.btnFunctionGuideStart.performClick();
        guide.binding.btnFunctionGuideStart.performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(guide.isFinishing());
        assertFalse(PreferenceStore.getInstance().getBoolean("first_open_app", true));
    }

    @Test
    public void openedLaterTheProfileHasNoDoneAndBackCloses() {
        // Both values are set before the screen opens. first_open_app false marks the first run as
        // done, and system 0 lets the check below show that a stored metric choice outlasts the
        // en-US default locale.
        PreferenceStore.getInstance().putBoolean("first_open_app", false);
        MeasureUnit.setMeasurementSystem(0);
        ProfileActivity activity = open(false);
        assertEquals(View.GONE, activity.binding.btnDone.getVisibility());
        assertEquals(0, MeasureUnit.getMeasurementSystem());
        activity.binding.barTitle.ivTitleBack.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
