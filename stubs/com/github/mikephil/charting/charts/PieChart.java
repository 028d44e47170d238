// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a pie chart drawn as a ring. Slices run clockwise from the top in the data set's colours, each
// as big as its share of the total; the hole shows the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Dragging does nothing on this chart because onDrag is not overridden, so the pie never turns.
 * MPAndroidChart's PieChart rotates under a drag by default.
 */
public class PieChart extends Chart<PieData> {

    private static final float START_ANGLE = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** When on, slices show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getLabel() != null) {
                labels.add(set.getEntryForIndex(i).getLabel());
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void calculateOffsets() {
        float pad = dp(8f);
        float width = getWidth() - 2 * pad;
        float height = getHeight() - getLegendHeight() - 2 * pad;
        float size = Math.max(0f, Math.min(width, height));
        float left = (getWidth() - size) / 2f;
        float top = pad + (height - size) / 2f;
        circleBox.set(left, top, left + size, top + size);
    }

    private float sliceStart(int index) {
        float total = mData.getYValueSum();
        float angle = START_ANGLE;
        for (int i = 0; i < index; i++) angle += mData.getDataSet().getEntryForIndex(i).getValue() / total * 360f;
        return angle;
    }

    private float sliceSweep(int index) {
        return mData.getDataSet().getEntryForIndex(index).getValue() / mData.getYValueSum() * 360f;
    }

    /** A point at the given share of the radius on the slice's middle line. */
    private float[] pointInSlice(int index, float radiusShare) {
        double angle = Math.toRadians(sliceStart(index) + sliceSweep(index) / 2f);
        float r = circleBox.width() / 2f * radiusShare;
        return new float[] {circleBox.centerX() + (float) Math.cos(angle) * r, circleBox.centerY() + (float) Math.sin(angle) * r};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (total <= 0f) return;
        float radius = circleBox.width() / 2f;
        float inner = radius * holeRadius / 100f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float start = sliceStart(i);
            float sweep = sliceSweep(i);
            RectF outer = new RectF(circleBox);
            RectF hole = new RectF(circleBox.centerX() - inner, circleBox.centerY() - inner,
                    circleBox.centerX() + inner, circleBox.centerY() + inner);
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                double mid = Math.toRadians(start + sweep / 2f);
                float shift = dp(6f);
                outer.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                hole.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            Path slice = new Path();
            slice.arcTo(outer, start, sweep, true);
            if (inner > 0f) slice.arcTo(hole, start + sweep, -sweep);
            else slice.lineTo(outer.centerX(), outer.centerY());
            slice.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(slice, paint);
        }
        if (transparentCircleRadius > holeRadius) {
            float outerRing = radius * transparentCircleRadius / 100f;
            paint.setColor(Color.argb(100, 255, 255, 255));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerRing - inner);
            canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), (outerRing + inner) / 2f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (Color.alpha(holeColor) > 0 && inner > 0f) {
            paint.setColor(holeColor);
            canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), inner, paint);
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float[] at = pointInSlice(i, (1f + holeRadius / 100f) / 2f);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                textPaint(set.getValueTextColor(), set.getValueTextSize()).setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), at[0], at[1], mTextPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint(set.getEntryLabelColor(), set.getValueTextSize()).setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), at[0], at[1] + mTextPaint.getFontSpacing(), mTextPaint);
            }
        }
        String[] lines = centerText.toString().split("\n");
        textPaint(centerTextColor, centerTextSize).setTextAlign(Paint.Align.CENTER);
        float lineHeight = mTextPaint.getFontSpacing();
        float y = circleBox.centerY() - lineHeight * (lines.length - 1) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (String line : lines) {
            canvas.drawText(line, circleBox.centerX(), y, mTextPaint);
            y += lineHeight;
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return pointInSlice((int) highlight.getX(), 1f);
    }

    /** The slice under (x, y), between the hole and the rim; its highlight's x is its index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || mData.getYValueSum() <= 0f) return null;
        calculateOffsets();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = circleBox.width() / 2f;
        if (distance > radius || distance < radius * holeRadius / 100f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((angle - START_ANGLE) % 360f + 720f) % 360f;
        PieDataSet set = mData.getDataSet();
        float covered = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            covered += sliceSweep(i);
            if (fromStart <= covered) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }
}
