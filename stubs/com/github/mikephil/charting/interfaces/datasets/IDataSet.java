// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    List<T> getValues();

    /** The colour of the index-th entry; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();

    IValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
