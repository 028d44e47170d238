/*
 * Builds an unbounded PriorityQueue ordered by the given comparator; a null comparator means
 * natural ordering.
 */
package unnamed;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class PriorityQueues {
    public static PriorityQueue create(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }
}
