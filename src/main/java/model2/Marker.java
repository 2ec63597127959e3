/*
 * Marker type whose equals is true for any two Marker instances and whose hashCode is the constant
 * 97, so all instances compare and hash alike; INSTANCE is one shared instance.
 */
package model2;

import android.text.TextUtils;

public final class Marker {

  public static final Marker INSTANCE = new Marker();

  @Override
  public final boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (this == object) {
      return true;
    }
    if (object instanceof Marker) {
      Marker that = (Marker) object;
      return TextUtils.equals("a", "a");
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 97;
  }
}
