/*
 * Creates a platform Typeface from an am2 font family, an int weight and an int italic state.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceFactory extends ta8
{
	Typeface createTypeface(
			am2 fontFamily,
			int fontWeight,
			int italicState
	);
}
