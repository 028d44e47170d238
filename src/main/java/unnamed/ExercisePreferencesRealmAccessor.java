/*
 * Getter and setter pairs through which Realm reads and writes a preference record's exercise
 * link, id and measurement unit, with the unit kept as a String.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;

/**
 * Accessors of the stored ExercisePreferences fields (Realm proxy interface).
 */
public interface ExercisePreferencesRealmAccessor {
    Exercise realmGet$exercise();
    String realmGet$id();
    String realmGet$measurementUnit();
    void realmSet$exercise(Exercise value);
    void realmSet$id(String value);
    void realmSet$measurementUnit(String value);
}
