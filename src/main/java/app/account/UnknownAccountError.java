/*
 * Error kind with a fixed reason string for an unrecognised account error.
 */
package app.account;

public final class UnknownAccountError extends ErrorKind {
    public UnknownAccountError() {
        super("account.unknown");
    }
}
