package app.background;

import app.profile.AnswerOption;

public abstract class GoalSwitchMap {

    // Branch index for each goal ordinal
    public static final int[] $SwitchMap$app$profile$AnswerOption;

    static {
        // Sized to the enum so any ordinal is a valid index; entries never set stay 0.
        int[] iArr = new int[AnswerOption.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its entry at 0.
        try {
            AnswerOption option = AnswerOption.LoseWeight;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AnswerOption option = AnswerOption.LoseWeight;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            AnswerOption option = AnswerOption.LoseWeight;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$profile$AnswerOption = iArr;
    }
}
