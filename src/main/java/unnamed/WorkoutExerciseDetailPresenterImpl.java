/*
 * Holds one Realm opened by initialize and closed by destroy, so initialize must run before the
 * other methods and destroy must run last. start looks the exercise up by its id field and keeps
 * the managed object. resume and each edit hand that object to the view, which draws it from its
 * current stored state. Each edit runs as one Realm transaction and then shows the exercise again.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

import io.realm.Realm;

import java.util.UUID;

/**
 * Loads one workout exercise and adds, duplicates and deletes its planned sets.
 */
public class WorkoutExerciseDetailPresenterImpl implements WorkoutExerciseDetailPresenter {
    private final String workoutExerciseId;
    private final WorkoutExerciseDetailView view;

    private Realm realm;
    private WorkoutExercise workoutExercise;

    public WorkoutExerciseDetailPresenterImpl(String workoutExerciseId, WorkoutExerciseDetailView view) {
        this.workoutExerciseId = workoutExerciseId;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void initialize() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void start() {
        // findFirst yields null when no exercise has this id; otherwise the result is a live
        // managed object that later transactions update in place.
        workoutExercise = realm.where(WorkoutExercise.class).equalTo("id", workoutExerciseId).findFirst();
    }

    @Override
    public void resume() {
        view.showWorkoutExercise(workoutExercise);
    }

    /**
     * The new set comes last and plans what the last set plans.
     */
    @Override
    public void addSet() {
        realm.executeTransaction(realm -> {
            int count = workoutExercise.getWorkoutExerciseSets().size();
            // copyFromRealm gives an unmanaged copy, so changing its id, number and drop flag
            // leaves the stored set alone. With three sets, count is 3, index 2 is copied and the
            // copy is numbered 4. With no sets, a fresh set starts from its defaults.
            WorkoutExerciseSet set = count == 0 ? new WorkoutExerciseSet() : realm.copyFromRealm(workoutExercise.getWorkoutExerciseSets().get(count - 1));
            set.setId(UUID.randomUUID().toString());
            // The number assumes the sets are numbered 1 to count.
            set.setSet(count + 1);
            set.setDropSet(false);
            // copyToRealm stores the copy and returns its managed form, which is what the exercise
            // keeps.
            workoutExercise.addSet(realm.copyToRealm(set));
        });
        view.showWorkoutExercise(workoutExercise);
    }

    /**
     * The copy goes right after the set it copies.
     */
    @Override
    public void duplicateSet(WorkoutExerciseSet workoutExerciseSet) {
        realm.executeTransaction(realm -> {
            WorkoutExerciseSet copy = realm.copyFromRealm(workoutExerciseSet);
            copy.setId(UUID.randomUUID().toString());
            // Copying set 2 yields a set numbered 3; where it lands among the others depends on
            // addSet.
            copy.setSet(workoutExerciseSet.getSet() + 1);
            workoutExercise.addSet(realm.copyToRealm(copy));
        });
        view.showWorkoutExercise(workoutExercise);
    }

    @Override
    public void deleteSet(WorkoutExerciseSet workoutExerciseSet) {
        realm.executeTransaction(realm -> workoutExercise.deleteSet(workoutExerciseSet));
        view.showWorkoutExercise(workoutExercise);
    }

    @Override
    public void destroy() {
        // The exercise object came from this Realm, so it can't be read once the Realm is closed.
        realm.close();
    }
}
