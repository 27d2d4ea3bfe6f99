/*
 * Checks that web pages reached from the settings open in WebActivity with the right title and the
 * right URL. One is the privacy policy bundled in the app's assets, picked for Chinese under the
 * zh qualifier. The other is the online user guide offered for a connected ring.
 */
package com.dravelio.ring.user.about;

import android.content.Intent;
import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Builds the page from the intent, then compares its title text and the last URL its WebView
     * loaded. The title is read from the string resource, so the check holds in any locale.
     */
    private static WebActivity open(Intent intent, String title, String url) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, Shadows.shadowOf(web.agentWeb.getWebView()).getLastLoadedUrl());
        return web;
    }

    @Test
    @Config(qualifiers = "zh")
    public void aboutOpensTheBundledPrivacyPolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new MineTab().tap(UserItemModel.SettingType.ABOUT)).setup().get();
        about.findViewById(R.id.rl_privacy_policy).performClick();
        // Under the zh qualifier the privacy row must load the Chinese asset file from
        // android_asset.
        open(Shadows.shadowOf(about).getNextStartedActivity(), about.getString(R.string.law_privacy),
                "file:///android_asset/law_privacy_zh.html");
    }

    @Test
    public void theUserGuideOfAConnectedRingOpensOnline() {
        MineTab mine = MineTab.connected(phone);
        // Both the guide row and its title come from the connected tab, so the expected title is
        // read through the main screen.
        open(mine.tap(UserItemModel.SettingType.DEVICE_USER_GUIDE), mine.main.getString(R.string.device_user_guide),
                "https://cdn.example/guide/guide.html");
    }
}
