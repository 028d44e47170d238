/*
 * Maps a row index to a content type by applying contentType to the element of items at that
 * index. ExerciseList pairs it with ReturnNullFunction, so every valid index yields null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemContentTypeFunction extends Lambda implements Function1 {
    public final Function1 contentType;
    public final List items;

    public ItemContentTypeFunction(Function1 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        // The index arrives as a Number. An index outside items makes List.get throw
        // IndexOutOfBoundsException.
        return contentTypeAt(((Number) o).intValue());
    }
}
