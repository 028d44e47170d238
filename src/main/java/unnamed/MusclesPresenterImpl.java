/*
 * Keeps the muscle sheet's selection and tells the view what to draw. The constructor copies the
 * given selection into one list and registers itself with the view. loadMuscles pushes the three
 * fixed groups together with that list, and each click or clear changes the list in place. In
 * single selection every change hands the list back and closes the sheet. In multi selection a
 * change only redraws, and the caller reads the final list through getSelectedMuscles.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.ArrayList;
import java.util.List;

/**
 * Muscle sheet: the main muscles in three groups. In single selection a click picks the muscle (or,
 * on the picked one, clears it), hands the choice back and closes; in multi selection a click
 * toggles the muscle and the choice is handed back when the sheet is dismissed.
 */
public class MusclesPresenterImpl implements MusclesPresenter {

    public static final Muscle[] UPPER_BODY_MUSCLES = {Muscle.CHEST, Muscle.SHOULDERS, Muscle.TRAPS, Muscle.LATS,
            Muscle.MIDDLE_BACK, Muscle.LOWER_BACK, Muscle.BICEPS, Muscle.TRICEPS, Muscle.FOREARMS};
    public static final Muscle[] LOWER_BODY_MUSCLES = {Muscle.QUADRICEPS, Muscle.HAMSTRINGS, Muscle.GLUTES,
            Muscle.ABDUCTORS, Muscle.CALVES};
    public static final Muscle[] OTHER_MUSCLES = {Muscle.ABS, Muscle.CARDIO};

    private final MusclesView view;
    private final SelectionMode mode;
    /**
     * The only mutable state. getSelectedMuscles and every view call get this same list object, so
     * later clicks change what they already hold.
     */
    private final List<Muscle> selectedMuscles = new ArrayList<>();

    public MusclesPresenterImpl(MusclesView view, SelectionMode mode, List<Muscle> selected) {
        this.view = view;
        this.mode = mode;
        // A null initial selection starts the sheet with nothing selected.
        if (selected != null) {
            selectedMuscles.addAll(selected);
        }
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void loadMuscles() {
        view.showMuscles(UPPER_BODY_MUSCLES, LOWER_BODY_MUSCLES, OTHER_MUSCLES, selectedMuscles);
    }

    @Override
    public void onMuscleClicked(Muscle muscle) {
        // remove drops the first occurrence and reports whether the muscle was already picked.
        // Single selection with CHEST picked and LATS clicked: remove is false, clear drops CHEST
        // and LATS is added, giving [LATS]. Clicking CHEST while [CHEST] is picked: remove is
        // true, the list stays empty and the empty list goes back, which clears the choice. In
        // multi selection the same steps just toggle the one muscle.
        boolean wasSelected = selectedMuscles.remove(muscle);
        if (mode == SelectionMode.SINGLE_SELECTION) {
            selectedMuscles.clear();
        }
        if (!wasSelected) {
            selectedMuscles.add(muscle);
        }
        if (mode == SelectionMode.SINGLE_SELECTION) {
            view.returnSelectedMuscles(selectedMuscles);
            view.close();
        } else {
            view.showSelectedMuscles(selectedMuscles);
        }
    }

    @Override
    public void clearSelectedMuscles() {
        selectedMuscles.clear();
        if (mode == SelectionMode.SINGLE_SELECTION) {
            view.returnSelectedMuscles(selectedMuscles);
            view.close();
        } else {
            // Multi selection redraws the whole sheet through loadMuscles, so every group loses
            // its marks at once.
            loadMuscles();
        }
    }

    @Override
    public SelectionMode getMode() {
        return mode;
    }

    @Override
    public List<Muscle> getSelectedMuscles() {
        return selectedMuscles;
    }
}
