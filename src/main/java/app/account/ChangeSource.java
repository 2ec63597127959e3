package app.account;

/**
 * Where a change of the account came from.
 */
public abstract class ChangeSource {
}
