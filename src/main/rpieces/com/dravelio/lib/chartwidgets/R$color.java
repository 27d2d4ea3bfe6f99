/*
 * Maps colour names to int identifiers. HairLineBarChart reads the three hair_line_bar_assist
 * names and BaseGapGridChart reads gap_dash_line, gap_label and gap_rect, as R.color entries.
 */
package com.dravelio.lib.chartwidgets;

public final class R$color {
    public static final int bar_chart_default = 2131099727;
    public static final int dash_line_default = 2131099764;
    public static final int gap_dash_line = 2131099982;
    public static final int gap_label = 2131099983;
    public static final int gap_rect = 2131099984;
    public static final int grid_line_default = 2131099985;
    public static final int hair_line_bar_assist_1 = 2131099986;
    public static final int hair_line_bar_assist_2 = 2131099987;
    public static final int hair_line_bar_assist_3 = 2131099988;
    public static final int label_txt_default = 2131100000;
    public static final int line_chart_default = 2131100001;
    public static final int line_chart_inner = 2131100002;
    public static final int line_color_default = 2131100003;
    public static final int ribbon_default_1 = 2131100520;
    public static final int ribbon_default_2 = 2131100521;
    public static final int ribbon_default_3 = 2131100522;
    public static final int ribbon_default_4 = 2131100523;

    /**
     * Private so this class of constants cannot be instantiated from outside.
     */
    private R$color() {
    }
}
