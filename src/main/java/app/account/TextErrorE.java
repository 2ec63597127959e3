/*
 * Error kind whose reason is whatever text the caller passes in.
 */
package app.account;

public final class TextErrorE extends ErrorKind {
    public TextErrorE(String str) {
        super(str);
    }
}
