/*
 * Reads one long value for a SelectionInfo at the given index.
 */
package unnamed;

public interface LongReader {
    long read(SelectionInfo selection, int index);
}
