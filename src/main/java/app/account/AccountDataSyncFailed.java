/*
 * Account error kind whose reason is fixed text for a failed data sync.
 */
package app.account;

public final class AccountDataSyncFailed extends ErrorKind {
    public AccountDataSyncFailed() {
        super("account data sync failed");
    }
}
