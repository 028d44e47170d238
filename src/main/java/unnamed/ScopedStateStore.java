/*
 * Combines ValueState with StateMarker and StoreMarker and declares no members of its own.
 */
package unnamed;

public interface ScopedStateStore<T> extends ValueState<T>, StateMarker, StoreMarker {
}
