/*
 * ChangeSource marker exposing one shared instance created at class load.
 */
package app.account;

public final class AccountStateC2 extends ChangeSource {
    public static final AccountStateC2 instance = new AccountStateC2();
}
