// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// shows a value as a percentage with one decimal, e.g. 12.5 %.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    private static String format(float value) {
        // Has no thousands grouping here, while the library formats 1234.5 as 1,234.5 %.
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
