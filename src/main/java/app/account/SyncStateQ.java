/*
 * ErrorResult marker exposing one shared instance built at class initialisation.
 */
package app.account;

public final class SyncStateQ extends ErrorResult {
    public static final SyncStateQ instance = new SyncStateQ();
}
