/*
 * Error kind whose reason is whatever text the caller passes in.
 */
package app.account;

public final class TextErrorA extends ErrorKind {
    public TextErrorA(String str) {
        super(str);
    }
}
