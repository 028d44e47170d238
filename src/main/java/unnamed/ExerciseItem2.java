/*
 * Accumulates weight, count and total duration for a time span whose start and end, in
 * nanoseconds, are fixed at construction. Every total starts at zero and the add methods only sum
 * into it, with no check on sign or range.
 */
package unnamed;

public class ExerciseItem2 {
    public final long startNanos;
    public final long endNanos;
    public float weight;
    public int count;
    public long totalDuration;

    public ExerciseItem2(long startNanos, long endNanos) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.weight = 0;
        this.count = 0;
        this.totalDuration = 0;
    }

    public void addDuration(long duration) {
        this.totalDuration += duration;
    }

    public void addCount(int count) {
        this.count += count;
    }

    public void addWeight(float weight) {
        // Weights add up: adding 2.5 and then 1.5 gives 4.0, not the latest value.
        this.weight += weight;
    }

    public long getEndTime() {
        return endNanos;
    }

    public long getStartTime() {
        return startNanos;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public int getCount() {
        return count;
    }

    public float getWeight() {
        return weight;
    }
}
