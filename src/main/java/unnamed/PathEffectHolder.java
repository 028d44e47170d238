/*
 * Carries an android PathEffect in a public field as a Compose PathEffect, and getPathEffect
 * returns it unchanged.
 */
package unnamed;

import android.graphics.PathEffect;

public final class PathEffectHolder implements androidx.compose.ui.graphics.PathEffect
{
	public PathEffect pathEffect
	;

	public final PathEffect getPathEffect() {
		return this.pathEffect;
	}
}
