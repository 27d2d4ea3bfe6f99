/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * The browser client an app subclasses for titles and progress; it moves the AgentWeb's progress
 * line as the page loads.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        agentWeb.setProgress(newProgress);
    }
}
