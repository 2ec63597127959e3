/*
 * Lookup table from Status ordinals to small case numbers, filled once when the class is loaded.
 * Each entry is written inside its own try, so a NoSuchFieldError skips only that entry, and slots
 * never written stay 0.
 */
package app.workout2;

import app.status.Status;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$status$Status;

    static {
        // Ordinals are stored as constants; each read of Status.Unknown only makes sure the enum is loaded.
        int[] mapping = new int[Status.values().length];
        try {
            Status status = Status.Unknown;
            // Ordinals map as 1 to 1, 2 to 2, 4 to 3 and 3 to 4. For example, a Status with
            // ordinal 4 looks up case 3, and ordinal 0 gives 0.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Status status = Status.Unknown;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Status status = Status.Unknown;
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Status status = Status.Unknown;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$status$Status = mapping;
    }
}
