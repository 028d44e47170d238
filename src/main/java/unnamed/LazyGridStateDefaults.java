/*
 * Builds, once in a static initializer, an empty grid layout info, and provides a helper that
 * remembers a LazyGridState across recompositions. The layout info combines a measure result with
 * a 0 by 0 size and no alignment lines, an empty list of visible items, vertical orientation and a
 * coroutine scope over EmptyContext. rememberLazyGridState resolves defaulted arguments from
 * defaultMask and uses the changed flags to decide whether the factory it stored earlier is stale.
 * It then hands that factory to rememberSaveable with the grid saver, and it brackets the work
 * with trace events when tracing is active.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LazyGridStateDefaults {

    public static final LazyGridLayoutInfo defaultLayoutInfo;

    public static final LazyGridLayoutInfo getDefaultLayoutInfo() {
        return defaultLayoutInfo;
    }

    static {
        MeasureResult emptyMeasureResult = new MeasureResult() {

            // width and height are never assigned, so they keep the default 0.
            public int height;

            public int width;

            public final Map<AlignmentLine, Integer> alignmentLines = MapsKt.emptyMap();

            @Override
            public int getWidth() {
                return this.width;
            }

            @Override
            public int getHeight() {
                return this.height;
            }

            // Empty because this result has no children to place.
            @Override
            public void placeChildren() {
            }

            @Override
            public ThrowableHandler getParentData() {
                return MeasureResultKt.toParentData(this);
            }

            @Override
            public Map<AlignmentLine, Integer> getAlignmentLines() {
                return this.alignmentLines;
            }
        };
        List<LazyGridItemInfo> visibleItems = CollectionsKt.emptyList();
        Orientation orientation = Orientation.Vertical;
        // In the $default convention, mask 2 marks the second argument as omitted, so only the
        // leading 1.0 is used as given.
        Density density = DensityKt.Density$default(1.0F, 0.0F, 2, null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyContext.INSTANCE);
        defaultLayoutInfo = new LazyGridLayoutInfo(null, 0, false, 0.0F, emptyMeasureResult, false, scope, density, 0, EmptyItemsProvider.INSTANCE, visibleItems, 0, 0, 0, false, orientation, 0, 0);
    }

    public static final LazyGridState rememberLazyGridState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed, int defaultMask) {
        // Bit 1 of defaultMask means the index was omitted and bit 2 means the offset was; with
        // defaultMask 3, both become 0.
        final int index = (defaultMask & 1) != 0 ? 0 : firstVisibleItemIndex;
        final int offset = (defaultMask & 2) != 0 ? 0 : firstVisibleItemScrollOffset;
        if (TraceEvents.isTraceInProgress()) {
            TraceEvents.traceEventStart(29186956, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridState (LazyGridState.kt:71)");
        }
        final Object[] inputs = new Object[0];
        final Saver saver = LazyGridState.Companion.getSaver();
        // The index's flags sit in changed & 14 and the offset's in changed & 112. A field equal
        // to 4 (or 32) forces invalidation; a field for which the XOR test exceeds the threshold,
        // such as 0, means composer.changed is asked to compare with the last value. For example,
        // changed = 0 gives 0 ^ 6 = 6 > 4, so composer.changed(index) decides.
        int classMask = ((((changed & 14) ^ 6) > 4 && composer.changed(index)) || (changed & 6) == 4)
                ? 1 : 0;
        int sizeMask = ((((changed & 112) ^ 48) > 32 && composer.changed(offset)) || (changed & 48) == 32)
                ? 1 : 0;
        int invalid = classMask | sizeMask;
        // Reads the factory remembered in this slot; the Empty marker means nothing has been
        // stored yet, as on the first composition.
        Object factory = composer.nextSlot();
        if (invalid != 0 || factory == Composer.Companion.getEmpty()) {
            factory = new Function0<LazyGridState>() {

                @Override
                public final LazyGridState invoke() {
                    return new LazyGridState(index, offset);
                }
            };
            // Storing the new factory lets later recompositions reuse it until index or offset
            // change.
            composer.updateValue(factory);
        }
        // With no inputs, rememberSaveable restores the state through the saver when it can and
        // calls the factory only when there is nothing to restore.
        LazyGridState state = (LazyGridState) RememberSaveableKt.rememberSaveable(inputs, saver, null, (Function0) factory, composer, 0, 4);
        if (TraceEvents.isTraceInProgress()) {
            TraceEvents.traceEventEnd();
        }
        return state;
    }
}
