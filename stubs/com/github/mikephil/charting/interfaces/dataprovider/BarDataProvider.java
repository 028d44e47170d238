// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// what a bar renderer asks of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public interface BarDataProvider {

    BarData getBarData();

    /** Writes the bar's rectangle on screen, in pixels, into outputRect. */
    void getBarBounds(BarEntry e, RectF outputRect);
}
