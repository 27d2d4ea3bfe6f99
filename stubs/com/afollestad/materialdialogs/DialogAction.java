/*
 * Stand-in for material-dialogs 0.9.6.0 (com.afollestad.material-dialogs:core): the registry
 * serves it, but not the old support libraries it is built on, so it cannot load here. Written
 * from the app's calls, with only the members the app uses.
 */
package com.afollestad.materialdialogs;

/**
 * The three action buttons of a dialog.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
