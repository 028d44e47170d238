/*
 * Tests whether an integer index is valid.
 */
package unnamed;

public interface IndexPredicate {
    boolean isIndexValid(int i);
}
