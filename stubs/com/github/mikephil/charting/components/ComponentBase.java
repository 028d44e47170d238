// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a part of a chart (axis, legend, description) that can be turned off and has a text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // Kept in dp without limits, while the library clamps to 6 to 24 and stores pixels.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
