/*
 * Holds int identifiers for three layouts, two of them named as cursor views.
 */
package com.dravelio.lib.chartwidgets;

public final class R$layout {
    public static final int dash_line_cursor_view = 2131558516;
    public static final int full_line_cursor_view = 2131558617;
    public static final int layout_grid_line_chart_no_data = 2131558681;

    private R$layout() {
    }
}
