package com.ralnevik.workoutapp.util;

import androidx.annotation.ColorInt;

public class ColorUtil {

    // Formats a color as #RRGGBB, dropping the alpha channel
    public static String convertToHex(@ColorInt int color){
        return String.format("#%06X", (0xFFFFFF & color));
    }

}
