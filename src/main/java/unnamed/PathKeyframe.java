/*
 * Keyframe of points that copies another keyframe's values, interpolators and frame range and,
 * when its start and end points differ, precomputes a Path between them shaped by the source
 * keyframe's two path control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {

    public Path path;
    public final Keyframe<PointF> keyframe;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator,
                keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        createPath();
    }

    public void createPath() {
        boolean endValueEqualsStartValue = endValue != null
                && startValue != null
                && startValue.equals(endValue.x, endValue.y);

        // Missing or identical endpoints leave path null, so getPath callers must handle null;
        // e.g. start (5,5) and end (5,5) gives no path.
        if (startValue == null || endValue == null || endValueEqualsStartValue) {
            return;
        }

        PointF cp0 = startValue;
        PointF cp1 = endValue;
        path = PathUtils.createPath(cp0, cp1, keyframe.pathCp1, keyframe.pathCp2);
    }

    public Path getPath() {
        return path;
    }
}
