/*
 * Immutable rectangle of left, top, width and height with value equality, so two frames holding
 * the same four numbers are interchangeable; LayoutRenderAction carries one into its DesignText
 * call.
 */
package app.workout.review;

public final class DesignFrame {
   public final float left;
   public final float top;
   public final float width;
   public final float height;

   public DesignFrame(float left, float top, float width, float height) {
      super();
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
   }

   /**
    * Compares with Float.compare rather than ==, so NaN fields equal each other and 0.0 differs
    * from -0.0; fields are checked left, top, width, height, and the first mismatch returns false.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DesignFrame)) {
         return false;
      } else {
         DesignFrame frame = (DesignFrame)other;
         if (Float.compare(this.left, frame.left) != 0) {
            return false;
         } else if (Float.compare(this.top, frame.top) != 0) {
            return false;
         } else if (Float.compare(this.width, frame.width) != 0) {
            return false;
         } else {
            return Float.compare(this.height, frame.height) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.height) + com.appsflyer.internal.i_2.c(this.width, com.appsflyer.internal.i_2.c(this.top, Float.hashCode(this.left) * 31, 31), 31);
   }

   @Override
   public String toString() {
      return "DesignFrame(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
   }
}
