/*
 * DeleteStage marker exposing a shared instance created at class load.
 */
package app.account;

public final class AuthStateN extends DeleteStage {
    public static final AuthStateN instance = new AuthStateN();
}
