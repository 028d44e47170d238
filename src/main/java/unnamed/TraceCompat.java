/*
 * Marks named trace sections on the calling thread; each beginTrace needs a matching endTrace on
 * the same thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceCompat
{
    public static void beginTrace(final String s) {
        Trace.beginSection(s);
    }
    
    public static void endTrace() {
        Trace.endSection();
    }
}
