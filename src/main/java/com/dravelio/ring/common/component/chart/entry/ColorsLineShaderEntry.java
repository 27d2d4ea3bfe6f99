package com.dravelio.ring.common.component.chart.entry;

/**
 * One point of a ColorsGraphLineChart: its value, line colour resource and shader colours. The value
 * has no setter, so it is fixed once constructed. The shaderColors array is stored as given.
 */
public class ColorsLineShaderEntry {
    private int color;
    private float width;
    private int[] shaderColors;
    private ColorType colorType;

    public int getColorId() {
        return color;
    }

    public int[] getColors() {
        return shaderColors;
    }

    public ColorType getColorType() {
        return colorType;
    }

    public float getValue() {
        return width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setShaderColors(int[] shaderColors) {
        this.shaderColors = shaderColors;
    }

    public void setColorType(ColorType colorType) {
        this.colorType = colorType;
    }

    /**
     * With this constructor colorType stays null.
     */
    public ColorsLineShaderEntry(int color, float width, int[] shaderColors) {
        this.color = color;
        this.width = width;
        this.shaderColors = shaderColors;
    }

    public ColorsLineShaderEntry(int color, float width, int[] shaderColors, ColorType colorType) {
        this.color = color;
        this.width = width;
        this.shaderColors = shaderColors;
        this.colorType = colorType;
    }

    public enum ColorType {
        DAY, SLEEP,
    }
}
