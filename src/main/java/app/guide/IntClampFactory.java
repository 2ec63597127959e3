/*
 * Creates a fresh mutable int state each time it runs, starting at value clamped to at least zero:
 * -3 gives 0, and 5 gives 5.
 */
package app.guide;

import kotlin.jvm.functions.Function0;

public final class IntClampFactory implements Function0 {
    public final int value;


    public IntClampFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int coerceAtLeast = value;
        if(coerceAtLeast < 0) {
            coerceAtLeast = 0;
        }
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(coerceAtLeast);
    }
}
