/*
 * A single callback with no arguments and no result, which implementers fill in.
 */
package unnamed;

/**
 * A tab of the exercise detail screen that reloads what it shows when asked.
 */
public interface Refreshable {
    void refresh();
}
