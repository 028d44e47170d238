package unnamed;

import android.graphics.PathEffect;

public final class PathEffectHolder implements cb5
{
	public PathEffect pathEffect
	;

	public final PathEffect getPathEffect() {
		return this.pathEffect;
	}
}
