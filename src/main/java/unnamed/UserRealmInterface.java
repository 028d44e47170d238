/*
 * Accessor contract in Realm's realmGet$/realmSet$ form for a user record: scalar settings,
 * profile fields, and links to statistics, recent exercises, schedules and coach assessments, each
 * exposed as a getter and setter pair.
 */
package unnamed;

import io.realm.RealmList;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;

public interface UserRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    
    /**
     * The primitive boolean can never be null, unlike the boxed Integer fields below, which can be
     * null and throw NullPointerException if unboxed unchecked.
     */
    public boolean realmGet$showCoachTips();
    public void realmSet$showCoachTips(boolean value);

    public String realmGet$weightUnit();
    public void realmSet$weightUnit(String value);

    public String realmGet$distanceUnit();
    public void realmSet$distanceUnit(String value);

    public Integer realmGet$weeklyGoal();
    public void realmSet$weeklyGoal(Integer value);

    public Integer realmGet$defaultRestTime();
    public void realmSet$defaultRestTime(Integer value);

    public String realmGet$gender();
    public void realmSet$gender(String value);

    public Integer realmGet$yearOfBirth();
    public void realmSet$yearOfBirth(Integer value);

    /**
     * List-valued fields use RealmList rather than a plain java.util.List.
     */
    public RealmList<StatisticsExercise> realmGet$statisticsExercises();
    public void realmSet$statisticsExercises(RealmList<StatisticsExercise> value);

    public RealmList<Exercise> realmGet$recentExercises();
    public void realmSet$recentExercises(RealmList<Exercise> value);

    public RealmList<Schedule> realmGet$currentSchedules();
    public void realmSet$currentSchedules(RealmList<Schedule> value);

    /**
     * A single assessment link sits beside the list form below, and the two accessor pairs are
     * separate fields.
     */
    public CoachAssessment realmGet$currentCoachAssessment();
    public void realmSet$currentCoachAssessment(CoachAssessment value);

    public RealmList<CoachAssessment> realmGet$currentCoachAssessments();
    public void realmSet$currentCoachAssessments(RealmList<CoachAssessment> value);
}
