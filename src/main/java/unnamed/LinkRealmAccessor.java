/*
 * Getter and setter pairs for a Link's two strings, platform and url.
 */
package unnamed;

/**
 * Accessors of the stored Link fields (Realm proxy interface).
 */
public interface LinkRealmAccessor {
    String realmGet$platform();
    String realmGet$url();
    void realmSet$platform(String value);
    void realmSet$url(String value);
}
