/*
 * Holds two int identifiers, named divider_line and tv_msg.
 */
package com.dravelio.lib.chartwidgets;

public final class R$id {
    public static final int divider_line = 2131362128;
    public static final int tv_msg = 2131363443;

    private R$id() {
    }
}
