/*
 * Stateless AuthFailure subtype; carries nothing beyond its own type.
 */
package app.account;

public final class AuthFailureK extends AuthFailure {
}
