/*
 * Builds a lookup table sized to GoalType's values and sets slots 0, 1 and 2 to 1, 2 and 3 by
 * fixed index, so other slots stay 0. GoalType needs at least three values.
 */
package app.settings4;

import profile.GoalType;

public abstract class GoalMapping {
    public static final int[] $SwitchMap$app$profile$MainGoal;
    /** The same table under the name PlanCalculator reads (AnswerOption and MainGoal are both profile.GoalType). */
    public static final int[] $SwitchMap$app$profile$AnswerOption;

    static {
        int[] is = new int[GoalType.values().length];
        try {
            GoalType goal = GoalType.LoseWeight;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GoalType goal = GoalType.LoseWeight;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GoalType goal = GoalType.LoseWeight;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$MainGoal = is;
        // Both fields point at the same array, so a write through either one shows in the other.
        $SwitchMap$app$profile$AnswerOption = is;
    }
}
