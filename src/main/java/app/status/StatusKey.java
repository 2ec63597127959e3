/*
 * String-valued key with three predefined constants, compared by value. Keys built separately from
 * equal strings are therefore equal and share a hash code, since hashCode uses the string's own
 * hash.
 */
package app.status;

import android.text.TextUtils;

public final class StatusKey {

  public static final StatusKey kindError;
  public static final StatusKey kindA;
  public static final StatusKey kindB;
  public final String value;

  static {
    kindError = new StatusKey("error");
    kindA = new StatusKey("a");
    kindB = new StatusKey("b");
  }

  public StatusKey(String value) {
    super();
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }

    if (this == other) {
      return true;
    }

    if (!(other instanceof StatusKey)) {
      return false;
    }

    // TextUtils.equals also treats two null values as equal.
    return TextUtils.equals(this.value, ((StatusKey) other).value);
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }
}
