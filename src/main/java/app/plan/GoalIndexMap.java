package app.plan;

import profile.GoalType;

/** The goal's branch table that PlanCalculator's mode 1 reads (the same table as app.background.GoalSwitchMap). */
public abstract class GoalIndexMap {

    // Branch index for each goal ordinal
    public static final int[] $SwitchMap$app$profile$AnswerOption;

    static {
        int[] iArr = new int[GoalType.values().length];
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
