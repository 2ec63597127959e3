/*
 * AuthState marker exposing one shared instance built at class initialisation.
 */
package app.account;

public final class TokenStateF extends AuthState {
    public static final TokenStateF instance = new TokenStateF();
}
