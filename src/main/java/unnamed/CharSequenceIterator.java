/*
 * Iterates over the positions of the source's text, not its characters. Each next returns a new
 * TextSource that holds the current index as a decimal string.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceIterator implements Iterator {
    public final TextSource source;
    public int index;

    public CharSequenceIterator(TextSource source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < TextSource.getText(source).length();
    }

    @Override
    public final Object next() {
        if (index < TextSource.getText(source).length()) {
            // Post-increment hands out the index before advancing: for a three-character text the
            // values are "0", "1" and "2", after which hasNext is false.
            return new TextSource(String.valueOf(index++));
        }
        Iterators.throwNoSuchElement();
        return null;
    }
}
