/*
 * A Listener that also offers removeListener; no implementation is given.
 */
package unnamed;

public interface DismissListener extends Listener {
    void removeListener();
}
