/*
 * Singleton no-argument function: invoke reads the long from vl0.b.a() and wraps it with vl0.g as
 * an object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MonotonicTimeSupplier extends bv3 implements Function0 {
   public static final MonotonicTimeSupplier INSTANCE = new MonotonicTimeSupplier();

   public MonotonicTimeSupplier() {
      super(0);
   }

   public final long defaultValue() {
      return vl0.b.a();
   }

   @Override
   public Object invoke() {
      return vl0.g(defaultValue());
   }
}
