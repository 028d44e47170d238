// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the share of a chart drawn so far. Nothing here animates, so the whole chart always shows.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        // Fixed at 1, where the library's phase changes while animating.
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
