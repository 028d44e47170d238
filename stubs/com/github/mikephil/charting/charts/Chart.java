// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the base of every chart view. It holds the data, draws a "no data" text without it, draws the
// legend and description, and on a tap highlights the entry under the finger and shows the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    /**
     * The animator's phases are never read while drawing, so every chart draws its data in full at
     * once, whereas MPAndroidChart scales what it draws by these phases while an animateX or
     * animateY call runs.
     */
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private float downX;
    private float lastX;
    private boolean dragging;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Takes new data and drops the highlight; call invalidate() to show it. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the chart shows the "no data" text. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    /** Highlights an entry (null for none) and shows the marker over it. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[] {mHighlight};
    }

    /** The highlight for a touch at (x, y) in pixels, or null where there is no entry. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where, in pixels, the marker for this entry points. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    /** Sets the viewport's content rectangle for the current data and size. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    /** Moves the visible part by dx pixels, for charts that scroll. */
    protected void onDrag(float dx) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint(noDataTextColor, 12f).setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            textPaint(mDescription.getTextColor(), mDescription.getTextSize()).setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(4f), getHeight() - dp(4f), mTextPaint);
        }
        Entry e = mHighlight == null ? null : mData.getEntryForHighlight(mHighlight);
        if (mMarker != null && e != null) {
            float[] position = getMarkerPosition(e, mHighlight);
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, position[0], position[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling covers only taps and horizontal drags passed to onDrag, with no pinch
        // zoom, double-tap zoom or fling, unlike MPAndroidChart's chart touch listeners. A tap
        // here only changes the highlight and calls performClick, while MPAndroidChart also
        // reports the selected value to an OnChartValueSelectedListener.
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    onDrag(event.getX() - lastX);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && mData.isHighlightEnabled()) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    // Tapping the highlighted entry again hides the marker.
                    boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                    highlightValue(same ? null : h);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Names and colours the legend shows: one per labelled data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** The height the legend takes at the bottom, 0 when it is off or empty. */
    protected float getLegendHeight() {
        return layoutLegend(null);
    }

    private void drawLegend(Canvas canvas) {
        layoutLegend(canvas);
    }

    /** Lays the legend out in lines across the width, drawing it when a canvas is given. */
    private float layoutLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (!mLegend.isEnabled() || mData == null) {
            return 0f;
        }
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        textPaint(mLegend.getTextColor(), mLegend.getTextSize()).setTextAlign(Paint.Align.LEFT);
        float swatch = dp(8f);
        float gap = dp(4f);
        float spacing = dp(12f);
        float lineHeight = Math.max(swatch, mTextPaint.getFontSpacing()) + gap;
        float maxWidth = getWidth() - 2 * gap;
        List<List<Integer>> lines = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        List<Integer> line = new ArrayList<>();
        float width = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float itemWidth = swatch + gap + mTextPaint.measureText(labels.get(i));
            float added = line.isEmpty() ? itemWidth : spacing + itemWidth;
            if (mLegend.isWordWrapEnabled() && !line.isEmpty() && width + added > maxWidth) {
                lines.add(line);
                widths.add(width);
                line = new ArrayList<>();
                width = 0f;
                added = itemWidth;
            }
            line.add(i);
            width += added;
        }
        lines.add(line);
        widths.add(width);
        float height = lines.size() * lineHeight + gap;
        if (canvas != null) {
            Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float top = getHeight() - height + gap;
            for (int l = 0; l < lines.size(); l++) {
                float x;
                switch (mLegend.getHorizontalAlignment()) {
                    case CENTER:
                        x = (getWidth() - widths.get(l)) / 2f;
                        break;
                    case RIGHT:
                        x = getWidth() - gap - widths.get(l);
                        break;
                    default:
                        x = gap;
                }
                float centerY = top + l * lineHeight + lineHeight / 2f;
                for (int i : lines.get(l)) {
                    swatchPaint.setColor(colors.get(i));
                    canvas.drawRect(new RectF(x, centerY - swatch / 2f, x + swatch, centerY + swatch / 2f), swatchPaint);
                    x += swatch + gap;
                    canvas.drawText(labels.get(i), x, centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
                    x += mTextPaint.measureText(labels.get(i)) + spacing;
                }
            }
        }
        return height;
    }

    /** The shared text paint, set to a colour and a size in dp. */
    protected Paint textPaint(int color, float sizeDp) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(dp(sizeDp));
        return mTextPaint;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
