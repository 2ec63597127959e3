/*
 * Stateless AuthFailure subtype with no fields, identified only by its class.
 */
package app.account;

public final class AuthFailureJ extends AuthFailure {
}
