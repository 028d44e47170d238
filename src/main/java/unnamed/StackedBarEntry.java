/*
 * Chart entry that can also carry per-stack values, their ranges, and separate positive and
 * negative sums. The getters hand back the stored arrays themselves rather than copies.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class StackedBarEntry extends ChartEntry {
    public float[] stackValues;
    public float negativeSum;
    public float positiveSum;
    public Range[] ranges;

    public StackedBarEntry(float x, float y) {
        super(x, y);
    }

    public StackedBarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public float getPositiveSum() {
        return this.positiveSum;
    }

    public float getNegativeSum() {
        return this.negativeSum;
    }

    @Override
    public float getY() {
        return super.getY();
    }

    public Range[] getRanges() {
        return ranges;
    }

    public float[] getStackValues() {
        return stackValues;
    }

    /**
     * False while stackValues is null, which is how both constructors here leave it.
     */
    public boolean hasStackValues() {
        return stackValues != null;
    }
}
