/*
 * Shows the Strava link screen. The connect button sends the user to Strava's OAuth authorization,
 * in the Strava app if it accepts the intent or otherwise through any ACTION_VIEW handler. The
 * unbind button asks for confirmation, then revokes access through StravaHttpDelegate. A stored
 * "access_token" checked on each resume and the deauthorize callbacks decide which panel shows.
 * shadowConnect, shadowUnbind and tvStravaConnected are switched together wherever they change.
 */
package com.dravelio.ring.user.strava.activity;

import com.dravelio.ring.R;
import app.temperature.PreferenceStore;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityStravaMainBinding;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.dravelio.ring.user.strava.model.StravaModel;

import statusbar.StatusBarHelper;

import logging.Logger;

public class StravaMainActivity extends BaseVbActivity<ActivityStravaMainBinding> {

    private void deauthorize() {
        // The loading indicator is hidden only in the success and failure callbacks; the
        // token-refresh and OAuth-invalid callbacks do nothing here.
        showLoading();
        new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {

            @Override
            public void onTokenRefreshed() {

            }

            @Override
            public void onUploadSuccess(String msg) {
                hideLoading();
                // On success the local token is cleared and the connect panel shown again,
                // repeating what the unbind dialog's OK handler already did.
                StravaModel.clearAccessToken();
                binding.shadowConnect.setVisibility(View.VISIBLE);
                binding.shadowUnbind.setVisibility(View.GONE);
                binding.tvStravaConnected.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUploadFailed(String errorMessage) {
                hideLoading();
                // On failure only a toast with the delegate's message appears; the views were
                // already switched to the unlinked state by the OK handler before the request.
                Toasty.showShort(RingApplication.getAppContext(), errorMessage);
            }

            @Override
            public void onStravaOauthInvalid() {

            }
        }).deauthorize();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        setActionBar();
        StatusBarHelper.setStatusBarStyle(this, 0);

        binding.ivTitleBack.setOnClickListener(view -> finish());
        binding.btnConnect.setOnClickListener(view -> skipToOauth());
        binding.btnUnbind.setOnClickListener(view -> unbindStrava());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a non-empty token switches to the connected state; a missing or empty one leaves
        // the views as they were. This runs again when the user comes back from authorizing, so a
        // token stored meanwhile is picked up here.
        String access_token = PreferenceStore.getInstance().getString("access_token", null);
        if (!TextUtils.isEmpty(access_token)) {
            binding.shadowConnect.setVisibility(View.GONE);
            binding.shadowUnbind.setVisibility(View.VISIBLE);
            binding.tvStravaConnected.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private static Intent getStravaOauthIntent() {
        // Builds the mobile authorize URL asking for an authorization code with scopes
        // activity:write and read, and approval_prompt set to auto.
        Uri uri = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                .appendQueryParameter("redirect_uri", "strava://oauth.example")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", "auto")
                .appendQueryParameter("scope", "activity:write,read")
                .build();
        Logger.info("getStravaOauthIntent :" + uri);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private void skipToOauth() {
        try {
            final Intent intent = getStravaOauthIntent();
            // Targets the Strava app's OAuth activity by name. If that app is absent,
            // startActivity throws ActivityNotFoundException, and the catch retries the same URL
            // without a component so another handler such as a browser opens it.
            intent.setClassName("com.strava", "com.strava.authorization.oauth.OauthIntentCatcherActivity");
            startActivity(intent);
        } catch (Exception e) {
            startActivity(getStravaOauthIntent());
        }
    }


    private void unbindStrava() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.strava_unbind_title);
        dialog.setContentTxt(R.string.strava_unbind_content);
        dialog.setOkTxt(R.string.ok);
        dialog.setCancelTxt(R.string.cancel);
        dialog.show();
        // The listener is attached after show(). On OK it starts deauthorize and then at once
        // clears the token and shows the connect panel, without waiting for the network result.
        dialog.setOnOkClick(() -> {
            deauthorize();
            StravaModel.clearAccessToken();
            binding.shadowConnect.setVisibility(View.VISIBLE);
            binding.shadowUnbind.setVisibility(View.GONE);
            binding.tvStravaConnected.setVisibility(View.INVISIBLE);
        });
    }

}
