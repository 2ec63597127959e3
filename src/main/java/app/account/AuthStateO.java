/*
 * DeleteStage marker exposing one shared instance built at class initialisation.
 */
package app.account;

public final class AuthStateO extends DeleteStage {
    public static final AuthStateO instance = new AuthStateO();
}
