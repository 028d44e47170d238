/*
 * Defines a clock source whose clock reads wall-clock time and schedules tasks right away, after a
 * delay, or periodically until a timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ClockProvider {

    public static abstract class AbstractClock implements Releasable {
        public long currentMillis() {
            return System.currentTimeMillis();
        }

        public abstract Releasable scheduleDelayed(TaskAction block, long delay, TimeUnit unit);

        public abstract Releasable scheduleNow(TaskAction block);

        /**
         * Periodic scheduling goes to PeriodicTasks with this clock as the scheduler, so
         * subclasses get it without implementing anything.
         */
        public Releasable scheduleWithTimeout(TaskAction block, long intervalMs, long timeoutMs, TimeUnit timeUnit) {
            return PeriodicTasks.schedule(this, block, intervalMs, timeoutMs, timeUnit, null);
        }
    }

    public abstract AbstractClock getClock();
}
