/*
 * A read-only list view over a slice of a shared Object array, with the slice given by offset and
 * length, that reports itself as a partial view. get checks the index against length and rejects a
 * null element with an exception.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSubList extends ReadOnlyList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length, "index");
        Object element = array[index + index + offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return length;
    }

}
