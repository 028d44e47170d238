/*
 * Gives access to an androidx Lifecycle through a single getter.
 */
package unnamed;

public interface LifecycleProvider {
    androidx.lifecycle.Lifecycle getLifecycle();
}
