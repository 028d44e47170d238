/*
 * Getter and setter pairs for a stored muscle group's id and name, both strings.
 */
package unnamed;

/**
 * Accessors of the stored MuscleGroup fields (Realm proxy interface).
 */
public interface MuscleGroupRealmProxyInterface {
    String realmGet$id();
    String realmGet$name();
    void realmSet$id(String value);
    void realmSet$name(String value);
}
