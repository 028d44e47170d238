/*
 * Exposes one held resource through getResource.
 */
package unnamed;

public interface ResourceHolder2 {
    HeldResource getResource();
}
