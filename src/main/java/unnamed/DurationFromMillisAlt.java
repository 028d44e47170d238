/*
 * A single shared LongConverter that maps a millisecond count to a java.time.Duration through
 * Duration.ofMillis. invoke unboxes any Number to a long first, and identity for equals and
 * hashCode comes from the function reference that asReflectedFunction returns.
 */
package unnamed;

import java.time.Duration;

public final class DurationFromMillisAlt implements DurationCodec.Converters.LongConverter, FunctionDelegateHolder {
   public static final DurationFromMillisAlt INSTANCE = new DurationFromMillisAlt();

   public final Duration fromMillis(long millis) {
      Duration duration = Duration.ofMillis(millis);
      return duration;
   }

   @Override
   public Object invoke(Object value) {
      // Truncates fractional input: 2.7 gives 2 ms.
      return this.fromMillis(((Number)value).longValue());
   }

   @Override
   public final FunctionValue<?> asReflectedFunction() {
      // A new reference object is built on each call, so equals and hashCode work from it and not
      // from this instance.
      return new JavaFunctionReference(1, Duration.class, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof DurationCodec.Converters.LongConverter) || !(other instanceof FunctionDelegateHolder)) {
         return false;
      } else {
         return EqualityChecks.areEqual(this.asReflectedFunction(), ((FunctionDelegateHolder)other).asReflectedFunction());
      }
   }

   @Override
   public final int hashCode() {
      return this.asReflectedFunction().hashCode();
   }
}
