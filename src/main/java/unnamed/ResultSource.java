/*
 * Asynchronous operations returning futures: look up names for total-time entries, replace one
 * list of result records with another, and filter a set of locale items.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface ResultSource {
    ListenableFuture<List<String>> fetchNames(List<TotalTime> totalTimes);

    ListenableFuture<UnitResult> replace(List<ResultRecord> deleteResults, List<ResultRecord> insertResults);

    ListenableFuture<Set<LocaleItem>> filter(Set<LocaleItem> locales);
}
