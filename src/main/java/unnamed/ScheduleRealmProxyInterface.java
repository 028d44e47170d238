/*
 * A getter and a setter for every stored schedule field. createdDate, modifiedDate, startDate and
 * daysPerWeek are boxed, so they can be null, while custom, featured and premium are primitive and
 * always hold a value. workouts is typed as a raw RealmList, and the author is a User reference.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.User;
import io.realm.RealmList;

/**
 * Accessors of the stored Schedule fields (Realm proxy interface).
 */
public interface ScheduleRealmProxyInterface {
    String realmGet$coverPhoto();
    Long realmGet$createdDate();
    boolean realmGet$custom();
    Integer realmGet$daysPerWeek();
    String realmGet$description();
    boolean realmGet$featured();
    String realmGet$id();
    String realmGet$mainGoal();
    Long realmGet$modifiedDate();
    String realmGet$name();
    boolean realmGet$premium();
    Long realmGet$startDate();
    String realmGet$tags();
    String realmGet$trainingLevel();
    User realmGet$user();
    String realmGet$videoUrl();
    RealmList realmGet$workouts();
    void realmSet$coverPhoto(String value);
    void realmSet$createdDate(Long value);
    void realmSet$custom(boolean value);
    void realmSet$daysPerWeek(Integer value);
    void realmSet$description(String value);
    void realmSet$featured(boolean value);
    void realmSet$id(String value);
    void realmSet$mainGoal(String value);
    void realmSet$modifiedDate(Long value);
    void realmSet$name(String value);
    void realmSet$premium(boolean value);
    void realmSet$startDate(Long value);
    void realmSet$tags(String value);
    void realmSet$trainingLevel(String value);
    void realmSet$user(User value);
    void realmSet$videoUrl(String value);
    void realmSet$workouts(RealmList value);
}
