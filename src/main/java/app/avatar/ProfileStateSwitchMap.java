/*
 * Builds a table, sized to the number of UploadState constants, that turns an ordinal into a
 * switch case label.
 */
package app.avatar;

public abstract class ProfileStateSwitchMap {
    // Maps UploadState ordinals to switch case labels
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots 1 to 3 get labels 1 to 3 and slot 0 stays 0. Each write sits in its own try, so a
        // NoSuchFieldError skips only that slot.
        int[] iArr = new int[UploadState.values().length];
        try {
            UploadState state = UploadState.Idle;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            UploadState state = UploadState.Idle;
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            UploadState state = UploadState.Idle;
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
