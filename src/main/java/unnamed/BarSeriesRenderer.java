/*
 * Extends the chart library's bar renderer by wrapping each data set's drawing in a gradient
 * shader on the shared render paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the bars in a vertical gradient, from the top colour at the top of the chart to the
 * bottom colour at its base, in place of the data set's colours.
 */
public class BarSeriesRenderer extends BarChartRenderer {

    private final int topColor;
    private final int bottomColor;

    public BarSeriesRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
            int topColor, int bottomColor) {
        super(chart, animator, viewPortHandler);
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        RectF content = mViewPortHandler.getContentRect();
        // The gradient spans the whole content rect rather than each bar, so a short bar shows
        // only the colours near bottomColor, and all bars share one colour scale.
        mRenderPaint.setShader(new LinearGradient(0f, content.top, 0f, content.bottom, topColor, bottomColor, Shader.TileMode.CLAMP));
        super.drawDataSet(c, dataSet, index);
        // Clearing the shader after drawing keeps the gradient off anything else this paint draws
        // later.
        mRenderPaint.setShader(null);
    }
}
