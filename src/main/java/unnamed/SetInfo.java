/*
 * Describes a chart data set of stacked bar entries: border, shadow and highlight styling, plus
 * stack labels and stack size.
 */
package unnamed;

public interface SetInfo extends ChartEntryInfo<StackedBarEntry> {
  float getBorderWidth();

  int getShadowColor();

  int getBorderColor();

  int getHighlightAlpha();

  boolean isStacked();

  String[] getStackLabels();

  int getStackSize();
}
