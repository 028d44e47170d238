/*
 * Immutable timer display state made of six digit fields for hours, minutes and seconds, plus a
 * status and three long durations. It follows the data-class pattern. A masked constructor and a
 * static copy give default and keep-current arguments, and bit n of the mask (1, 2, 4 … 512)
 * refers to the n-th parameter in declaration order. equals checks all ten fields, and hashCode
 * folds them with multiplier 31.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimerUiState {
   /**
    * Nothing in this class checks that the digit fields hold values from 0 to 9; they store
    * whatever the caller passes.
    */
   public final int tensHoursValue;
   public final int onesHoursValue;
   public final int tensMinutesValue;
   public final int onesMinutesValue;
   public final int tensSecondsValue;
   public final int onesSecondsValue;
   public final Status status;
   public final long duration;
   public final long durationRemaining;
   public final long additionalTime;

   /**
    * Primary constructor with no checks at all, so a null status is stored here, unlike with
    * copy().
    */
   public TimerUiState(int tensHoursValue, int onesHoursValue, int tensMinutesValue, int onesMinutesValue, int tensSecondsValue, int onesSecondsValue, Status status, long duration, long durationRemaining, long additionalTime) {
      this.tensHoursValue = tensHoursValue;
      this.onesHoursValue = onesHoursValue;
      this.tensMinutesValue = tensMinutesValue;
      this.onesMinutesValue = onesMinutesValue;
      this.tensSecondsValue = tensSecondsValue;
      this.onesSecondsValue = onesSecondsValue;
      this.status = status;
      this.duration = duration;
      this.durationRemaining = durationRemaining;
      this.additionalTime = additionalTime;
   }

   // Each bit set in mask replaces the matching parameter with its default value.
   public TimerUiState(int tensHoursValue, int onesHoursValue, int tensMinutesValue, int onesMinutesValue, int tensSecondsValue, int onesSecondsValue, Status status, long duration, long durationRemaining, long additionalTime, int mask, DefaultConstructorMarker marker) {
      // Example: mask 576 (64 + 512) sets status to INACTIVE and additionalTime to 0 while keeping
      // the other eight arguments. The marker argument is never read.
      this((mask & 1) != 0 ? 0 : tensHoursValue,
            (mask & 2) != 0 ? 0 : onesHoursValue,
            (mask & 4) != 0 ? 0 : tensMinutesValue,
            (mask & 8) != 0 ? 0 : onesMinutesValue,
            (mask & 16) != 0 ? 0 : tensSecondsValue,
            (mask & 32) != 0 ? 0 : onesSecondsValue,
            (mask & 64) != 0 ? Status.INACTIVE : status,
            (mask & 128) != 0 ? 0L : duration,
            (mask & 256) != 0 ? 0L : durationRemaining,
            (mask & 512) != 0 ? 0L : additionalTime);
   }

   public TimerUiState() {
      // Mask 1023 (2^10 − 1) sets all ten bits, so every argument is replaced: digits become 0,
      // status becomes INACTIVE and the longs become 0. The null status passed here never reaches
      // the field.
      this(0, 0, 0, 0, 0, 0, null, 0L, 0L, 0L, 1023, null);
   }

   public final int getTensHours() {
      return this.tensHoursValue;
   }

   public final int getOnesHours() {
      return this.onesHoursValue;
   }

   public final int getTensMinutes() {
      return this.tensMinutesValue;
   }

   public final int getOnesMinutes() {
      return this.onesMinutesValue;
   }

   public final int getTensSeconds() {
      return this.tensSecondsValue;
   }

   public final int getOnesSeconds() {
      return this.onesSecondsValue;
   }

   public final Status getStatus() {
      return this.status;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final long getDurationRemaining() {
      return this.durationRemaining;
   }

   public final long getAdditionalTime() {
      return this.additionalTime;
   }

   public final TimerUiState copy(int tensHoursValue, int onesHoursValue, int tensMinutesValue, int onesMinutesValue, int tensSecondsValue, int onesSecondsValue, Status status, long duration, long durationRemaining, long additionalTime) {
      // getClass() on a null status throws NullPointerException before construction, so copy
      // rejects a null status.
      status.getClass();
      return new TimerUiState(tensHoursValue, onesHoursValue, tensMinutesValue, onesMinutesValue, tensSecondsValue, onesSecondsValue, status, duration, durationRemaining, additionalTime);
   }

   // Each bit set in mask keeps the matching value of state instead of the parameter.
   public static TimerUiState copy(TimerUiState state, int tensHoursValue, int onesHoursValue, int tensMinutesValue, int onesMinutesValue, int tensSecondsValue, int onesSecondsValue, Status status, long duration, long durationRemaining, long additionalTime, int mask, Object unused) {
      // Example: mask 959 (1023 without 64) keeps every field of state except status, which comes
      // from the argument. The trailing Object argument is ignored.
      if ((mask & 1) != 0) {
         tensHoursValue = state.tensHoursValue;
      }

      if ((mask & 2) != 0) {
         onesHoursValue = state.onesHoursValue;
      }

      if ((mask & 4) != 0) {
         tensMinutesValue = state.tensMinutesValue;
      }

      if ((mask & 8) != 0) {
         onesMinutesValue = state.onesMinutesValue;
      }

      if ((mask & 16) != 0) {
         tensSecondsValue = state.tensSecondsValue;
      }

      if ((mask & 32) != 0) {
         onesSecondsValue = state.onesSecondsValue;
      }

      if ((mask & 64) != 0) {
         status = state.status;
      }

      if ((mask & 128) != 0) {
         duration = state.duration;
      }

      if ((mask & 256) != 0) {
         durationRemaining = state.durationRemaining;
      }

      if ((mask & 512) != 0) {
         additionalTime = state.additionalTime;
      }

      // Ends in the instance copy, so a null status, whether passed without bit 64 or held by
      // state, throws there.
      return state.copy(tensHoursValue, onesHoursValue, tensMinutesValue, onesMinutesValue, tensSecondsValue, onesSecondsValue, status, duration, durationRemaining, additionalTime);
   }

   public String toString() {
      return "TimerUiState(tensHoursValue=" + this.tensHoursValue + ", onesHoursValue=" + this.onesHoursValue + ", tensMinutesValue=" + this.tensMinutesValue + ", onesMinutesValue=" + this.onesMinutesValue + ", tensSecondsValue=" + this.tensSecondsValue + ", onesSecondsValue=" + this.onesSecondsValue + ", status=" + this.status + ", duration=" + this.duration + ", durationRemaining=" + this.durationRemaining + ", additionalTime=" + this.additionalTime + ")";
   }

   public int hashCode() {
      int tensHours = this.tensHoursValue;
      int onesHours = this.onesHoursValue;
      int tensMinutes = this.tensMinutesValue;
      int onesMinutes = this.onesMinutesValue;
      int tensSeconds = this.tensSecondsValue;
      int onesSeconds = this.onesSecondsValue;
      // Each step multiplies by 31 with int overflow wrapping. When all fields are zero except
      // status s, the result is s.hashCode()·31³. A null status throws NullPointerException here.
      return ((((((((tensHours * 31 + onesHours) * 31 + tensMinutes) * 31 + onesMinutes) * 31 + tensSeconds) * 31 + onesSeconds) * 31 + this.status.hashCode()) * 31 + Long.hashCode(this.duration)) * 31 + Long.hashCode(this.durationRemaining)) * 31 + Long.hashCode(this.additionalTime);
   }

   public boolean equals(Object other) {
      // The same instance returns true at once; any other object that is not a TimerUiState,
      // including null, returns false.
      if (this != other) {
         if (other instanceof TimerUiState) {
            TimerUiState state = (TimerUiState)other;
            if (this.tensHoursValue != state.tensHoursValue) {
               return false;
            }

            if (this.onesHoursValue != state.onesHoursValue) {
               return false;
            }

            if (this.tensMinutesValue != state.tensMinutesValue) {
               return false;
            }

            if (this.onesMinutesValue != state.onesMinutesValue) {
               return false;
            }

            if (this.tensSecondsValue != state.tensSecondsValue) {
               return false;
            }

            if (this.onesSecondsValue != state.onesSecondsValue) {
               return false;
            }

            // Compared with != (by reference), not with equals().
            if (this.status != state.status) {
               return false;
            }

            if (this.duration != state.duration) {
               return false;
            }

            if (this.durationRemaining != state.durationRemaining) {
               return false;
            }

            if (this.additionalTime != state.additionalTime) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
