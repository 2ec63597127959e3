/*
 * Error kind whose reason is fixed text for cancelled additional work.
 */
package app.account;

public final class AdditionalWorkCancelled extends ErrorKind {

    public AdditionalWorkCancelled() {
        super("additional work cancel");
    }
}
