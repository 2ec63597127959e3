/*
 * Declares fixed ActionType constants, each built from a display name and the value 2, which are
 * handed to MyPlanEnumBase.
 */
package app.model.type;

import app.lambdas2.MyPlanEnumBase;

public final class ActionType extends MyPlanEnumBase {
    public static final ActionType ACTION_INFO = new ActionType("ActionInfo", 2);
    public static final ActionType MUSIC = new ActionType("Music", 2);
    public static final ActionType PLAY_BACK = new ActionType("PlayBack", 2);
    public static final ActionType REST = new ActionType("Rest", 2);
    /** The player's feedback page (app.workout.review.WorkoutPlayLambda 1 shows it after pausing). */
    public static final ActionType FEEDBACK = new ActionType("Feedback", 2);

    /**
     * Passes both arguments straight to MyPlanEnumBase.
     */
    public ActionType(String str, int value) {
        super(str, value);
    }
}
