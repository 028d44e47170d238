/*
 * Loads and saves one exercise's notes through Realm: onStart opens the default Realm, loadData
 * looks up the exercise and its notes by id and shows both, saveNotes writes in a transaction, and
 * onStop closes the Realm.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;

import java.util.UUID;

public class ExerciseNotesPresenter implements ExercisePresenter {
    public final ExerciseView view;
    public io.realm.Realm realm;
    public final String exerciseId;

    public Exercise exercise;
    public ExerciseNotes exerciseNotes;

    public ExerciseNotesPresenter(String exerciseId, ExerciseView view) {
        this.exerciseId = exerciseId;
        this.view = view;

        // realm is null until onStart, so loadData and saveNotes must come after it.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
        realm = io.realm.Realm.getDefaultInstance();
    }

    @Override
    public void saveNotes(final String notesText) {
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm baseRealm) {
                // Notes are created only if loadData found none, with a random UUID key and a link
                // to the loaded exercise.
                if (exerciseNotes == null) {
                    exerciseNotes = baseRealm.createObject(ExerciseNotes.class, UUID.randomUUID().toString());
                    exerciseNotes.setExercise(exercise);
                }
                // The possessive regex strips trailing whitespace only, e.g. "Sore knee \n"
                // becomes "Sore knee".
                exerciseNotes.setNotes(notesText.replaceFirst("\\s++$", ""));
            }
        });
    }

    @Override
    public void loadData() {
        this.exercise = (Exercise) realm.where(Exercise.class)
                .equalTo("id", exerciseId)
                .findFirst();

        this.exerciseNotes = (ExerciseNotes) realm.where(ExerciseNotes.class)
                .equalTo("exercise.id", exerciseId)
                .findFirst();

        view.showExercise(exercise);
        view.showExerciseNotes(exerciseNotes);
    }

    @Override
    public void onStop() {
        realm.close();
    }
}
