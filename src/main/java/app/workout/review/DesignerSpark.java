/*
 * Immutable description of one spark as eight floats: a horizontal position, start and end
 * vertical positions, a width and a height, a delay and a duration, and a final scale. Equality,
 * hashing and printing cover all eight fields in constructor order, so two sparks built from the
 * same arguments are equal and hash alike.
 */
package app.workout.review;

import com.appsflyer.internal.i_2;

public final class DesignerSpark {
   public final float delaySeconds;
   public final float durationSeconds;
   public final float endScale;
   public final float endYDp;
   public final float heightDp;
   public final float startYDp;
   public final float widthDp;
   public final float xDp;

   /**
    * Arguments are stored exactly as given with no range checks, so negative sizes or a zero
    * duration pass through unchanged to whatever reads the fields.
    */
   public DesignerSpark(float xDp, float startYDp, float endYDp, float widthDp, float heightDp, float delaySeconds, float durationSeconds, float endScale) {
      this.xDp = xDp;
      this.startYDp = startYDp;
      this.endYDp = endYDp;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
      this.delaySeconds = delaySeconds;
      this.durationSeconds = durationSeconds;
      this.endScale = endScale;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DesignerSpark)) {
         return false;
      } else {
         DesignerSpark other = (DesignerSpark)o;
         // Fields are compared in order with Float.compare, stopping at the first difference;
         // unlike ==, this makes NaN equal to NaN and 0.0f unequal to -0.0f.
         if (Float.compare(this.xDp, other.xDp) != 0) {
            return false;
         } else if (Float.compare(this.startYDp, other.startYDp) != 0) {
            return false;
         } else if (Float.compare(this.endYDp, other.endYDp) != 0) {
            return false;
         } else if (Float.compare(this.widthDp, other.widthDp) != 0) {
            return false;
         } else if (Float.compare(this.heightDp, other.heightDp) != 0) {
            return false;
         } else if (Float.compare(this.delaySeconds, other.delaySeconds) != 0) {
            return false;
         } else if (Float.compare(this.durationSeconds, other.durationSeconds) != 0) {
            return false;
         } else {
            return Float.compare(this.endScale, other.endScale) == 0;
         }
      }
   }

   public int hashCode() {
      // xDp times 31 seeds the hash, i_2.c folds in the six middle fields one at a time with
      // multiplier 31, and the endScale hash is added last; reordering these calls changes every
      // hash value.
      int result = Float.hashCode(this.xDp) * 31;
      result = i_2.c(this.startYDp, result, 31);
      result = i_2.c(this.endYDp, result, 31);
      result = i_2.c(this.widthDp, result, 31);
      result = i_2.c(this.heightDp, result, 31);
      result = i_2.c(this.delaySeconds, result, 31);
      result = i_2.c(this.durationSeconds, result, 31);
      return Float.hashCode(this.endScale) + result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DesignerSpark(xDp=");
      builder.append(this.xDp);
      builder.append(", startYDp=");
      builder.append(this.startYDp);
      builder.append(", endYDp=");
      builder.append(this.endYDp);
      builder.append(", widthDp=");
      builder.append(this.widthDp);
      builder.append(", heightDp=");
      builder.append(this.heightDp);
      builder.append(", delaySeconds=");
      builder.append(this.delaySeconds);
      builder.append(", durationSeconds=");
      builder.append(this.durationSeconds);
      builder.append(", endScale=");
      builder.append(this.endScale);
      builder.append(')');
      return builder.toString();
   }
}
