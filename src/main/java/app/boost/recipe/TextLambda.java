/*
 * Replays a ComposeWidgetsKt.TextBlock call with the stored title, size, subtitle and modifier
 * against the composer it is given.
 */
package app.boost.recipe;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String title;
    public final float size;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;

    public TextLambda(String str, float f, String str2, androidx.compose.ui.Modifier modifier2, int i) {
        this.title = str;
        this.size = f;
        this.subtitle = str2;
        this.modifier = modifier2;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the constant 1 passed through C on every call, whatever int the
        // caller passes as the second argument.
        int changedFlags = M0.b_2.C(1);
        ComposeWidgetsKt.TextBlock(this.title, this.size, this.subtitle, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
