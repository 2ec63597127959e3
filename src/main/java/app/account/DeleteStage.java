package app.account;

/**
 * Stage of an account deletion.
 */
public abstract class DeleteStage {
}
