/*
 * Singleton one-argument function that ignores its integer argument and always returns an empty
 * list of index and item pairs. invoke unboxes the argument as a Number before it delegates.
 */
package unnamed;

import java.util.List;

public final class EmptyItemsProvider extends Lambda implements ThrowableHandler {

    public static final EmptyItemsProvider INSTANCE = new EmptyItemsProvider();

    public EmptyItemsProvider() {
        super(1);
    }

    public final List<Pair<Integer, ItemInfo>> getEmptyItems(int it) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object invoke(Object it) {
        return getEmptyItems(((Number) it).intValue());
    }
}
