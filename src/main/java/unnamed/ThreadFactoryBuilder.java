/*
 * Builds ThreadFactory objects that wrap a backing factory and then set the name, daemon flag,
 * priority and uncaught-exception handler on each new thread, each only when configured. build
 * copies the builder's settings into the factory, so later changes to the builder do not affect
 * factories already built.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    private static String format(String template, Object... args) {
        // Locale.ROOT keeps the numbers in thread names independent of the device locale.
        return String.format(Locale.ROOT, template, args);
    }

    public static ThreadFactory buildThreadFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        final ThreadFactory backingThreadFactory = builder.backingThreadFactory;
        // Without a backing factory, Executors.defaultThreadFactory creates the threads.
        final ThreadFactory threadFactory = backingThreadFactory == null ? Executors.defaultThreadFactory() : backingThreadFactory;
        // One counter per built factory, created only when names are formatted.
        final AtomicLong count = nameFormat != null ? new AtomicLong(0L) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread newThread = threadFactory.newThread(runnable);
                if (nameFormat != null) {
                    Objects.requireNonNull(count);
                    // Numbers start at 0: with the format "worker-%d" threads are named worker-0,
                    // worker-1 and so on; AtomicLong keeps the numbers distinct across concurrent
                    // calls.
                    newThread.setName(ThreadFactoryBuilder.formatMessage(nameFormat, new Object[]{count.getAndIncrement()}));
                }
                // Unset options leave whatever the backing factory chose.
                if (daemon != null) {
                    newThread.setDaemon(daemon.booleanValue());
                }
                if (priority != null) {
                    // Thread.setPriority throws if the value is outside the thread priority range.
                    newThread.setPriority(priority.intValue());
                }
                if (uncaughtExceptionHandler != null) {
                    newThread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return newThread;
            }
        };
    }

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // Formats once so that an invalid format fails here
        format(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        return buildThreadFactory(this);
    }

    public static String formatMessage(String template, Object[] args) {
        return format(template, args);
    }
}
