/*
 * Single-method interface that turns a dbb input into an arbitrary object.
 */
package unnamed;

public interface Transformer
{
	Object transform(dbb input);
}
