/*
 * AccountState marker exposing a shared instance created at class load.
 */
package app.account;

public final class AccountStateD extends AccountState {
    public static final AccountStateD instance = new AccountStateD();
}
