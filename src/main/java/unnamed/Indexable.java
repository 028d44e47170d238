/*
 * Extends BaseList with one method that returns an Indexable for a given index.
 */
package unnamed;

public interface Indexable extends BaseList {
    public Indexable withIndex(int index);
}
