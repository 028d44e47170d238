// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a bar chart; bars stand on zero and are drawn by its renderer (setRenderer replaces it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float getXPadding() {
        // Always half a bar, where the library pads only after setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected float autoYMin(float dataMin, float span) {
        return Math.min(0f, dataMin);
    }

    @Override
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        // The base is zero held in the y range, so an axis minimum of 10 gives 10. The library's
        // base is always zero.
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        outputRect.set(getPixelX(e.getX() - half), getPixelY(Math.max(e.getY(), base)),
                getPixelX(e.getX() + half), getPixelY(Math.min(e.getY(), base)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
    }
}
