/*
 * String-backed state type compared by value: an instance built from the same string equals the
 * matching constant and hashes the same, whichever object it is.
 */
package model2;

import android.text.TextUtils;

public final class StateType {

    public static final StateType A = new StateType("a");
    public static final StateType B = new StateType("b");
    /**
     * Shares the string "error" with ResultCode.ERROR, yet the two never compare equal, because
     * equals first checks instanceof StateType.
     */
    public static final StateType ERROR_STATE = new StateType("error");
    /** An issue's mode (ts_config "issue_mode"): kept for good, or for good in this app. */
    public static final StateType FOREVER = new StateType("forever");
    public static final StateType APP_FOREVER = new StateType("app_forever");

    public final String value;

    public StateType(String value) {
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
        if (object instanceof StateType) {
            StateType that = (StateType) object;
            // TextUtils.equals accepts nulls, so two types with null values are equal, though
            // hashCode needs a non-null value.
            return TextUtils.equals(value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
