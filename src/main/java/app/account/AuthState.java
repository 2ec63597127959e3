package app.account;

/**
 * State of a code request or an e-mail check (sent, wait, no network).
 */
public abstract class AuthState {
}
