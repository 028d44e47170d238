/*
 * An immutable pair of a muscle and a set count; nothing here checks that the count is positive or
 * that the muscle is non-null.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

/**
 * A share of a muscle's sets placed in one workout of a coach plan; it becomes one exercise.
 */
public class MuscleVolume {

    private final Muscle muscle;
    private final int sets;

    public MuscleVolume(Muscle muscle, int sets) {
        this.muscle = muscle;
        this.sets = sets;
    }

    public Muscle getMuscle() {
        return muscle;
    }

    public int getSets() {
        return sets;
    }
}
