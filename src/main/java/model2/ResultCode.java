/*
 * String-backed code whose instances compare by value, so new ResultCode("a") equals ALPHA; four
 * shared constants are predefined.
 */
package model2;

import android.text.TextUtils;

public final class ResultCode {

  public static final ResultCode ALPHA = new ResultCode("a");

  public static final ResultCode BETA = new ResultCode("b");

  public static final ResultCode GAMMA = new ResultCode("c");

  public static final ResultCode ERROR = new ResultCode("error");

  public final String value;

  public ResultCode(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (this == object) {
      return true;
    }
    if (object instanceof ResultCode) {
      ResultCode that = (ResultCode) object;
      // TextUtils.equals treats two null values as equal, while hashCode needs a non-null value.
      return TextUtils.equals(value, that.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equal values give equal hashes, which keeps HashMap and HashSet lookups consistent with
    // equals.
    return value.hashCode();
  }
}
