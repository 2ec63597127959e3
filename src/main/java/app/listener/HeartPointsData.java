/*
 * Immutable value pairing a long time interval with a double point count, with equality, hashing
 * and text form built from both fields.
 */
package app.listener;

import M0.d0_2;

public final class HeartPointsData {
   public final long timeInterval;
   public final double pointNumber;

   public HeartPointsData(long timeInterval, double pointNumber) {
      this.timeInterval = timeInterval;
      this.pointNumber = pointNumber;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HeartPointsData)) {
         return false;
      } else {
         HeartPointsData that = (HeartPointsData)other;
         if(this.timeInterval != that.timeInterval) {
            return false;
         } else {
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
            // matching Double.hashCode so equal objects hash alike.
            return Double.compare(this.pointNumber, that.pointNumber) == 0;
         }
      }
   }

   public final int hashCode() {
      // Computes 31 × hash of timeInterval plus hash of pointNumber; int overflow wraps.
      int timeHash = Long.hashCode(this.timeInterval) * 31;
      return Double.hashCode(this.pointNumber) + timeHash;
   }

   public final String toString() {
      // pointNumber and the closing parenthesis are appended to the builder that d0_2.q returns
      // for the two labels and timeInterval.
      StringBuilder builder = d0_2.q("HeartPointsData(timeInterval=", ", pointNumber=", this.timeInterval);
      builder.append(this.pointNumber);
      builder.append(")");
      return builder.toString();
   }
}
