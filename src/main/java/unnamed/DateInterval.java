/*
 * Date ranges a statistics selection can use, each with an integer code from 0 to 4; a static map
 * indexes constants by that code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum DateInterval {
    WEEK(0),
    MONTH(1),
    YEAR(2),
    ALL(3),
    NINETY_DAYS(4);

    private int value;
    private static final Map<Integer, DateInterval> dateIntervalMap = new HashMap<Integer, DateInterval>();

    private DateInterval(int value) {
        this.value = value;
    }

    static {
        // Runs after all constants are built; the codes are distinct, so no entry overwrites
        // another.
        for (DateInterval dateInterval : DateInterval.values()) {
            dateIntervalMap.put(dateInterval.value, dateInterval);
        }
    }
}
