/*
 * Declares an abstract generic element list that adds no members to ze3.
 */
package unnamed;

public abstract class AbstractElementList<E> extends ze3<E> {
}
