/*
 * Makes two passes over the points. The first finds the means of x and y, the second sums the
 * products of deviations and the squared x deviations, and their ratio is the slope. TrendResult
 * keeps the line in double precision.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Least-squares straight line through chart points, for the trend line and the trending up or
 * down insight of an exercise graph.
 */
public final class TrendCalculator {

  private TrendCalculator() {
  }

  /** The fitted line, or null with fewer than two points or when all points share one x. */
  public static TrendResult calculate(List<? extends Entry> entries) {
    int n = entries.size();
    // Covers the empty list too, so the means below never divide by zero.
    if (n < 2) {
      return null;
    }
    double meanX = 0;
    double meanY = 0;
    for (Entry entry : entries) {
      meanX += entry.getX();
      meanY += entry.getY();
    }
    meanX /= n;
    meanY /= n;
    double covariance = 0;
    double variance = 0;
    for (Entry entry : entries) {
      double dx = entry.getX() - meanX;
      covariance += dx * (entry.getY() - meanY);
      variance += dx * dx;
    }
    if (variance == 0) {
      return null;
    }
    // E.g. (0,1), (1,3), (2,5): means 1 and 3, covariance sum 4, variance sum 2, slope 2,
    // intercept 3 - 2·1 = 1.
    double slope = covariance / variance;
    return new TrendResult(slope, meanY - slope * meanX);
  }

  public static final class TrendResult {
    private final double slope;
    private final double intercept;

    TrendResult(double slope, double intercept) {
      this.slope = slope;
      this.intercept = intercept;
    }

    /** Change of y per unit of x. */
    public float getSlope() {
      // Narrowed to float for the chart, while getValueAt still uses the double.
      return (float) slope;
    }

    public double getValueAt(float x) {
      return intercept + slope * x;
    }
  }
}
