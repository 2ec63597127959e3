/*
 * Error kind storing the caller's text unchanged as its reason.
 */
package app.account;

public final class TextErrorB extends ErrorKind {
    public TextErrorB(String str) {
        super(str);
    }
}
