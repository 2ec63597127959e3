/*
 * Immutable value holding a resend countdown in seconds, compared and hashed by that number alone.
 * SignInStateClickHandler treats any non-null instance in its MutableState as a sign that the
 * verify page is showing.
 */
package app.compose;

import app.callbacks.FormatUtils;

public final class ResendCountState {
    public final int resendInSeconds;

    public ResendCountState(int resendInSeconds) {
        this.resendInSeconds = resendInSeconds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResendCountState)) {
            return false;
        }
        ResendCountState state = (ResendCountState) other;
        return resendInSeconds == state.resendInSeconds;
    }

    public final int hashCode() {
        return Integer.hashCode(resendInSeconds);
    }

    public final String toString() {
        // FormatUtils.format receives the count together with the prefix and suffix to put around
        // it.
        return FormatUtils.format(resendInSeconds, "VerifyPageState(resendInSeconds=", ")");
    }
}
