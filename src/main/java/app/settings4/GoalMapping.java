package app.settings4;

import app.profile.MainGoal;

public abstract class GoalMapping {
    public static final int[] $SwitchMap$app$profile$MainGoal;

    static {
        // The table is sized from MainGoal. Slots 0 to 2 receive case numbers 1 to 3, and any
        // further slots stay 0.
        int[] is = new int[MainGoal.values().length];
        try {
            MainGoal goal = MainGoal.LoseWeight;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MainGoal goal = MainGoal.LoseWeight;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MainGoal goal = MainGoal.LoseWeight;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$MainGoal = is;
    }
}
