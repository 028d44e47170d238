// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// what a chart draws over a highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Lacks the library's getOffset and getOffsetForDrawingAtPoint methods.
 */
public interface IMarker {

    /** Called before each draw with the highlighted entry, to update the content. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the entry at (posX, posY), in the chart's pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
