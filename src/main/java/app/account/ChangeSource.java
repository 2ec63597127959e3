package app.account;

/**
 * The stage of an account deletion or logout that the settings pages post (running, failed, done).
 */
public abstract class ChangeSource extends DeleteStage {
}
