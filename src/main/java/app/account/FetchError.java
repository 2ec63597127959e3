package app.account;

/**
 * A failed login's message for errorMessage: the server's own, or the generic text.
 */
public final class FetchError extends ErrorResult {
    public final String message;

    public FetchError(String message) {
        this.message = message;
    }
}
