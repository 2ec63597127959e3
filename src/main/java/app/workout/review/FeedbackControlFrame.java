/*
 * Immutable rectangle given as floats by its left and top edges plus its width and height, with
 * field-by-field equality, hashing and printing.
 */
package app.workout.review;

import com.appsflyer.internal.i_2;

public final class FeedbackControlFrame {
  public final float height;

  public final float left;

  public final float top;

  public final float width;

  public FeedbackControlFrame(float left, float top, float width, float height) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FeedbackControlFrame)) {
      return false;
    } else {
      FeedbackControlFrame other = (FeedbackControlFrame)o;
      // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, so a frame
      // whose left is -0.0f differs from one whose left is 0.0f.
      if (Float.compare(this.left, other.left) != 0) {
        return false;
      } else if (Float.compare(this.top, other.top) != 0) {
        return false;
      } else if (Float.compare(this.width, other.width) != 0) {
        return false;
      } else {
        return Float.compare(this.height, other.height) == 0;
      }
    }
  }

  public int hashCode() {
    // left times 31 seeds the hash, top and width are folded in through i_2.c with multiplier 31,
    // and the height hash is added last.
    int result = Float.hashCode(this.left) * 31;
    result = i_2.c(this.top, result, 31);
    result = i_2.c(this.width, result, 31);
    return Float.hashCode(this.height) + result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("FeedbackControlFrame(left=");
    builder.append(this.left);
    builder.append(", top=");
    builder.append(this.top);
    builder.append(", width=");
    builder.append(this.width);
    builder.append(", height=");
    builder.append(this.height);
    builder.append(')');
    return builder.toString();
  }
}
