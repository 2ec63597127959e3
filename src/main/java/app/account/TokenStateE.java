/*
 * AuthState marker exposing a shared instance created at class load.
 */
package app.account;

public final class TokenStateE extends AuthState {
    public static final TokenStateE instance = new TokenStateE();
}
