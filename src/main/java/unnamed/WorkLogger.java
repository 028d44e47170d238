/*
 * Log calls pass a tag and message to one of nine abstract methods: five priorities, with
 * Throwable variants for four of them. The shared instance is created lazily under LOCK on the
 * first get unless set supplied one, and set can swap it at any time; tagWithPrefix builds the
 * prefixed tags.
 */
package unnamed;

import android.util.Log;

/**
 * Logger with a replaceable shared instance; the default instance writes to
 * {@code android.util.Log}.
 */
public abstract class WorkLogger {
    public static final int MAX_TAG_LENGTH = 20;

    public static final Object LOCK = new Object();

    /**
     * Declared volatile, yet get and set still read and write it under LOCK.
     */
    public static volatile WorkLogger sLogger;

    /**
     * The base ignores loggingLevel; only LogcatWorkLogger stores and checks it.
     */
    public WorkLogger(int loggingLevel) {
    }

    /**
     * Returns the singleton instance of the logger.
     */
    public static WorkLogger get() {
        Object lock = LOCK;
        synchronized (lock) {
            if (sLogger == null) {
                // With no logger set, the default is a LogcatWorkLogger at level 3, which matches
                // Log.DEBUG: debug and higher are written, verbose is dropped.
                sLogger = new LogcatWorkLogger(3);
            }

            WorkLogger logger = sLogger;
            return logger;
        }
    }

    /**
     * Sets the logger delegate.
     *
     * @param logger The instance of the delegate.
     */
    public static void set(WorkLogger logger) {
        Object lock = LOCK;
        synchronized (lock) {
            sLogger = logger;
        }
    }

    public static String tagWithPrefix(String tag) {
        int length = tag.length();
        // Capacity 23 fits the 3-character "WM-" plus at most 20 tag characters.
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        int maxLength = MAX_TAG_LENGTH;
        // Tags of 20 or more characters keep their first 20, e.g. a 25-character tag yields a
        // 23-character result; shorter tags are kept whole.
        if (length >= maxLength) {
            builder.append(tag.substring(0, maxLength));
        } else {
            builder.append(tag);
        }

        return builder.toString();
    }

    public abstract void debug(String tag, String message);

    public abstract void debugThrowable(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void errorThrowable(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void infoThrowable(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void warningThrowable(String tag, String message, Throwable throwable);

    /**
     * Compares its level to the android.util.Log priorities, verbose 2 through error 6, and writes
     * a message only when the level is at or below the method's priority. Example: level 5 writes
     * warnings and errors and drops verbose, debug and info.
     */
    public static class LogcatWorkLogger extends WorkLogger {
        public final int loggingLevel;

        public LogcatWorkLogger(int loggingLevel) {
            super(loggingLevel);
            this.loggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message) {
            if (this.loggingLevel <= 3) {
                Log.d(tag, message);
            }

        }

        @Override
        public void debugThrowable(String tag, String message, Throwable throwable) {
            if (this.loggingLevel <= 3) {
                Log.d(tag, message, throwable);
            }

        }

        @Override
        public void error(String tag, String message) {
            if (this.loggingLevel <= 6) {
                Log.e(tag, message);
            }

        }

        @Override
        public void errorThrowable(String tag, String message, Throwable throwable) {
            if (this.loggingLevel <= 6) {
                Log.e(tag, message, throwable);
            }

        }

        @Override
        public void info(String tag, String message) {
            if (this.loggingLevel <= 4) {
                Log.i(tag, message);
            }

        }

        @Override
        public void infoThrowable(String tag, String message, Throwable throwable) {
            if (this.loggingLevel <= 4) {
                Log.i(tag, message, throwable);
            }

        }

        @Override
        public void verbose(String tag, String message) {
            // Verbose needs level 2 or lower, so it is the first output lost as the level rises.
            if (this.loggingLevel <= 2) {
                Log.v(tag, message);
            }

        }

        @Override
        public void warning(String tag, String message) {
            if (this.loggingLevel <= 5) {
                Log.w(tag, message);
            }

        }

        @Override
        public void warningThrowable(String tag, String message, Throwable throwable) {
            if (this.loggingLevel <= 5) {
                Log.w(tag, message, throwable);
            }

        }
    }
}
