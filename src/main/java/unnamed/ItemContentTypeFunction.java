package unnamed;

import java.util.List;

/**
 * Maps a list index to a content type by applying contentType to the item at that index; an index
 * out of range throws.
 */
public final class ItemContentTypeFunction extends bv3 implements xq2 {
    public final xq2 contentType;
    public final List items;

    public ItemContentTypeFunction(xq2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return contentTypeAt(((Number) o).intValue());
    }
}
