/*
 * Value holder for a rest duration, compared and hashed by its single int field.
 */
package app.workout3;

import app.callbacks.FormatUtils;

public final class RestDuration {
   public final int restDuration;

   public RestDuration(int restDuration) {
      this.restDuration = restDuration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RestDuration)) {
         return false;
      }
      RestDuration that = (RestDuration) other;
      return this.restDuration == that.restDuration;
   }

   @Override
   public final int hashCode() {
      // Equal durations give equal hashes, which keeps hashing consistent with equals.
      return Integer.hashCode(this.restDuration);
   }

   @Override
   public final String toString() {
      // The label passed here is RestTaskStatistics, not this class's name.
      return FormatUtils.concat(this.restDuration, "RestTaskStatistics(restDuration=", ")");
   }
}
