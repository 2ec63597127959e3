/*
 * ErrorResult marker with a shared instance created when the class loads.
 */
package app.account;

public final class SyncStateS extends ErrorResult {
    public static final SyncStateS instance = new SyncStateS();
}
