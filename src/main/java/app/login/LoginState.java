package app.login;

/**
 * Base of the states that the social sign-in screen posts (loading, a provider's failure).
 */
public abstract class LoginState {
}
