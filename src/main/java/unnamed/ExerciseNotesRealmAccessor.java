/*
 * Getter and setter pairs through which Realm reads and writes a notes record's exercise link, id
 * and notes text.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;

/**
 * Accessors of the stored ExerciseNotes fields (Realm proxy interface).
 */
public interface ExerciseNotesRealmAccessor {
    Exercise realmGet$exercise();
    void realmSet$exercise(Exercise value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$notes();
    void realmSet$notes(String value);
}
