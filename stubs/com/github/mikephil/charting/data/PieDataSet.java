// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the slices of a pie, and the colour of their names.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private int entryLabelColor = Color.WHITE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public int getEntryLabelColor() {
        return entryLabelColor;
    }
}
