/*
 * Abstract AccountState base holding a reason string set once at construction.
 */
package app.account;

public abstract class ErrorKind extends AccountState {

    public final String reason;

    public ErrorKind(String str) {
        this.reason = str;
    }
}
