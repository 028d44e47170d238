/*
 * Holds one muscle's plan figures: the muscle and its importance are fixed at construction, and
 * the three computed figures are mutable and start at zero.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;

/**
 * One muscle of a coach plan being generated: its importance from the assessment, the priority
 * weight worked out from it, and the weekly sets and volume that priority earns.
 */
public class MuscleWeight {

    private final Muscle muscle;
    private final MuscleImportanceLevel importanceLevel;
    /**
     * Nothing here derives priority from importance or sets from priority; the caller computes
     * each value and must set it before reading it, or it reads zero.
     */
    private float priority;
    private int sets;
    private float volume;

    public MuscleWeight(Muscle muscle, MuscleImportanceLevel importanceLevel) {
        this.muscle = muscle;
        this.importanceLevel = importanceLevel;
    }

    public Muscle getMuscle() {
        return muscle;
    }

    public MuscleImportanceLevel getImportanceLevel() {
        return importanceLevel;
    }

    public float getPriority() {
        return priority;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
