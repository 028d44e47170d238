/*
 * Reference array that grows on demand. A get past the end returns null, and a set past the end
 * copies the elements into a larger AtomicReferenceArray that replaces the volatile field.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
   private volatile AtomicReferenceArray<T> array;

   public final int size() {
      return this.array.length();
   }

   public final T get(int index) {
      AtomicReferenceArray<T> array = this.array;
      return index >= array.length()?null:array.get(index);
   }

   public final void set(int index, T value) {
      AtomicReferenceArray<T> array = this.array;
      int size = array.length();
      if(index < size) {
         array.set(index, value);
      } else {
         // The new length is max(index + 1, 2 × size): size 4 with index 9 gives 10, and with
         // index 5 gives 8.
         AtomicReferenceArray<T> copy = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, size * 2));

         for(int i = 0; i < size; ++i) {
            copy.set(i, array.get(i));
         }

         copy.set(index, value);
         this.array = copy;
      }
   }

   public GrowableArray(int initialSize) {
      this.array = new AtomicReferenceArray<>(initialSize);
   }
}
