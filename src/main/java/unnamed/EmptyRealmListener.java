/*
 * Adds no members to the interface it implements, so it only supplies the type.
 */
package unnamed;

public final class EmptyRealmListener implements io.realm.internal.d.b {
}
