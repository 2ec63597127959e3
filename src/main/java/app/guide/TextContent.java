/*
 * Replays AuthScreens.showLoadingOverlay with the captured visibility, modifier and text against
 * the Composer given to invoke, for kind 0 and every other kind alike.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int kind;
    public final boolean visible;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final int changedFlags;


    /**
     * kind is the last constructor parameter and changedFlags the one before it, which differs
     * from the field order.
     */
    public TextContent(boolean z, androidx.compose.ui.Modifier modifier2, String str, int i, int i2) {
        kind = i2;
        visible = z;
        modifier = modifier2;
        text = str;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        int i = kind;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) number).intValue();
        switch (i) {
            case 0: {
                // Both paths set the lowest bit of changedFlags before M0.b_2.C, so 2 becomes 3.
                int i2 = M0.b_2.C(changedFlags | 1);
                AuthScreens.showLoadingOverlay(visible, modifier, text, composer2, i2);
                return Unit.INSTANCE;
            }
        }
        int i3 = M0.b_2.C(changedFlags | 1);
        AuthScreens.showLoadingOverlay(visible, modifier, text, composer2, i3);
        return Unit.INSTANCE;
    }
}
