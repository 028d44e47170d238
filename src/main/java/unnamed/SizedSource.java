/*
 * Contract that exposes a Source together with its size and an emptiness check.
 */
package unnamed;

public interface SizedSource {
    Source getSource();

    int getSize();

    boolean isEmpty();
}
