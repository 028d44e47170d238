/*
 * Holds a static run method that does nothing when called.
 */
package unnamed;

public final class EmptyAction {
   public static void run() {
   }
}
