/*
 * Error kind whose reason is the string given to its constructor.
 */
package app.account;

public final class TextErrorC extends ErrorKind {
    public TextErrorC(String str) {
        super(str);
    }
}
