/*
 * Turns a list position into a value: getItem fetches items.get(index) and passes that element to
 * keyFunction, and invoke unboxes a Number argument to int before calling getItem.
 */
package unnamed;

import java.util.List;

public final class IndexedItemProvider extends bv3 implements xq2 {
    public final xq2 keyFunction;
    public final List items;

    public IndexedItemProvider(xq2 keyFunction, List items) {
        super(1);
        this.keyFunction = keyFunction;
        this.items = items;
    }

    public final Object getItem(int index) {
        return this.keyFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return getItem(((Number) index).intValue());
    }
}
