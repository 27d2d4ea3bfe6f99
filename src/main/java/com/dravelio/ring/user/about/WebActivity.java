/*
 * Shows a web page in an AgentWeb view inside binding.webRoot, taking the title and URL from the
 * extras that createIntent stores under "title" and "url". initBinding sets the header and back
 * button, and loadData builds agentWeb and opens the URL. Back presses step through page history
 * before the activity finishes. Pause, resume and destroy are passed on to agentWeb's web
 * lifecycle. Subclasses can override onPageLoaded to act when a page has fully loaded.
 */
package com.dravelio.ring.user.about;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityWebBinding;

public class WebActivity extends BaseVbActivity<ActivityWebBinding> {
    /**
     * Assigned only in loadUrl. goBack and the lifecycle overrides dereference it, so they rely on
     * loadData having already run.
     */
    protected AgentWeb agentWeb;

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void initBinding() {
        setTitle();
    }

    @Override
    protected void loadData() {
        loadUrl();
    }

    /**
     * Empty hook for subclasses. onPageFinished calls it only at full progress.
     */
    protected void onPageLoaded() { }

    private void loadUrl() {
        String url = getIntent().getStringExtra("url");
        // The -1, -1 layout params are MATCH_PARENT for both width and height.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webRoot, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, 0)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String pageUrl) {
                        super.onPageFinished(view, pageUrl);
                        // A finish callback that arrives before progress reaches 100 skips the
                        // hook.
                        if (view.getProgress() == 100) {
                            onPageLoaded();
                        }
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title1) {
                        super.onReceivedTitle(view, title1);
                        // Only these two fixed "page unavailable" titles replace the header with
                        // the load_fail string. Any other title leaves the header from the extra
                        // unchanged.
                        if (title1.equals("网页无法打开") || title1.equals("Webpage not available")) {
                            String title = getString(R.string.load_fail);
                            binding.tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void setTitle() {
        String title = getIntent().getStringExtra("title");
        // A null or empty extra keeps the layout's own header text.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        goBack();
    }

    public void goBack() {
        // When agentWeb.back() returns false, the activity finishes. onBackPressed routes here
        // instead of calling super, so the system back key also walks page history first.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
