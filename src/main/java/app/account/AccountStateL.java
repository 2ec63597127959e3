/*
 * LoginResult marker exposing a shared instance created at class load.
 */
package app.account;

public final class AccountStateL extends LoginResult {
    public static final AccountStateL instance = new AccountStateL();
}
