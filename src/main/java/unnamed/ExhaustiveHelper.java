/*
 * Gives Java switch statements a single call that throws NoWhenBranchMatchedException, the
 * exception Kotlin raises when no when branch matches.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The throw of an exhaustive switch over an enum that has gained a constant it does not handle.
 */
public final class ExhaustiveHelper {

  private ExhaustiveHelper() {
  }

  public static void unreachable() {
    throw new NoWhenBranchMatchedException();
  }
}
