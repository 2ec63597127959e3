/*
 * Stateless ErrorEvent subtype with no fields, identified only by its class.
 */
package app.account;

public final class AccountFailureH extends ErrorEvent {
}
