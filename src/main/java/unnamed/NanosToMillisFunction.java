/*
 * Converts a nanosecond count to milliseconds and passes it to the wrapped block; invoke unboxes
 * any Number.
 */
package unnamed;

public final class NanosToMillisFunction extends Lambda implements ThrowableHandler {
   public final ThrowableHandler<Long, Object> block;

   public final Object nanosToMillis(long nanos) {
      // Long division truncates toward zero: 1,999,999 gives 1 and -1,500,000 gives -1.
      return this.block.invoke(nanos / (long)1000000);
   }

   public NanosToMillisFunction(ThrowableHandler<? super Long, Object> block) {
      super(1);
      this.block = (ThrowableHandler<Long, Object>) block;
   }

   @Override
   public Object invoke(Object value) {
      return nanosToMillis(((Number)value).longValue());
   }
}
