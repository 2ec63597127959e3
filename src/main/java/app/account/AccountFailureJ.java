/*
 * Stateless ErrorEvent subtype, distinguished from its siblings only by class.
 */
package app.account;

public final class AccountFailureJ extends ErrorEvent {
}
