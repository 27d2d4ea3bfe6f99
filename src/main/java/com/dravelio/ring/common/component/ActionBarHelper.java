package com.dravelio.ring.common.component;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Follows the collapse of a screen's app bar: the small title of the collapsed bar fades in while
 * the large expanded header fades out, and back as the bar expands again.
 */
public class ActionBarHelper {
    private final AppBarLayout appBar;

    public ActionBarHelper(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    /**
     * Cross-fades the collapsed title view and the expanded one as the bar scrolls; fully
     * expanded shows only the expanded view, fully collapsed only the collapsed one.
     */
    public void bindTitleViews(View collapsedView, View expandedView) {
        // Matches the fully expanded state until the first offset callback.
        collapsedView.setAlpha(0f);
        expandedView.setAlpha(1f);
        // The cast picks the OnOffsetChangedListener overload; a bare lambda is ambiguous between
        // the overloads. Listeners are never removed.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, verticalOffset) -> {
            float fraction = collapseFraction(bar, verticalOffset);
            collapsedView.setAlpha(fraction);
            expandedView.setAlpha(1f - fraction);
        });
    }

    /**
     * For a bar over a header image or map: the toolbar's background goes from clear over the
     * expanded header to opaque once collapsed, and with fadeHeader the header fades out as it
     * scrolls away.
     */
    public void attach(View toolbar, View header, boolean fadeHeader) {
        // Clear from the start, as for an expanded bar.
        applyToolbarBackground(toolbar, 0f);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, verticalOffset) -> {
            float fraction = collapseFraction(bar, verticalOffset);
            applyToolbarBackground(toolbar, fraction);
            if (fadeHeader) {
                header.setAlpha(1f - fraction);
            }
        });
    }

    private void applyToolbarBackground(View toolbar, float fraction) {
        Drawable background = toolbar.getBackground();
        if (background != null) {
            // mutate keeps the alpha off other views sharing the drawable's state. A fraction of
            // 0.5 gives Math.round(127.5), which is 128.
            background.mutate().setAlpha(Math.round(fraction * 255));
        }
    }

    /** 0 while fully expanded, 1 once fully collapsed. */
    private static float collapseFraction(AppBarLayout bar, int verticalOffset) {
        int range = bar.getTotalScrollRange();
        // A bar that cannot collapse counts as expanded, and this avoids dividing by zero.
        if (range == 0) {
            return 0f;
        }
        // verticalOffset is 0 when expanded and falls to -range when collapsed. An offset of -150
        // on a range of 300 gives 0.5. min stops overshoot above 1.
        return Math.min(1f, Math.abs(verticalOffset) / (float) range);
    }
}
