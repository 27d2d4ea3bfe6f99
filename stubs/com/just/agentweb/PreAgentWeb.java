/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.just.agentweb;

/**
 * A built AgentWeb whose web view is in place but has not loaded anything yet.
 */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Attaches the web view to its parent, once. */
    public PreAgentWeb ready() {
        agentWeb.attach();
        return this;
    }

    /** Loads the URL, attaching the web view first if ready() was not called. */
    public AgentWeb go(String url) {
        agentWeb.attach();
        agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}
