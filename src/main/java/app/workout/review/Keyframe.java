package app.workout.review;

/**
 * Immutable record of a time with x, y, offsetY and alpha values at that time;
 * FlameTables.keyframes lists six, timed 0 to 300. Value equality lets two keyframes with
 * identical numbers stand in for each other in comparisons and hashed collections.
 */
public final class Keyframe {
   public final float time;
   public final float x;
   public final float y;
   public final float offsetY;
   public final float alpha;

   public Keyframe(float time, float x, float y, float offsetY, float alpha) {
      super();
      this.time = time;
      this.x = x;
      this.y = y;
      this.offsetY = offsetY;
      this.alpha = alpha;
   }

   /**
    * Compared field by field with Float.compare in declaration order, so NaN equals NaN and 0.0
    * differs from -0.0; null or another type is unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Keyframe)) {
         return false;
      } else {
         Keyframe keyframe = (Keyframe)other;
         if (Float.compare(this.time, keyframe.time) != 0) {
            return false;
         } else if (Float.compare(this.x, keyframe.x) != 0) {
            return false;
         } else if (Float.compare(this.y, keyframe.y) != 0) {
            return false;
         } else if (Float.compare(this.offsetY, keyframe.offsetY) != 0) {
            return false;
         } else {
            return Float.compare(this.alpha, keyframe.alpha) == 0;
         }
      }
   }

   /**
    * Uses the same five fields as equals, so equal keyframes always hash alike; keep the two in
    * step when adding a field.
    */
   @Override
   public int hashCode() {
      return Float.hashCode(this.alpha) + com.appsflyer.internal.i_2.c(this.offsetY, com.appsflyer.internal.i_2.c(this.y, com.appsflyer.internal.i_2.c(this.x, Float.hashCode(this.time) * 31, 31), 31), 31);
   }

   @Override
   public String toString() {
      return "Keyframe(time=" + this.time + ", x=" + this.x + ", y=" + this.y + ", offsetY=" + this.offsetY + ", alpha=" + this.alpha + ")";
   }
}
