/*
 * Schedules an event on the executor. The task looks up the target's backend by name, lets the
 * backend decorate the event, then stores it and asks the dispatcher to schedule the target inside
 * one critical section. Outcomes are reported only through the callback: null on success, an
 * IllegalArgumentException for an unregistered backend, or the exception thrown by the lookup, the
 * decoration or the storage.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements TransportScheduler {
    public static final Logger logger = Logger.getLogger(TransportService.class.getName());
    public final Executor executor;
    public final BackendLookup backends;
    public final WorkDispatcher clock;
    public final EventStorage eventStore;
    public final CriticalSectionGuard workScheduler;

    public EventScheduler(Executor executor2, BackendLookup backends2, WorkDispatcher clock2, EventStorage eventStore2, CriticalSectionGuard workScheduler2) {
        this.executor = executor2;
        this.backends = backends2;
        this.clock = clock2;
        this.eventStore = eventStore2;
        this.workScheduler = workScheduler2;
    }

    @Override
    public void schedule(final TransportTarget target, final EventRecord event, final ScheduleCallback callback) {
        this.executor.execute(new Runnable() {
            public void run() {
                try {
                    Backend backend = EventScheduler.this.backends.get(target.getBackendName());
                    if (backend == null) {
                        // A missing backend is logged and reported with the same message, and the
                        // task returns before any storage, so nothing is persisted.
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{target.getBackendName()});
                        EventScheduler.logger.warning(format);
                        callback.onSchedule(new IllegalArgumentException(format));
                        return;
                    }
                    final EventRecord decorated = backend.decorate(event);
                    // Persisting and scheduling run together under workScheduler's guard, so the
                    // stored event and its dispatch request are made as one step. The lambda's
                    // null return carries no result.
                    EventScheduler.this.workScheduler.runCriticalSection(() -> {
                        EventScheduler.this.eventStore.persist(target, decorated);
                        EventScheduler.this.clock.schedule(target, 1);
                        return null;
                    });
                    callback.onSchedule(null);
                } catch (Exception e) {
                    Exception exc = e;
                    EventScheduler.logger.warning("Error scheduling event " + exc.getMessage());
                    callback.onSchedule(exc);
                }
            }
        });
    }
}
