package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * EdgeEffect that tracks the accumulated pull and releases itself once the
 * accumulated distance exceeds a threshold of one dp. Every pull, absorb or
 * release resets the accumulated distance.
 */
public final class ThresholdEdgeEffect extends EdgeEffect {
    // Threshold in pixels (1 dp) above which the accumulated pull triggers a release
    public final float threshold;
    public float pullDistance;

    public ThresholdEdgeEffect(Context context) {
        super(context);
        // One dp converted to pixels for this context's density.
        threshold = Densities.fromContext(context).toPx(Dimensions.dp(1.0F));
    }

    /**
     * Any platform-driven pull, absorb or release clears the accumulated distance.
     */
    @Override
    public void onAbsorb(int velocity) {
        pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onRelease() {
        pullDistance = 0.0F;
        super.onRelease();
    }

    @Override
    public void onPull(float deltaDistance) {
        pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }

    /**
     * Adds a delta to the running pull, which can go either way, and releases once its magnitude
     * passes one dp. The release then resets the total to 0.
     */
    public final void accumulatePull(float deltaDistance) {
        pullDistance += deltaDistance;
        if (Math.abs(pullDistance) > threshold) {
            onRelease();
        }
    }
}
