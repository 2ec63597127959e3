package app.account;

/**
 * State of an account sign-in that loginResult posts (running, no network, an error kind).
 */
public abstract class AccountState {
}
