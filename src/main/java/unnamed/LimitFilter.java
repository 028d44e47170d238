/*
 * Passes counters whose count has not exceeded the limit; equal values pass.
 */
package unnamed;

public class LimitFilter implements Filter2 {
    @Override
    public boolean isWithinLimit(Counts counters) {
        return counters.getCount() <= counters.getLimit();
    }
}
