/*
 * Creates a Transition from two ints and a Dp supplier, passed to the constructor unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionFactory {
   public final Transition createTransition(int first, int second, Function0<Dp> factory) {
      return new Transition(first, second, factory);
   }
}
