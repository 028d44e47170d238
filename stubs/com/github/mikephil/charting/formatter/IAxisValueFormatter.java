// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// turns a position on an axis into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
