/*
 * Getter and setter pairs through which Realm reads and writes each stored plate field: id, color,
 * unit, weight, plate count, and the available and custom flags.
 */
package unnamed;

/**
 * Accessors of the stored Plate fields (Realm proxy interface).
 */
public interface PlateRealmProxyInterface {
    boolean realmGet$available();
    String realmGet$color();
    boolean realmGet$custom();
    String realmGet$id();
    String realmGet$measurementUnit();
    int realmGet$numberOfPlates();
    float realmGet$weight();
    void realmSet$available(boolean value);
    void realmSet$color(String value);
    void realmSet$custom(boolean value);
    void realmSet$id(String value);
    void realmSet$measurementUnit(String value);
    void realmSet$numberOfPlates(int value);
    void realmSet$weight(float value);
}
