/*
 * Adapts a SegmentSource to android.text.SegmentFinder. Each of the four boundary queries is
 * forwarded with the same offset, and the source's answer is returned unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final SegmentSource source;

    public SegmentFinderAdapter(SegmentSource source) {
        this.source = source;
    }

    @Override
    public int nextEndBoundary(int i) {
        return this.source.nextEndBoundary(i);
    }

    @Override
    public int nextStartBoundary(int i) {
        return this.source.nextStartBoundary(i);
    }

    @Override
    public int previousEndBoundary(int i) {
        return this.source.previousEndBoundary(i);
    }

    @Override
    public int previousStartBoundary(int i) {
        return this.source.previousStartBoundary(i);
    }
}
