/*
 * Stateless ErrorEvent subtype; carries no data beyond its own type.
 */
package app.account;

public final class AccountFailureI extends ErrorEvent {
}
