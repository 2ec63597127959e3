package app.account;

/**
 * Result of a step that failed or was reset, shown as an error message.
 */
public abstract class ErrorResult {
}
