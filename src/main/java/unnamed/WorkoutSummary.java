/*
 * An immutable value holder for one session's totals. The constructor sets every field once, and
 * each getter returns it unchanged. Nothing is computed or checked here, so a null duration or
 * unit, or a negative count, is passed through as given.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * Totals of one workout session for its summary: duration, completed sets and volume lifted.
 */
public class WorkoutSummary {
    private final String duration;
    private final int setsCompleted;
    /**
     * The volume carries no unit of its own; readers must pair it with measurementUnit to show it.
     */
    private final float volume;
    private final MeasurementUnit measurementUnit;

    public WorkoutSummary(String duration, int setsCompleted, float volume, MeasurementUnit measurementUnit) {
        this.duration = duration;
        this.setsCompleted = setsCompleted;
        this.volume = volume;
        this.measurementUnit = measurementUnit;
    }

    public String getDuration() {
        return duration;
    }

    public int getSetsCompleted() {
        return setsCompleted;
    }

    public float getVolume() {
        return volume;
    }

    public MeasurementUnit getMeasurementUnit() {
        return measurementUnit;
    }
}
