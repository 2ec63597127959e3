package app.login;

/**
 * Login states tied to a provider expose that provider's name.
 */
public abstract class LoginProviderState extends LoginState {
    public abstract String getProviderName();
}
