package app.model.type;

/**
 * Three distinct instances that are told apart only by identity.
 */
public final class ItemKind implements TrainingState {
    public static final ItemKind PRIMARY = new ItemKind();
    public static final ItemKind SECONDARY = new ItemKind();
    public static final ItemKind TERTIARY = new ItemKind();
    /** The training state that a feedback's state starts from (app.database.dao.MultiCaseLambda kind 25). */
    public static final ItemKind DEFAULT = new ItemKind();
}
