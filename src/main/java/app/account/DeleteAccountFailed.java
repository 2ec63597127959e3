package app.account;

/**
 * Account state after a deletion of the account failed (the guide's ShowMessageCoroutine 0 shows the failure text for
 * it); holds no data, use the shared instance.
 */
public final class DeleteAccountFailed extends AccountState {
    public static final DeleteAccountFailed instance = new DeleteAccountFailed();
}
