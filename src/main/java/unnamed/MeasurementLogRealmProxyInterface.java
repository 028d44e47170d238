/*
 * Getter and setter pairs for a stored log: date as a long, id, the owning Measurement link, value
 * as a float, and unit as a string rather than an enum.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;

/**
 * Accessors of the stored MeasurementLog fields (Realm proxy interface).
 */
public interface MeasurementLogRealmProxyInterface {
    long realmGet$date();
    String realmGet$id();
    Measurement realmGet$measurement();
    String realmGet$measurementUnit();
    float realmGet$value();
    void realmSet$date(long value);
    void realmSet$id(String value);
    void realmSet$measurement(Measurement value);
    void realmSet$measurementUnit(String value);
    void realmSet$value(float value);
}
