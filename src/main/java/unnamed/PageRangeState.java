/*
 * Holds the page-aligned range around a current index in observable snapshot state, so readers of
 * getValue see the latest range. updateIndex recomputes and stores a new range only when the index
 * actually changes. The range covers the page that holds the index, widened by prefetchCount on
 * each side and clamped at 0 below.
 */
package unnamed;

public final class PageRangeState implements UiStateHolder<PageRange> {

    public static final RangeFactory Companion = new RangeFactory(null);

    public final MutableStateValue state;

    public final int pageSize;

    public final int prefetchCount;

    public int currentIndex;

    public PageRangeState(int currentIndex, int pageSize, int prefetchCount) {
        super();
        // With the structural equality policy, setting a range equal to the current one does not
        // count as a change.
        this.state = SnapshotStateKt.mutableStateOf(RangeFactory.access$createRange(Companion, currentIndex, pageSize, prefetchCount), SnapshotStateKt.structuralEqualityPolicy());
        this.pageSize = pageSize;
        this.prefetchCount = prefetchCount;
        this.currentIndex = currentIndex;
    }

    @Override
    public PageRange getValue() {
        return (PageRange) this.state.getValue();
    }

    public final void setRange(PageRange range) {
        this.state.setValue(range);
    }

    public final void updateIndex(int value) {
        // Skipping an unchanged index avoids rebuilding the range and writing it back to state.
        if (value != this.currentIndex) {
            currentIndex = value;
            this.setRange(RangeFactory.access$createRange(Companion, value, pageSize, prefetchCount));
        }

    }

    public static final class RangeFactory {

        public RangeFactory() {}

        /**
         * Static bridge that forwards to createRange, so the outer class can call it through
         * Companion.
         */
        public static final PageRange access$createRange(RangeFactory factory, int index, int pageSize, int prefetchCount) {
            return factory.createRange(index, pageSize, prefetchCount);
        }

        public final PageRange createRange(int index, int pageSize, int prefetchCount) {
            // Integer division rounds down to the page start, and pageSize must be nonzero. Index
            // 25, pageSize 10 and prefetch 5 give start 20 and a range from 15 to 35; index 3
            // gives start 0 and a range from max(-5, 0) = 0 to 15.
            final int start = index / pageSize * pageSize;
            return RangeUtils.between(Math.max(start - prefetchCount, 0), start + pageSize + prefetchCount);
        }

        public RangeFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
