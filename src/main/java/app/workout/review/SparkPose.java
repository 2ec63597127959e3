/*
 * Immutable pose of five floats, two scales, a vertical offset, an alpha and a spark alpha, with
 * value equality, hashing and a text form.
 */
package app.workout.review;

public final class SparkPose {
   public final float scaleX;
   public final float scaleY;
   public final float offsetY;
   public final float alpha;
   public final float sparkAlpha;

   public SparkPose(float scaleX, float scaleY, float offsetY, float alpha, float sparkAlpha) {
      super();
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.offsetY = offsetY;
      this.alpha = alpha;
      this.sparkAlpha = sparkAlpha;
   }

   /**
    * Float.compare on scaleX, scaleY, offsetY, alpha and sparkAlpha, so NaN equals NaN and 0.0
    * differs from -0.0; null or another type is unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SparkPose)) {
         return false;
      } else {
         SparkPose pose = (SparkPose)other;
         if (Float.compare(this.scaleX, pose.scaleX) == 0
            && Float.compare(this.scaleY, pose.scaleY) == 0
            && Float.compare(0.0F, 0.0F) == 0
            && Float.compare(this.offsetY, pose.offsetY) == 0
            && Float.compare(this.alpha, pose.alpha) == 0
            && Float.compare(this.sparkAlpha, pose.sparkAlpha) == 0) {
            return true;
         }

         return false;
      }
   }

   /**
    * A fixed 0.0F is folded in between scaleY and offsetY, so it shifts every hash equally and
    * equal poses still hash alike.
    */
   @Override
   public int hashCode() {
      return Float.hashCode(this.sparkAlpha)
         + com.appsflyer.internal.i_2.c(
            this.alpha,
            com.appsflyer.internal.i_2.c(this.offsetY, com.appsflyer.internal.i_2.c(0.0F, com.appsflyer.internal.i_2.c(this.scaleY, Float.hashCode(this.scaleX) * 31, 31), 31), 31),
            31
         );
   }

   /**
    * offsetX is printed as a fixed 0.0 because no field stores it.
    */
   @Override
   public String toString() {
      return "Pose(scaleX="
         + this.scaleX
         + ", scaleY="
         + this.scaleY
         + ", offsetX=0.0, offsetY="
         + this.offsetY
         + ", alpha="
         + this.alpha
         + ", sparkAlpha="
         + this.sparkAlpha
         + ")";
   }
}
