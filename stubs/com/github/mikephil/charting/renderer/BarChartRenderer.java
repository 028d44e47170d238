// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// draws each bar as a rectangle in its data set's colour, with its value above it if asked.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected final BarDataProvider mChart;
    private final RectF barRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Ignores the animator's phase, which the library applies to bar height.
            mChart.getBarBounds(e, barRect);
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(barRect, mRenderPaint);
            if (dataSet.isDrawValuesEnabled()) {
                mValuePaint.setColor(dataSet.getValueTextColor());
                mValuePaint.setTextSize(dp(dataSet.getValueTextSize()));
                String text = dataSet.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler);
                // Drawn right after each bar, 4dp above it, while the library draws values in a
                // later pass, 4.5dp off, and below negative bars.
                c.drawText(text, barRect.centerX(), barRect.top - dp(4f), mValuePaint);
            }
        }
    }
}
