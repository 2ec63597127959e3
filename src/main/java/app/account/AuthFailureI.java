/*
 * Stateless AuthFailure subtype; callers tell failures apart by class alone.
 */
package app.account;

public final class AuthFailureI extends AuthFailure {
}
