/*
 * Immutable value holding seconds left before a resend, compared and hashed by that number alone.
 * SignUpStateClickHandler treats any non-null instance in its MutableState as a sign that the
 * verify page is showing.
 */
package app.compose;

import app.callbacks.FormatUtils;

public final class VerifyPageState {
    public final int resendInSeconds;

    public VerifyPageState(int resendInSeconds) {
        this.resendInSeconds = resendInSeconds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyPageState)) {
            return false;
        }
        VerifyPageState state = (VerifyPageState) other;
        // Two states with the same count are equal, so storing an equal value does not count as a
        // new value under equals.
        return resendInSeconds == state.resendInSeconds;
    }

    public final int hashCode() {
        return Integer.hashCode(resendInSeconds);
    }

    public final String toString() {
        // The count is formatted between the prefix and a closing parenthesis.
        return FormatUtils.format(resendInSeconds, "VerifyPageState(resendInSeconds=", ")");
    }
}
