/*
 * Getter and setter pairs for a stored measurement; goalValue is a boxed Float so it can be null
 * when no goal is set, and goalUnit, type and name are strings.
 */
package unnamed;

/**
 * Accessors of the stored Measurement fields (Realm proxy interface).
 */
public interface MeasurementRealmAccessor {
    boolean realmGet$custom();
    String realmGet$goalUnit();
    Float realmGet$goalValue();
    String realmGet$id();
    String realmGet$measurementType();
    String realmGet$name();
    boolean realmGet$tracked();
    void realmSet$custom(boolean value);
    void realmSet$goalUnit(String value);
    void realmSet$goalValue(Float value);
    void realmSet$id(String value);
    void realmSet$measurementType(String value);
    void realmSet$name(String value);
    void realmSet$tracked(boolean value);
}
