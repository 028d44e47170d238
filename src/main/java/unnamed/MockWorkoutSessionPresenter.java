/*
 * Presenter that supplies a fixed sample exercise instead of real data. The constructor registers
 * itself with the view, the start and stop hooks do nothing, and loadMockData builds one exercise
 * with three sets and pushes it to the view in a single call.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;

import java.util.ArrayList;
import java.util.List;

public class MockWorkoutSessionPresenter implements SessionPresenter2 {

    public final SessionView2 view;

    public MockWorkoutSessionPresenter(SessionView2 view) {
        this.view = view;
        // Registering in the constructor means the view holds this presenter before any caller can
        // invoke loadMockData.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadMockData() {
        List<WorkoutSessionSetData> setList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The ids end in 0, 1 and 2, the second argument runs 1 to 3, and the float argument
            // runs 20, 30, 40 across the three sets.
            WorkoutSessionSetData workoutSessionSet = new WorkoutSessionSetData("mock_workout_session_set_" + i, i + 1, false, false,
                    false, null, null, null, 10, 20f + (i * 10), null, null,
                    null, null, null, null, null, null, null,
                    false, null, null);

            setList.add(workoutSessionSet);
        }

        ExerciseData exercise = new ExerciseData("mock_exercise", "Bench Press", null,
                ExerciseCategory.WEIGHT_AND_REPS, null, null,
                false, false, null, null, null,
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                null, null);

        WorkoutSessionExerciseData workoutSessionExercise = new WorkoutSessionExerciseData("mock_workout_session_exercise",
                0, ExerciseType.EXERCISE, exercise, setList,
                new ArrayList<>(), null, null);

        view.showWorkoutSessionExercise(workoutSessionExercise);
    }
}
