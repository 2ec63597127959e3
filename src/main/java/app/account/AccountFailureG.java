/*
 * Stateless ErrorEvent subtype; its class alone tells it apart from others.
 */
package app.account;

public final class AccountFailureG extends ErrorEvent {
}
