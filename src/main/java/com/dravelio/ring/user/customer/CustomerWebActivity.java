package com.dravelio.ring.user.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravelio.ring.R;
import com.dravelio.ring.user.about.WebActivity;

import app.prefs.DeviceInfo;

/**
 * The customer-service web page. It is opened for this install, named the way the ticket API
 * names it (ANDROID_ID as device_id, the ring's firmware and the app name), so tickets opened on
 * the page are the ones whose unread replies the settings screen counts.
 */
public class CustomerWebActivity extends WebActivity {

    public static Intent createIntent(Context context, String url) {
        // ANDROID_ID stays the same for this install across restarts; on Android 8 and later it
        // differs per app signing key and user.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // appendQueryParameter encodes each value and keeps any query the given url already has.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("device_id", androidId)
                .appendQueryParameter("firmware", DeviceInfo.getBandVersion())
                .appendQueryParameter("app_name", context.getString(R.string.app_name))
                .build();
        Intent intent = new Intent(context, CustomerWebActivity.class);
        // The keys "title" and "url" must match the ones WebActivity reads.
        intent.putExtra("title", context.getString(R.string.customer_service));
        intent.putExtra("url", uri.toString());
        return intent;
    }
}
