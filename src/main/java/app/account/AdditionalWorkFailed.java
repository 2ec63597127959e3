/*
 * Error kind whose reason is fixed text for failed additional work.
 */
package app.account;

public final class AdditionalWorkFailed extends ErrorKind {

    public AdditionalWorkFailed() {
        super("additional work fail");
    }
}
