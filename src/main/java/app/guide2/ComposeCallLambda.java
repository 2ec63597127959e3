/*
 * Wraps one of four composable calls as a (composer, flags) function so the call can be run again
 * with the same captured inputs. Each constructor fixes variant and fills the shared untyped slots
 * value and content; invoke switches on variant, casts those slots back to the types its branch
 * needs, and calls the matching composable. The incoming flags object is unboxed but its value is
 * ignored, so the flags each call receives come only from the captured fields or a fixed number.
 */
package app.guide2;

import M0.b_2;
import app.detail.ProfileComposables;
import app.help.HelpSections;
import app.util6.AppUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.Orientation;

// Re-invokes one of several composables with the captured arguments and
// the updated changed flags.
public final class ComposeCallLambda implements Function2 {

    /** Which composable function this lambda invokes. */
    public final int variant;

    /** The modifier parameter forwarded to the target composable. */
    public final Modifier modifier;

    /** Captured primary parameter (type depends on variant). */
    public final Object value;

    /** Captured secondary parameter (type depends on variant). */
    public final Object content;

    /**
     * Passed as the enabled argument in every branch, directly after modifier except for
     * NumberWithLabel, ActionButton and titledSection, where it follows the text or number.
     */
    public final boolean enabled;

    /**
     * For every variant except 0 this is ORed with 1 before going to b_2.C; variant 0 instead
     * passes it as the third ordinary argument of VerticalPicker.
     */
    public final int changedFlags;

    /**
     * Passed through unchanged as the last argument for every variant except 0; variant 0 passes
     * it as the fourth ordinary argument of VerticalPicker and 0 as the last.
     */
    public final int changedFlags2;

    /**
     * Constructor for variant 0 (VerticalPicker).
     */
    public ComposeCallLambda(Modifier modifier, boolean enabled,
                              int changedFlags, int changedFlags2,
                              androidx.compose.runtime.MutableState state, Orientation colorSpec, int dummy) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        // value and content must hold exactly a MutableState and an Orientation here, because the
        // case 0 branch casts them back to those types.
        this.value = state;
        this.content = colorSpec;
    }

    /**
     * Constructor for variant 1 (NumberWithLabel).
     */
    public ComposeCallLambda(Modifier modifier, Number value,
                              String label, boolean enabled,
                              int changedFlags, int changedFlags2) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = value;
        this.content = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Constructor for the String-valued variants: {@code variant} 2 invokes
     * ActionButton, any other value titledSection.
     */
    public ComposeCallLambda(Modifier modifier, String value, boolean enabled,
                              Object content, int changedFlags, int changedFlags2, int variant) {
        // A variant of 0 or 1 here would send invoke into a branch that casts value to
        // MutableState or Number, which a String is not, and fail with ClassCastException; 2 or
        // any other value, negatives included, fits this constructor.
        this.variant = variant;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        // content is cast to Function0 when variant is 2 and to ComposableLambda otherwise; the
        // parameter accepts any Object, so its type must agree with the chosen variant.
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Invokes the selected composable with the captured arguments.
     *
     * @param composer runtime for the composition
     * @param changedFlags incoming flags (only checked for null)
     * @return Unit
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Each case is reached only through the constructor that sets its variant; the default
        // case covers every value other than 0, 1 and 2.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                // Unlike the other branches, the value given to b_2.C here is the fixed 24583, not
                // the captured changedFlags with bit 0 set.
                int stable = b_2.C(24583);
                ComponentsKt.VerticalPicker(modifier, enabled, this.changedFlags, this.changedFlags2, (androidx.compose.runtime.MutableState) this.value, (Orientation) this.content, composer0, stable, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                // Example: captured changedFlags 6 gives 6 | 1 = 7 as the value handed to b_2.C; a
                // value that is already odd, such as 7, is unchanged.
                int stable = b_2.C(1 | this.changedFlags);
                AppUtils.NumberWithLabel(modifier, (Number) this.value, (String) this.content, enabled, composer1, stable, this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                int stable = b_2.C(1 | this.changedFlags);
                ProfileComposables.ActionButton(modifier, (String) this.value, enabled, (Function0) this.content, composer2, stable, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                int stable = b_2.C(1 | this.changedFlags);
                HelpSections.titledSection(modifier, (String) this.value, enabled, (ComposableLambda) this.content, composer3, stable, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
