/*
 * Stand-in for material-dialogs 0.9.6.0 (com.afollestad.material-dialogs:core): the registry
 * serves it, but not the old support libraries it is built on, so it cannot load here. Written
 * from the app's calls, with only the members the app uses.
 */
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.widget.TextView;

/**
 * An action button of a dialog: a flat, clickable text whose label is upper-cased by default.
 */
public class MDButton extends TextView {

    public MDButton(Context context) {
        super(context);
        setAllCaps(true);
    }

    public void setAllCapsCompat(boolean allCaps) {
        setAllCaps(allCaps);
    }
}
