/*
 * Implemented by row holders; the drag callback calls both methods.
 */
package unnamed;

/**
 * A list row's holder that shows when it is picked up for dragging (activated) and put down.
 */
public interface ActivatableHolder {
    void onActivated();

    void onDeactivated();
}
