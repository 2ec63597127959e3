/*
 * Stateless AuthFailure subtype, distinguished from its siblings only by class.
 */
package app.account;

public final class AuthFailureL extends AuthFailure {
}
