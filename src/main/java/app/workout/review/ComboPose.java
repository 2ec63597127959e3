/*
 * Immutable set of five floats (two scales, a vertical offset, a rotation and an alpha) that is
 * compared, hashed and printed field by field. The constructor takes scaleX, scaleY, offsetY,
 * rotation, alpha in that order, which differs from the order the fields are declared in.
 */
package app.workout.review;

import com.appsflyer.internal.i_2;

public final class ComboPose {
  public final float alpha;

  public final float offsetY;

  public final float rotation;

  public final float scaleX;

  public final float scaleY;

  public ComboPose(float scaleX, float scaleY, float offsetY, float rotation, float alpha) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.offsetY = offsetY;
    this.rotation = rotation;
    this.alpha = alpha;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComboPose)) {
      return false;
    } else {
      ComboPose other = (ComboPose)o;
      // Fields are compared in constructor order with Float.compare rather than ==, stopping at
      // the first difference, so NaN matches NaN while 0.0f and -0.0f count as different.
      if (Float.compare(this.scaleX, other.scaleX) != 0) {
        return false;
      } else if (Float.compare(this.scaleY, other.scaleY) != 0) {
        return false;
      } else if (Float.compare(this.offsetY, other.offsetY) != 0) {
        return false;
      } else if (Float.compare(this.rotation, other.rotation) != 0) {
        return false;
      } else {
        return Float.compare(this.alpha, other.alpha) == 0;
      }
    }
  }

  public int hashCode() {
    // The hash starts from scaleX times 31, folds in scaleY, offsetY and rotation through i_2.c
    // with multiplier 31, then adds the alpha hash last, so the fields enter in constructor order.
    int result = Float.hashCode(this.scaleX) * 31;
    result = i_2.c(this.scaleY, result, 31);
    result = i_2.c(this.offsetY, result, 31);
    result = i_2.c(this.rotation, result, 31);
    return Float.hashCode(this.alpha) + result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ComboPose(scaleX=");
    builder.append(this.scaleX);
    builder.append(", scaleY=");
    builder.append(this.scaleY);
    builder.append(", offsetY=");
    builder.append(this.offsetY);
    builder.append(", rotation=");
    builder.append(this.rotation);
    builder.append(", alpha=");
    builder.append(this.alpha);
    builder.append(')');
    return builder.toString();
  }
}
