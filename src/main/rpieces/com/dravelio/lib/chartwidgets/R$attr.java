/*
 * Maps each chart attribute name to an int identifier. R$styleable repeats these same numbers in
 * its arrays: the five BaseGridChart entries and the fifteen CirclesProgressChart entries.
 */
package com.dravelio.lib.chartwidgets;

public final class R$attr {
    public static final int bar1BgColor = 2130968664;
    public static final int bar1Progress = 2130968665;
    public static final int bar1ProgressColor = 2130968666;
    public static final int bar1StrokeWidth = 2130968667;
    public static final int bar2BgColor = 2130968668;
    public static final int bar2Progress = 2130968669;
    public static final int bar2ProgressColor = 2130968670;
    public static final int bar2StrokeWidth = 2130968671;
    public static final int bar3BgColor = 2130968672;
    public static final int bar3Progress = 2130968673;
    public static final int bar3ProgressColor = 2130968674;
    public static final int bar3StrokeWidth = 2130968675;
    public static final int barEndAngle = 2130968677;
    public static final int barGap = 2130968679;
    public static final int barStartAngle = 2130968684;
    public static final int drawXAxisDashLine = 2130969029;
    public static final int labelTxtColor = 2130969273;
    public static final int labelTxtSize = 2130969274;
    public static final int lineColor = 2130969363;
    public static final int lineStrokeWidth = 2130969366;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$attr() {
    }
}
