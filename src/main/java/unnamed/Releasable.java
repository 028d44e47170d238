/*
 * Declares one release operation and gives no implementation.
 */
package unnamed;

public interface Releasable {
    void release();
}
