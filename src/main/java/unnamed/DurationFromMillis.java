/*
 * A single shared LongConverter that turns a millisecond count into a java.time.Duration, after
 * invoke unboxes any Number to a long. equals and hashCode judge it by the function reference to
 * Duration.ofMillis that asReflectedFunction builds, not by its class.
 */
package unnamed;

import java.time.Duration;

public final class DurationFromMillis implements DurationCodec.Converters.LongConverter, FunctionDelegateHolder {
   public static final DurationFromMillis INSTANCE = new DurationFromMillis();

   public final Duration fromMillis(long millis) {
      Duration duration = Duration.ofMillis(millis);
      return duration;
   }

   @Override
   public Object invoke(Object value) {
      // longValue drops any fraction, so 1500.9 becomes a duration of 1500 ms. A value that is not
      // a Number fails the cast.
      return this.fromMillis(((Number)value).longValue());
   }

   @Override
   public final FunctionValue<?> asReflectedFunction() {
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
