/*
 * Getter and setter contract for an entity's string id and name.
 */
package unnamed;

public interface RealmNamedEntity {
    String realmGet$id();

    String realmGet$name();

    void realmSet$id(String str);

    void realmSet$name(String str);
}
