package app.account;

/**
 * Stage of an account deletion; an account state too (the settings' logout observer, MultiCaseLambda
 * kind 10, reads the logout states as AccountState).
 */
public abstract class DeleteStage extends AccountState {
}
