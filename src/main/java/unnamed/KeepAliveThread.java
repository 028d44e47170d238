/*
 * Thread that drops to priority 19, the lowest Android level, then waits on its own monitor in a
 * loop until interrupted. The constructor ignores its name argument.
 */
package unnamed;

public final class KeepAliveThread extends Thread {
    public KeepAliveThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
