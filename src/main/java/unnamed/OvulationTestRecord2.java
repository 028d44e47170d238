/*
 * Health record for one ovulation test, holding an instant, an optional zone offset, metadata and
 * an integer result, with value-style equality, hashing and text form. Two static lookup tables
 * translate between result names and their integer codes in both directions.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Map;

public final class OvulationTestRecord2 implements HealthRecord {
  public Instant time;
  public ZoneOffset zoneOffset;
  public RecordMetadata metadata;
  public int result;
  public static final OvulationTestRecord2.Companion companion = new OvulationTestRecord2.Companion(null);
  /**
   * Maps inconclusive, positive, high and negative to 0 through 3 in that order.
   */
  public static final Map<String, Integer> resultCodes;
  /**
   * Built as the reverse of resultCodes, so for example 1 maps back to positive.
   */
  public static final Map<Integer, String> codeResults;


  @Override
  public Instant getTime() {
    return this.time;
  }

  @Override
  public ZoneOffset getZoneOffset() {
    return this.zoneOffset;
  }

  @Override
  public RecordMetadata getMetadata() {
    return this.metadata;
  }

  public final int getResult() {
    return this.result;
  }

  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(!(o instanceof OvulationTestRecord2)) {
      return false;
    } else {
      OvulationTestRecord2 other = (OvulationTestRecord2)o;
      // Compares result first, then time, zone offset and metadata; the first difference returns
      // false.
      if(this.result != other.result) {
        return false;
      } else if(!Intrinsics.b(this.getTime(), other.getTime())) {
        return false;
      } else if(!Intrinsics.b(this.getZoneOffset(), other.getZoneOffset())) {
        return false;
      } else {
        return Intrinsics.b(this.getMetadata(), other.getMetadata());
      }
    }
  }

  @Override
  public int hashCode() {
    int result = this.result;
    result = result * 31 + this.getTime().hashCode();
    int base = result * 31;
    ZoneOffset offset = this.getZoneOffset();
    // hashCode requires non-null time and metadata, while a missing zone offset adds 0.
    result = base + (offset != null?offset.hashCode():0);
    return result * 31 + this.getMetadata().hashCode();
  }

  @Override
  public String toString() {
    return "OvulationTestRecord(time=" + this.getTime() + ", zoneOffset=" + this.getZoneOffset() + ", result=" + this.result + ", metadata=" + this.getMetadata() + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
      this();
    }
  }

  static {
    resultCodes = (Map)MapUtils.mapOf(Tuples.pair("inconclusive", Integer.valueOf(0)), Tuples.pair("positive", Integer.valueOf(1)), Tuples.pair("high", Integer.valueOf(2)), Tuples.pair("negative", Integer.valueOf(3)));
    codeResults = (Map)ReverseMapUtils.reverse(resultCodes);
  }
}
