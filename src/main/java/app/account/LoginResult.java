package app.account;

/**
 * Result of a sign-in by code that codeResult posts.
 */
public abstract class LoginResult {
}
