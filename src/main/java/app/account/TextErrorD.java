/*
 * Error kind carrying caller-supplied text as its reason, stored as given.
 */
package app.account;

public final class TextErrorD extends ErrorKind {
    public TextErrorD(String str) {
        super(str);
    }
}
