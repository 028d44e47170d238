/*
 * Source parameterized with Object, adding no members of its own.
 */
package unnamed;

public interface ObjectSource extends Source<Object> {
}
