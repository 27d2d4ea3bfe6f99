package com.dravelio.ring.user.about;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dravelio.ring.R;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    private AboutActivity openAbout() {
        Intent intent = new MineTab().tap(UserItemModel.SettingType.ABOUT);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void fiveTapsOnTheIconShareTheLogsAsAZip() throws Exception {
        AboutActivity about = openAbout();
        assertTrue(((TextView) about.findViewById(R.id.tvAppVerison)).getText().toString().startsWith("v"));

        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.ivAppIcon).performClick();
        }
        ShadowLooper.idleMainLooper();

        Intent chooser = Shadows.shadowOf(about).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dravelio.ring.fileprovider", uri.getAuthority());
        StringBuilder logs = new StringBuilder();
        // The file the provider serves under that name (its stream can't be closed under Java 17).
        File zipFile = new File(about.getExternalFilesDir(null), uri.getLastPathSegment());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                logs.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(logs.toString(), logs.toString().contains("App version"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void privacyPolicyOpensTheBundledPage() {
        AboutActivity about = openAbout();
        about.findViewById(R.id.rl_privacy_policy).performClick();

        Intent intent = Shadows.shadowOf(about).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.law_privacy), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/law_privacy_zh.html",
                Shadows.shadowOf(web.agentWeb.getWebView()).getLastLoadedUrl());
    }
}
