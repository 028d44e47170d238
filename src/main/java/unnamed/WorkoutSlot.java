/*
 * The getters return the live lists, so callers fill and drain the queues and muscleVolumes in
 * place; the class itself only accumulates volume and tells whether the queues are drained.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One workout of a coach plan being generated. Each muscle's shares wait in the major or minor
 * queue (one list per muscle) until they are interleaved into muscleVolumes; volume is the load
 * placed so far.
 */
public class WorkoutSlot {

    private final List<List<MuscleVolume>> majorMuscleVolumes = new ArrayList<>();
    private final List<List<MuscleVolume>> minorMuscleVolumes = new ArrayList<>();
    private final List<MuscleVolume> muscleVolumes = new ArrayList<>();
    /**
     * Starts at zero and changes only through addVolume.
     */
    private float volume;

    public List<List<MuscleVolume>> getMajorMuscleVolumes() {
        return majorMuscleVolumes;
    }

    public List<List<MuscleVolume>> getMinorMuscleVolumes() {
        return minorMuscleVolumes;
    }

    public List<MuscleVolume> getMuscleVolumes() {
        return muscleVolumes;
    }

    /**
     * True once every queued share has been taken, however many muscle lists remain.
     */
    public boolean isMajorMuscleVolumesEmpty() {
        return allEmpty(majorMuscleVolumes);
    }

    /**
     * Same rule for the minor queues: [[], []] counts as empty, and so does having no lists at
     * all.
     */
    public boolean isMinorMuscleVolumesEmpty() {
        return allEmpty(minorMuscleVolumes);
    }

    public float getVolume() {
        return volume;
    }

    public void addVolume(float volume) {
        this.volume += volume;
    }

    /**
     * Returns true for an empty outer list, and returns false on the first non-empty queue without
     * looking further.
     */
    private static boolean allEmpty(List<List<MuscleVolume>> queues) {
        for (List<MuscleVolume> queue : queues) {
            if (!queue.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
