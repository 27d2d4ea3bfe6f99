/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in a parent of the activity's layout, with a thin progress line along its top
 * and an error page that covers it when the main page fails to load. Built with
 * {@code AgentWeb.with(activity)...createAgentWeb().ready().go(url)}.
 */
public class AgentWeb {

    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final View errorView;
    private boolean attached;

    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        @Override
        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        @Override
        public void onDestroy() {
            container.removeView(webView);
            webView.stopLoading();
            webView.destroy();
        }
    };

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        parent = builder.parent;
        layoutParams = builder.layoutParams;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        WebViewClient webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        webViewClient.agentWeb = this;
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        webChromeClient.agentWeb = this;
        webView.setWebChromeClient(webChromeClient);

        if (builder.defaultIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    activity.getResources().getDisplayMetrics());
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }

        if (builder.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, container, false);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setVisibility(View.GONE);
            View reloadView = builder.errorClickId != 0 ? errorView.findViewById(builder.errorClickId) : errorView;
            reloadView.setOnClickListener(v -> webView.reload());
            container.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            errorView = null;
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes one page back in the web history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void attach() {
        if (!attached) {
            parent.addView(container, layoutParams);
            attached = true;
        }
    }

    /** Shows loading progress 0-100 on the indicator, which hides itself once the page is loaded. */
    void setProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    void showErrorPage() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    void hideErrorPage() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Collects where the web view goes and how it looks and behaves.
     */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;
        private int errorLayout;
        private int errorClickId;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows the thin progress line along the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        /**
         * Layout shown over the page when the main page fails; a click on the view with clickId,
         * or anywhere on it when clickId is 0, loads the page again.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
