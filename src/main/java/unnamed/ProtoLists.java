/*
 * Returns the list stored in an object at a raw field offset. An immutable list is first replaced
 * by a mutable copy written back to the same field, with capacity 10 for an empty list and double
 * the size otherwise.
 */
package unnamed;

import java.util.List;

public final class ProtoLists {
    public static final List getMutableList(Object obj, long offset) {
        ProtoList rGListFloat = (ProtoList) UnsafeAccess.getObject(obj, offset);
        if (rGListFloat.isModifiable()) {
            return rGListFloat;
        }
        int size = rGListFloat.size();
        ProtoList grow = rGListFloat.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        UnsafeAccess.putObject(obj, offset, grow);
        return grow;
    }
}
