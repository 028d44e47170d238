/*
 * Declares one query that returns a list of TimelineEntry for a count and a time value.
 */
package unnamed;

import java.util.List;

public interface TimelineSource extends ViewModelScope {

    List<TimelineEntry> getEntriesInRange(int count, long time);
}
