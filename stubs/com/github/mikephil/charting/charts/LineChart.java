// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a line chart; each data set is a line through its entries in their order, optionally dashed,
// filled below and with circles at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) line.moveTo(getPixelX(e.getX()), getPixelY(e.getY()));
                else line.lineTo(getPixelX(e.getX()), getPixelY(e.getY()));
            }
            // The fill always uses the line's own colour and always reaches down to the bottom of
            // the content area. MPAndroidChart takes a separate fill colour from setFillColor, and
            // its default fill formatter stops the fill at zero when the data spans both signs.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(getPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), content.bottom);
                fill.lineTo(getPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                if (set.getFillDrawable() != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    set.getFillDrawable().draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.reset();
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = getPixelX(e.getX());
                float y = getPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
                // Values are drawn whenever the set allows it, however many entries there are.
                // MPAndroidChart stops drawing values once the visible entries pass the chart's
                // maximum visible count, which is 100 by default.
                if (set.isDrawValuesEnabled()) {
                    textPaint(set.getValueTextColor(), set.getValueTextSize()).setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler),
                            x, y - dp(6f), mTextPaint);
                }
            }
        }
    }
}
