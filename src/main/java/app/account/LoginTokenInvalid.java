/*
 * Error kind with a fixed reason string for an invalid login token.
 */
package app.account;

public final class LoginTokenInvalid extends ErrorKind {
    public LoginTokenInvalid() {
        super("login_token_invalid");
    }
}
