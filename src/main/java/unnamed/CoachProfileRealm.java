/*
 * Declares the Realm accessor pairs for a coach profile, a realmGet$ and a realmSet$ method for
 * each of 17 fields. The fields cover id, fitness goal, schedule, workout length and frequency,
 * equipment, experience level and ten muscle-group importance levels.
 */
package unnamed;

import io.realm.RealmList;

import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.Equipment;

public interface CoachProfileRealm {
    String realmGet$id();

    String realmGet$fitnessGoal();

    CoachSchedule realmGet$coachSchedule();

    /**
     * The numeric values are boxed Integer, so each getter may return null and each setter accepts
     * null as well as a number.
     */
    Integer realmGet$workoutDuration();

    Integer realmGet$workoutsPerWeek();

    /**
     * Equipment is typed as a RealmList rather than a plain List, so the setter takes a Realm list
     * instance.
     */
    RealmList<Equipment> realmGet$equipment();

    Integer realmGet$experienceLevel();

    Integer realmGet$chestImportanceLevel();

    Integer realmGet$backImportanceLevel();

    Integer realmGet$shouldersImportanceLevel();

    Integer realmGet$legsImportanceLevel();

    Integer realmGet$glutesImportanceLevel();

    Integer realmGet$calvesImportanceLevel();

    Integer realmGet$bicepsImportanceLevel();

    Integer realmGet$tricepsImportanceLevel();

    Integer realmGet$forearmsImportanceLevel();

    Integer realmGet$absImportanceLevel();

    void realmSet$id(String value);

    void realmSet$fitnessGoal(String value);

    void realmSet$coachSchedule(CoachSchedule value);

    void realmSet$workoutDuration(Integer value);

    void realmSet$workoutsPerWeek(Integer value);

    void realmSet$equipment(RealmList<Equipment> value);

    void realmSet$experienceLevel(Integer value);

    void realmSet$chestImportanceLevel(Integer value);

    void realmSet$backImportanceLevel(Integer value);

    void realmSet$shouldersImportanceLevel(Integer value);

    void realmSet$legsImportanceLevel(Integer value);

    void realmSet$glutesImportanceLevel(Integer value);

    void realmSet$calvesImportanceLevel(Integer value);

    void realmSet$bicepsImportanceLevel(Integer value);

    void realmSet$tricepsImportanceLevel(Integer value);

    void realmSet$forearmsImportanceLevel(Integer value);

    void realmSet$absImportanceLevel(Integer value);
}
