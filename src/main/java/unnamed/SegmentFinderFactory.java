/*
 * Shared singleton that wraps a SegmentSource in SegmentFinderAdapter and passes the result
 * through SegmentFinderCompat.wrap.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    public final SegmentFinder createSegmentFinder(SegmentSource source) {
        return SegmentFinderCompat.wrap(new SegmentFinderAdapter(source));
    }
}
