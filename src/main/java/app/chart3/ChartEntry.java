package app.chart3;

/**
 * Base type of the entries drawn by the app's own bar charts.
 */
public class ChartEntry {
}
