// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a short text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * The library's default is "Description Label", not empty.
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
