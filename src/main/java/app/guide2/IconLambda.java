package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;
import app.exercise.CalendarScreen;
import app.util8.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes one of three composables taking a modifier and a text.
public final class IconLambda implements Function2 {

    /** Which composable this instance invokes (0, 1, or any other value). */
    public final int variant;

    /** The captured modifier. */
    public final Modifier modifier;

    /** The captured text. */
    public final String text;

    /**
     * @param unused    not used.
     * @param variant   0 invokes IconLabel, 1 WeekdayLabel, any other value showTitle.
     * @param modifier  the captured modifier.
     * @param text      the captured text.
     */
    public IconLambda(int unused, int variant, Modifier modifier, String text) {
        // The first constructor argument is ignored.
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
    }

    /**
     * Invokes the selected composable with fixed changed flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        // The incoming flags are unboxed only so that null throws; their value is unused.
        androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // 0 selects IconLabel, 1 selects WeekdayLabel and any other value selects showTitle.
        switch (variant) {
            case 0 -> {
                int p0 = b_2.C(1);
                // These targets take the flags and composer first, then the modifier and text.
                ComponentsKt.IconLabel(p0, composer0, this.modifier, this.text);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int p0 = b_2.C(1);
                CalendarScreen.WeekdayLabel(p0, composer0, this.modifier, this.text);
                return Unit.INSTANCE;
            }
            default -> {
                // showTitle is given 7 where the other branches pass 1.
                int p0 = b_2.C(7);
                AppHelpers.showTitle(p0, composer0, this.modifier, this.text);
                return Unit.INSTANCE;
            }
        }
    }
}
