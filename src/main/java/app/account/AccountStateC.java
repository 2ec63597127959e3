/*
 * AccountState marker with a shared instance and an empty public constructor.
 */
package app.account;

public final class AccountStateC extends AccountState {
    public static final AccountStateC instance = new AccountStateC();
    public AccountStateC() {

    }
}
