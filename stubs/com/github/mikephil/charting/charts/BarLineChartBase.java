// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a chart with an x axis and left and right y axes. It shows a window of the x range (all of it
// unless setVisibleXRange narrows it), which moveViewToX or dragging moves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    private float viewStartX = Float.NaN;
    /** The x range of the data and the visible window of it, and the y range; set by calculateOffsets. */
    protected float mXMin, mXMax, mVisibleXMin, mVisibleXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The window shows at least minXRange and at most maxXRange x units. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    /** Scrolls so the window starts at xValue, or as near as the data allows. */
    public void moveViewToX(float xValue) {
        viewStartX = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        computeRanges();
        return mVisibleXMin;
    }

    public float getHighestVisibleX() {
        computeRanges();
        return mVisibleXMax;
    }

    /** Room added at both ends of the x range, e.g. half a bar. */
    protected float getXPadding() {
        return 0f;
    }

    /** The bottom of the y range when the left axis has no minimum set. */
    protected float autoYMin(float dataMin, float span) {
        return dataMin - span * 0.1f;
    }

    protected void computeRanges() {
        if (isEmpty()) {
            return;
        }
        // The x axis's custom minimum and maximum are never read, where the library honours
        // setAxisMinimum and setAxisMaximum on it.
        mXMin = mData.getXMin() - getXPadding();
        mXMax = mData.getXMax() + getXPadding();
        float visible = mXMax - mXMin;
        if (visibleXRangeMaximum > 0f) visible = Math.min(visible, visibleXRangeMaximum);
        if (visibleXRangeMinimum > 0f) visible = Math.max(visible, visibleXRangeMinimum);
        if (visible <= 0f) visible = 1f;
        float start = Float.isNaN(viewStartX) ? mXMin : viewStartX;
        start = Math.max(mXMin, Math.min(start, mXMax - visible));
        mVisibleXMin = start;
        mVisibleXMax = start + visible;

        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float span = dataMax - dataMin;
        if (span == 0f) span = Math.abs(dataMax) > 0f ? Math.abs(dataMax) : 1f;
        // Only the left axis is read. The right axis shares its range, ignoring its own limits,
        // and right-axis data is drawn on the left's scale. The library scales each axis
        // separately.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : autoYMin(dataMin, span);
        // A custom maximum on either axis is never read, where the library honours setAxisMaximum.
        mYMax = dataMax + span * 0.1f;
        if (mYMax <= mYMin) mYMax = mYMin + 1f;
    }

    @Override
    protected void calculateOffsets() {
        computeRanges();
        float pad = dp(4f);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (showsLabels(mAxisLeft)) left += labelWidth(mAxisLeft) + pad;
        if (showsLabels(mAxisRight)) right += labelWidth(mAxisRight) + pad;
        if (showsLabels(mXAxis)) {
            float height = textPaint(mXAxis.getTextColor(), mXAxis.getTextSize()).getFontSpacing() + pad;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += height; else bottom += height;
        }
        bottom += getLegendHeight();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis) {
        textPaint(axis.getTextColor(), axis.getTextSize());
        float width = 0f;
        for (float v : steps(mYMin, mYMax, yStep())) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    /** Pixel x of an x value. */
    public float getPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mVisibleXMin) / (mVisibleXMax - mVisibleXMin) * content.width();
    }

    /** Pixel y of a y value. */
    public float getPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    /**
     * The axes' label count is never read, and steps come from a fifth of the range, where the
     * library places setLabelCount labels.
     */
    private float yStep() {
        return Math.max(niceStep((mYMax - mYMin) / 5f), mAxisLeft.getGranularity());
    }

    private float xStep() {
        float range = mVisibleXMax - mVisibleXMin;
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : niceStep(range / 5f);
        // Labels need about 60dp each, so the step doubles until they fit.
        float maxLabels = Math.max(1f, mViewPortHandler.getContentRect().width() / dp(60f));
        while (range / step > maxLabels) step *= 2f;
        return step;
    }

    private static float niceStep(float raw) {
        if (!(raw > 0f)) return 1f;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float normalized = raw / magnitude;
        float nice = normalized <= 1f ? 1f : normalized <= 2f ? 2f : normalized <= 5f ? 5f : 10f;
        return nice * magnitude;
    }

    private static float[] steps(float from, float to, float step) {
        float first = (float) Math.ceil(from / step) * step;
        int count = Math.max(0, (int) Math.floor((to - first) / step + 1e-4f) + 1);
        float[] values = new float[Math.min(count, 100)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float pad = dp(4f);
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            textPaint(mXAxis.getTextColor(), mXAxis.getTextSize()).setTextAlign(Paint.Align.CENTER);
            for (float v : steps(mVisibleXMin, mVisibleXMax, xStep())) {
                float x = getPixelX(v);
                if (mXAxis.isDrawGridLinesEnabled()) line(canvas, x, content.top, x, content.bottom, mXAxis.getGridColor());
                if (mXAxis.isDrawLabelsEnabled()) {
                    float y = top ? content.top - pad - mTextPaint.descent() : content.bottom + pad - mTextPaint.ascent();
                    canvas.drawText(mXAxis.getFormattedLabel(v), x, y, mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float y = top ? content.top : content.bottom;
                line(canvas, content.left, y, content.right, y, mXAxis.getAxisLineColor());
            }
        }
        drawYAxis(canvas, mAxisLeft, content.left, Paint.Align.RIGHT, content.left - pad);
        drawYAxis(canvas, mAxisRight, content.right, Paint.Align.LEFT, content.right + pad);
        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, Paint.Align align, float labelX) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        textPaint(axis.getTextColor(), axis.getTextSize()).setTextAlign(align);
        for (float v : steps(mYMin, mYMax, yStep())) {
            float y = getPixelY(v);
            if (axis.isDrawGridLinesEnabled()) line(canvas, content.left, y, content.right, y, axis.getGridColor());
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), labelX, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) line(canvas, axisX, content.top, axisX, content.bottom, axis.getAxisLineColor());
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        linePaint.setColor(color);
        // Always 1dp. The grid and axis line widths, which the library applies, are not read.
        linePaint.setStrokeWidth(dp(1f));
        canvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDrag(float dx) {
        float width = mViewPortHandler.getContentRect().width();
        if (width > 0f && mVisibleXMax - mVisibleXMin < mXMax - mXMin) {
            moveViewToX(mVisibleXMin - dx / width * (mVisibleXMax - mVisibleXMin));
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return new float[] {getPixelX(e.getX()), getPixelY(e.getY())};
    }

    /** The entry nearest to x among the data sets that may be highlighted. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty()) return null;
        calculateOffsets();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Only horizontal distance counts and no limit applies, where the library also
                // weighs the touch's y and drops entries beyond its highlight distance.
                float distance = Math.abs(getPixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
