/*
 * Joins TypedProperty and CallableMember into one interface without adding members.
 */
package unnamed;

public interface ConvertibleProperty<T, V> extends TypedProperty<T, V>, CallableMember {}
