/*
 * ErrorResult marker exposing a shared instance created at class load.
 */
package app.account;

public final class SyncStateP extends ErrorResult {
    public static final SyncStateP instance = new SyncStateP();
}
