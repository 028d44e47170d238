/*
 * An untyped, single-method transform that maps one Object to another.
 */
package unnamed;

public interface Transformer2 {
    Object transform(Object input);
}
