/*
 * Single-method contract that maps an Android RectF to a float.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
   public float measure(RectF rect);
}
