/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The page client an app subclasses to follow loading; it also tells the AgentWeb that owns it
 * when the main page fails, so the error page is shown, and when a new page starts, so it is
 * hidden again.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        agentWeb.hideErrorPage();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            agentWeb.showErrorPage();
        }
    }
}
