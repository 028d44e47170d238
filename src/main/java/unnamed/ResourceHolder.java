/*
 * Empty abstract base with a type parameter bounded by Entity and no members.
 */
package unnamed;

public abstract class ResourceHolder<R extends Entity> {

}
