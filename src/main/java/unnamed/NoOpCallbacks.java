/*
 * Static callback that accepts a SelectionController and ignores it.
 */
package unnamed;

public final class NoOpCallbacks {
    public static void consume(SelectionController controller) {
        return;
    }
}
