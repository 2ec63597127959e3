/*
 * Immutable value pairing a long time with a clock-in flag. Equality, hashing and the readable
 * form all use both fields, so two instances match only when the time and the flag both match.
 */
package app.workout.review;

public final class ClockInDay {
   public final boolean isClockIn;
   public final long time;

   public ClockInDay(long time, boolean isClockIn) {
      this.time = time;
      this.isClockIn = isClockIn;
   }

   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ClockInDay) {
            ClockInDay other = (ClockInDay)o;
            if (this.time != other.time || this.isClockIn != other.isClockIn) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // The time hash is multiplied by 31 and the flag hash is added; for example, time 1 with
      // flag true gives 1 * 31 + 1231 = 1262.
      return Long.hashCode(this.time) * 31 + Boolean.hashCode(this.isClockIn);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ClockInDay(time=");
      builder.append(this.time);
      builder.append(", isClockIn=");
      builder.append(this.isClockIn);
      builder.append(')');
      return builder.toString();
   }
}
