/*
 * ChangeSource marker exposing a shared instance built at class initialisation.
 */
package app.account;

public final class AccountStateB extends ChangeSource {
    public static final AccountStateB instance = new AccountStateB();
}
