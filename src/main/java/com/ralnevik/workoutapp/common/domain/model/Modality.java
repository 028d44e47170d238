/*
 * Lists exercise modalities by lowercase value, of which there is one, FLEXIBILITY. The static
 * convert forwards to the nested Companion, which finds a constant by its value.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Modality {
  FLEXIBILITY("flexibility");

  private final static EnumEntries<Modality> entries = EnumEntriesKt.enumEntries(Modality.values());
  public static final Companion Companion = new Companion(null);

  /**
   * Lets callers write Modality.convert instead of going through Modality.Companion; both give the
   * same result.
   */
  public static final Modality convert(String value) {
    return Companion.convert(value);
  }

  public static EnumEntries<Modality> getEntries() {
    return entries;
  }

  private final String value;

  Modality(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return this.value;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Walks the entries in declaration order and returns the first whose value equals the input,
     * using a null-safe comparison. "flexibility" gives FLEXIBILITY, while null or any other
     * string exhausts the iterator and gives null.
     */
    public final Modality convert(String value) {
      EnumEntries<Modality> entries = Modality.getEntries();
      Iterator<Modality> iterator = entries.iterator();

      Object result;
      while (true) {
        if (iterator.hasNext()) {
          Object element = iterator.next();
          Modality it = (Modality) element;
          if (!Intrinsics.areEqual(it.getValue(), value)) {
            continue;
          }

          result = element;
          break;
        }

        result = null;
        break;
      }

      return (Modality) result;
    }

    private Companion() {
    }
  }
}
