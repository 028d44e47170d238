package unnamed;

/**
 * Chart data provider that also exposes line data for a chart.
 */
public interface LineDataProvider extends ChartDataProvider {
    LineData getLineData();
}
