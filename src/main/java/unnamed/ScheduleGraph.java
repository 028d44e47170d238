/*
 * Three choices; the statistics presenter starts on VOLUME and keeps the latest one.
 */
package unnamed;

/**
 * What the schedule statistics chart plots per week.
 */
public enum ScheduleGraph {
    VOLUME,
    REPS,
    DURATION
}
