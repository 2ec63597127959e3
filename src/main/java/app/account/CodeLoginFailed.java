package app.account;

/**
 * Sign-in by code failed after the server accepted the code (the account could not be stored).
 */
public final class CodeLoginFailed extends ErrorEvent {
}
