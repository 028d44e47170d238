/*
 * Contract for reading one value of type V from a JsonInput, given a float scale. Failures surface
 * as EOFException or ValueFormatException.
 */
package unnamed;

import java.io.EOFException;

public interface ValueReader<V> {
    public V readValue(JsonInput reader, float scale) throws EOFException, ValueFormatException;
}
