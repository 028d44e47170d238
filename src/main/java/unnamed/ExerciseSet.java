/*
 * Holds four ready-to-show totals that a statistics card reads through getters. All fields are
 * final, so an instance never changes after it is built.
 */
package unnamed;

/**
 * Totals of a schedule's finished sessions in the chosen period, as the statistics cards show them.
 */
public class ExerciseSet {
    private final int workoutSessionCount;
    /**
     * Kept as formatted text, like the average below, so callers can only display it and cannot
     * compute with it.
     */
    private final String totalTime;
    private final String averageSessionDuration;
    private final int setsCompleted;

    public ExerciseSet(int workoutSessionCount, String totalTime, String averageSessionDuration, int setsCompleted) {
        this.workoutSessionCount = workoutSessionCount;
        this.totalTime = totalTime;
        this.averageSessionDuration = averageSessionDuration;
        this.setsCompleted = setsCompleted;
    }

    public int getWorkoutSessionCount() {
        return workoutSessionCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getAverageSessionDuration() {
        return averageSessionDuration;
    }

    public int getSetsCompleted() {
        return setsCompleted;
    }
}
