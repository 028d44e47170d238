/*
 * Gender options with lowercase values. The SerializedName annotations make Gson read and write
 * those same values, and the nested Companion converts a value string to its constant.
 */
package com.ralnevik.workoutapp.common.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Gender {
  @SerializedName("male") MALE("male"),
  @SerializedName("female") FEMALE("female"),
  @SerializedName("other") OTHER("other");

  private final static EnumEntries<Gender> entries = EnumEntriesKt.enumEntries(Gender.values());
  public static final Companion Companion = new Companion(null);

  public static EnumEntries<Gender> getEntries() {
    return entries;
  }

  private final String value;

  Gender(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  /**
   * Holds the lookup, called as Gender.Companion.convert; the public constructor ignores its
   * marker argument and only delegates to the private one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Scans the entries in declaration order and returns the first whose value equals the input,
     * using a null-safe comparison. "female" gives FEMALE, while null, "Female" or any other
     * string leaves the loop with null.
     */
    public final Gender convert(String value) {
      EnumEntries<Gender> entries = Gender.getEntries();
      Iterator<Gender> iterator = entries.iterator();

      Object result;
      while (true) {
        if (iterator.hasNext()) {
          Object element = iterator.next();
          Gender it = (Gender) element;
          if (!Intrinsics.areEqual(it.getValue(), value)) {
            continue;
          }

          result = element;
          break;
        }

        result = null;
        break;
      }

      return (Gender) result;
    }

    private Companion() {
    }
  }
}
