/*
 * A value holder: the constructor stores the interval and both bounds as given, without checking
 * their order, and the getters return them. Every field is final, so a different period needs a
 * new instance.
 */
package unnamed;

/**
 * The period the schedule statistics show: its interval and its first and last millisecond.
 */
public class UnitSelection {
    private final DateInterval dateInterval;
    private final long startDate;
    private final long endDate;

    public UnitSelection(DateInterval dateInterval, long startDate, long endDate) {
        this.dateInterval = dateInterval;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public DateInterval getDateInterval() {
        return dateInterval;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
