/*
 * Contract for an index-based selection: check a pair of from and to indices, select one index, or
 * clear the selection.
 */
package unnamed;

public interface SelectionController {
    boolean canSelect(int from, int to);

    void clear();

    void select(int index);
}
