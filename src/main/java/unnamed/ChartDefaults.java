/*
 * Supplies fixed chart defaults: text size 16, line width 2, Float.MAX_VALUE as the unset marker,
 * and a 48dp square size. The config argument is never read.
 */
package unnamed;

public final class ChartDefaults {
  public static float getDefaultTextSize(ChartConfig chartConfig) {
    return 16f;
  }

  public static float getDefaultLineWidth(ChartConfig chartConfig) {
    return 2f;
  }

  public static float getUnsetValue(ChartConfig chartConfig) {
    return Float.MAX_VALUE;
  }

  // Packs width and height into a single long value.
  public static long getDefaultSize(ChartConfig chartConfig) {
    return PackUtil.pack(DensityUtil.dpToPx(48f), DensityUtil.dpToPx(48f));
  }
}
