/*
 * DeleteStage marker with a shared instance created when the class loads.
 */
package app.account;

public final class AuthStateP extends DeleteStage {
    public static final AuthStateP instance = new AuthStateP();
}
