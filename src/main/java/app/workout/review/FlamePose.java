/*
 * Immutable set of six floats for one flame pose: two scales, a vertical offset, a rotation, a
 * bend and an alpha. Nothing here computes them; the class only gives value semantics, so poses
 * with identical numbers compare equal, hash alike and print the same.
 */
package app.workout.review;

public final class FlamePose {
   public final float scaleX;
   public final float scaleY;
   public final float offsetY;
   public final float rotation;
   public final float bend;
   public final float alpha;

   public FlamePose(float scaleX, float scaleY, float offsetY, float rotation, float bend, float alpha) {
      super();
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.offsetY = offsetY;
      this.rotation = rotation;
      this.bend = bend;
      this.alpha = alpha;
   }

   /**
    * Fields are compared in declaration order with Float.compare, so NaN equals NaN and 0.0 is not
    * equal to -0.0; the first difference returns false, and null or another type is unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlamePose)) {
         return false;
      } else {
         FlamePose pose = (FlamePose)other;
         if (Float.compare(this.scaleX, pose.scaleX) != 0) {
            return false;
         } else if (Float.compare(this.scaleY, pose.scaleY) != 0) {
            return false;
         } else if (Float.compare(this.offsetY, pose.offsetY) != 0) {
            return false;
         } else if (Float.compare(this.rotation, pose.rotation) != 0) {
            return false;
         } else if (Float.compare(this.bend, pose.bend) != 0) {
            return false;
         } else {
            return Float.compare(this.alpha, pose.alpha) == 0;
         }
      }
   }

   /**
    * Folds all six fields, starting from scaleX, with factor 31; since every field is final, the
    * hash cannot change while a pose sits in a hash-based collection.
    */
   @Override
   public int hashCode() {
      return Float.hashCode(this.alpha)
         + com.appsflyer.internal.i_2.c(
            this.bend,
            com.appsflyer.internal.i_2.c(
               this.rotation,
               com.appsflyer.internal.i_2.c(this.offsetY, com.appsflyer.internal.i_2.c(this.scaleY, Float.hashCode(this.scaleX) * 31, 31), 31),
               31
            ),
            31
         );
   }

   @Override
   public String toString() {
      return "Pose(scaleX="
         + this.scaleX
         + ", scaleY="
         + this.scaleY
         + ", offsetY="
         + this.offsetY
         + ", rotation="
         + this.rotation
         + ", bend="
         + this.bend
         + ", alpha="
         + this.alpha
         + ")";
   }
}
