package app.avatar;

public abstract class ProfileStateSwitchMap {
    // Maps ProfileCompleteState ordinals to switch case labels
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum. Index 0 is never set, so that ordinal maps to 0 and
        // takes the switch default.
        int[] iArr = new int[ProfileCompleteState.values().length];
        try {
            ProfileCompleteState state = ProfileCompleteState.Idle;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ProfileCompleteState state = ProfileCompleteState.Idle;
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ProfileCompleteState state = ProfileCompleteState.Idle;
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
