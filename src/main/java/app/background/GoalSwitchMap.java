/*
 * Maps each GoalType ordinal to a branch number for PlanCalculator mode 0: slots 0, 1 and 2 get 1,
 * 2 and 3, and any later slot stays 0.
 */
package app.background;

import profile.GoalType;

public abstract class GoalSwitchMap {

    // Branch index for each goal ordinal
    public static final int[] $SwitchMap$app$profile$AnswerOption;

    static {
        int[] iArr = new int[GoalType.values().length];
        // Each store has its own try, so a NoSuchFieldError leaves only that slot at 0.
        try {
            GoalType option = GoalType.LoseWeight;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            GoalType option = GoalType.LoseWeight;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            GoalType option = GoalType.LoseWeight;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$profile$AnswerOption = iArr;
    }
}
