/*
 * Queries for whether something is running, paused or finished.
 */
package unnamed;

public interface StateFlags {
  boolean isRunning();

  boolean isPaused();

  boolean isFinished();
}
