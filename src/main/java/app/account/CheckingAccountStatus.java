package app.account;

/**
 * Account state while the account's status is being checked (the guide's ShowMessageCoroutine 0 shows the checking
 * text with its icon for it); holds no data, use the shared instance.
 */
public final class CheckingAccountStatus extends AccountState {
    public static final CheckingAccountStatus instance = new CheckingAccountStatus();
}
