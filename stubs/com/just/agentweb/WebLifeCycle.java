/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.just.agentweb;

/**
 * Passes the activity's lifecycle on to the web view.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
