/*
 * ChangeSource marker exposing one shared instance, created when the class loads.
 */
package app.account;

public final class AccountStateA extends ChangeSource {
    public static final AccountStateA instance = new AccountStateA();
}
