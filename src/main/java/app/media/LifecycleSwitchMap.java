/*
 * Maps each Lifecycle.Event ordinal to a small case number so a switch can branch on events as
 * ints. ON_PAUSE maps to 1, ON_RESUME to 2, and every other event to 0.
 */
package app.media;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switching over lifecycle events.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The table is sized from values(), so every ordinal is a valid index.
        int[] table = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 if the constant is absent at run time,
        // instead of failing class initialization.
        try {
            table[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = table;
    }
}
