/*
 * Adapts a ThrowableHandler to a DoubleConverter. invoke unboxes any Number to a double and passes
 * it to the wrapped function, and equality and hashing both go through that same function.
 */
package unnamed;

public final class DoubleFunctionAdapter implements DurationCodec.Converters.DoubleConverter, FunctionDelegateHolder {
   public final ThrowableHandler function;

   public DoubleFunctionAdapter(ThrowableHandler function) {
      this.function = function;
   }

   @Override
   public Object invoke(Object value) {
      // Any Number is accepted, so Integer 3 becomes 3.0. A value that is not a Number fails the
      // cast.
      return this.apply(((Number)value).doubleValue());
   }

   @Override
   public final FunctionValue<?> asReflectedFunction() {
      return this.function;
   }

   public final Object apply(double value) {
      return this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Two converters are equal only when the other is both a DoubleConverter and a
      // FunctionDelegateHolder and reports an equal function. This matches hashCode, which hashes
      // that function.
      if (!(other instanceof DurationCodec.Converters.DoubleConverter) || !(other instanceof FunctionDelegateHolder)) {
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
