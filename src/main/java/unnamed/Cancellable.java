/*
 * Single-method callback contract for stopping some running work.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
