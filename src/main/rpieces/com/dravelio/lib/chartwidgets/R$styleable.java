/*
 * Groups attribute identifiers by styleable. Each int[] lists the R$attr values that belong to one
 * chart, and each Name_attr constant is that attribute's position in the array. For example,
 * BaseGridChart_labelTxtSize is 2, and BaseGridChart[2] equals R$attr.labelTxtSize.
 */
package com.dravelio.lib.chartwidgets;

public final class R$styleable {
    /**
     * Five entries, in the same order as the BaseGridChart_ index constants 0 to 4 below.
     */
    public static final int[] BaseGridChart = new int[]{2130969029, 2130969273, 2130969274, 2130969363, 2130969366};
    public static final int BaseGridChart_drawXAxisDashLine = 0;
    public static final int BaseGridChart_labelTxtColor = 1;
    public static final int BaseGridChart_labelTxtSize = 2;
    public static final int BaseGridChart_lineColor = 3;
    public static final int BaseGridChart_lineStrokeWidth = 4;
    /**
     * Fifteen entries matching the CirclesProgressChart_ constants 0 to 14. Bar1 through bar3 take
     * four slots each, followed by the end angle, the gap and the start angle.
     */
    public static final int[] CirclesProgressChart = new int[]{2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968679, 2130968684};
    public static final int CirclesProgressChart_bar1BgColor = 0;
    public static final int CirclesProgressChart_bar1Progress = 1;
    public static final int CirclesProgressChart_bar1ProgressColor = 2;
    public static final int CirclesProgressChart_bar1StrokeWidth = 3;
    public static final int CirclesProgressChart_bar2BgColor = 4;
    public static final int CirclesProgressChart_bar2Progress = 5;
    public static final int CirclesProgressChart_bar2ProgressColor = 6;
    public static final int CirclesProgressChart_bar2StrokeWidth = 7;
    public static final int CirclesProgressChart_bar3BgColor = 8;
    public static final int CirclesProgressChart_bar3Progress = 9;
    public static final int CirclesProgressChart_bar3ProgressColor = 10;
    public static final int CirclesProgressChart_bar3StrokeWidth = 11;
    public static final int CirclesProgressChart_barEndAngle = 12;
    public static final int CirclesProgressChart_barGap = 13;
    public static final int CirclesProgressChart_barStartAngle = 14;

    private R$styleable() {
    }
}
