/*
 * Reads the code from the redirect, swaps it for tokens through StravaHttpDelegate.authorize, and
 * moves the screen between three states: authorizing, authorized and failed.
 */
package com.dravelio.ring.user.strava.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityStravaOauthBinding;
import com.dravelio.ring.user.strava.StravaHttpDelegate;

import logging.Logger;

/**
 * Strava sends the user back here (strava://oauth.example) after the authorization page, with a
 * code, or with an error when the user declined. The code is swapped for tokens; the screen shows
 * the wait, then the outcome, and returns to the Strava screen once authorized.
 */
public class StravaOauthActivity extends BaseVbActivity<ActivityStravaOauthBinding> {

    @Override
    protected void initBinding() {
        binding.ivTitleBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        Uri uri = getIntent().getData();
        // A launch without data, or a redirect with no code such as a declined authorization, goes
        // straight to the failed state without any request.
        String code = uri == null ? null : uri.getQueryParameter("code");
        Logger.info("strava oauth redirect: " + uri);
        if (TextUtils.isEmpty(code)) {
            showFailed();
            return;
        }
        showAuthorizing();
        // authorize only ever reports success or failure, so onTokenRefreshed stays empty;
        // onStravaOauthInvalid is still treated as a failure.
        new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
            @Override
            public void onTokenRefreshed() {
            }

            @Override
            public void onUploadSuccess(String msg) {
                showAuthorized();
            }

            @Override
            public void onUploadFailed(String errorMessage) {
                showFailed();
            }

            @Override
            public void onStravaOauthInvalid() {
                showFailed();
            }
        }).authorize(code);
    }

    private void showAuthorizing() {
        binding.tvOauthIng.setVisibility(View.VISIBLE);
        binding.stravaCheck.setVisibility(View.GONE);
        binding.tvOauthFailed.setVisibility(View.GONE);
        binding.tvOauthFailedTips.setVisibility(View.GONE);
    }

    private void showAuthorized() {
        binding.tvOauthIng.setVisibility(View.GONE);
        binding.stravaCheck.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, StravaMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a StravaMainActivity already in the task and
        // closes the screens above it, rather than starting a second one; this screen then
        // finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void showFailed() {
        binding.tvOauthIng.setVisibility(View.GONE);
        binding.stravaCheck.setVisibility(View.GONE);
        binding.tvOauthFailed.setVisibility(View.VISIBLE);
        binding.tvOauthFailedTips.setVisibility(View.VISIBLE);
    }
}
