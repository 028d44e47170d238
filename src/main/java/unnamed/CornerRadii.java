/*
 * Immutable set of four corner radii held as long values. It offers start and end lookups chosen
 * by a boolean flag, a copy that replaces only some corners, and value equality with a matching
 * hash. Both equality and the hash go through vl0 helpers, one field at a time.
 */
package unnamed;

public final class CornerRadii {
   public final long topStart;
   public final long topEnd;
   public final long bottomStart;
   public final long bottomEnd;
   
   public CornerRadii(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      this.topStart = topStart;
      this.topEnd = topEnd;
      this.bottomStart = bottomStart;
      this.bottomEnd = bottomEnd;
   } public final long getStartRadius(boolean isLtr) {
      return isLtr ? this.topStart : this.bottomStart;
   } public final long getEndRadius(boolean isLtr) {
      return isLtr ? this.topEnd : this.bottomEnd;
   } public final CornerRadii copy(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      // An unspecified argument keeps the current value.
      return new CornerRadii((
            (topStart != vl0.b.e()) ? topStart : this.topStart), (
            (topEnd != vl0.b.e()) ? topEnd : this.topEnd), (
            (bottomStart != vl0.b.e()) ? bottomStart : this.bottomStart), (
            (bottomEnd != vl0.b.e()) ? bottomEnd : this.bottomEnd), (uf1)null);
   }
   @Override
   public boolean equals(Object other) {
      if (this == other)
         return true; 
      if (other == null || !(other instanceof CornerRadii))
         return false; 
      // Fields are checked in the order topStart, topEnd, bottomStart, bottomEnd with vl0.m, and
      // the first mismatch returns false.
      return !vl0.m(this.topStart, ((CornerRadii)other).topStart) ? false : (!vl0.m(this.topEnd, ((CornerRadii)other).topEnd) ? false : (!vl0.m(this.bottomStart, ((CornerRadii)other).bottomStart) ? false : (!vl0.m(this.bottomEnd, ((CornerRadii)other).bottomEnd) ? false : true)));
   } @Override
   public int hashCode() {
      // Standard 31-multiplier fold over the four per-field hashes. For example, if vl0.s gave 1
      // for every field, the result would be ((1*31+1)*31+1)*31+1 = 30784.
      return ((vl0.s(this.topStart) * 31 + vl0.s(this.topEnd)) * 31 + vl0.s(this.bottomStart)) * 31 + vl0.s(this.bottomEnd);
   } public CornerRadii(long l1, long l2, long l3, long l4, uf1 marker) {
      // The marker argument is ignored. copy passes null for it, and this constructor only
      // forwards to the four-value one.
      this(l1, l2, l3, l4);
   }
}
