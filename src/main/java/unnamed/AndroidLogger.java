/*
 * Gates each android.util.Log call behind a shared on/off switch and a minimum priority, both held
 * on one process-wide instance. Every method returns the value Log returns, or 0 when the message
 * is suppressed.
 */
package unnamed;

import android.util.Log;

/**
 * Wraps {@link Log}, writing only while enabled and at or above the set level.
 */
public class AndroidLogger {
    public static AndroidLogger instance = new AndroidLogger();
    public volatile boolean enabled = true;
    /**
     * Compared against the Log priority constants, so the default INFO drops debug output while
     * info, warn and error still pass.
     */
    public volatile int level = Log.INFO;

    public static AndroidLogger getInstance() {
        return instance;
    }

    public int debug(String tag, String msg) {
        return (enabled && level <= Log.DEBUG) ? Log.d(tag, msg) : 0;
    }

    public int info(String tag, String msg) {
        return (enabled && level <= Log.INFO) ? Log.i(tag, msg) : 0;
    }

    public int warn(String tag, String msg) {
        return (enabled && level <= Log.WARN) ? Log.w(tag, msg) : 0;
    }

    public int error(String tag, String msg) {
        return (enabled && level <= Log.ERROR) ? Log.e(tag, msg) : 0;
    }

    public int error(String tag, String msg, Throwable tr) {
        return (enabled && level <= Log.ERROR) ? Log.e(tag, msg, tr) : 0;
    }

    public int warn(String tag, Throwable tr) {
        return (enabled && level <= Log.WARN) ? Log.w(tag, tr) : 0;
    }

}
