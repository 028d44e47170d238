/*
 * Single-method predicate over int values, returning true for values it accepts.
 */
package unnamed;

public interface IntFilter {
   boolean accepts(int value);
}
