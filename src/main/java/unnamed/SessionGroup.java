/*
 * Holds one split group's muscles and its volume target so a planner can compare actual against
 * target volume and move muscles between groups. The volume is recomputed on every call from the
 * MuscleWeight entries, so any change to that list or its entries shows up at once.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.List;

/**
 * A group of workouts in a coach plan split (push, pull, upper, lower...): the muscles it trains,
 * which of them may move to another group, and the volume it should hold.
 */
public class SessionGroup {

    private final List<MuscleWeight> muscleWeights;
    private final List<Muscle> movableMuscles;
    /**
     * Set once at construction, in the same measure getVolume sums, so the two can be compared
     * directly.
     */
    private final float targetVolume;

    public SessionGroup(List<MuscleWeight> muscleWeights, List<Muscle> movableMuscles, float targetVolume) {
        // The lists are kept as passed, not copied, so whoever holds them and moves muscles
        // changes what this group reports.
        this.muscleWeights = muscleWeights;
        this.movableMuscles = movableMuscles;
        this.targetVolume = targetVolume;
    }

    public List<MuscleWeight> getMuscleWeights() {
        return muscleWeights;
    }

    public List<Muscle> getMovableMuscles() {
        return movableMuscles;
    }

    public float getTargetVolume() {
        return targetVolume;
    }

    /**
     * The volume of the muscles the group holds now, so it follows every move.
     */
    public float getVolume() {
        // Starts at 0, so a group with no muscle weights reports volume 0.
        float volume = 0;
        for (MuscleWeight muscleWeight : muscleWeights) {
            volume += muscleWeight.getVolume();
        }
        return volume;
    }
}
