/*
 * Two placements; the enum carries no data of its own.
 */
package unnamed;

/**
 * Where a schedule card is shown: on the home screen, where it gets a fixed height and side
 * margins, or in the schedules list.
 */
public enum ScheduleType {
    HOME,
    SCHEDULES
}
