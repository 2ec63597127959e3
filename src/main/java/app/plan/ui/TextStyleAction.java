/*
 * Composable lambda that renders styled text by forwarding its modifier, text, size and bold flag
 * to StringResources.renderTextStyle.
 */
package app.plan.ui;

import app.ui2.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class TextStyleAction implements Function2 {

    public final int mode;
    public final Modifier style;
    public final String text;
    public final double size;
    public final boolean bold;

    public TextStyleAction(Modifier modifier, String str, double d, boolean z, int i) {
        this.mode = i;
        this.style = modifier;
        this.text = str;
        this.size = d;
        this.bold = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        obj2.getClass();
        // The stored mode is OR-ed with 1 before computing the key, so mode 0 and mode 1 both give
        // computeKey(1) and mode 6 gives computeKey(7).
        int i = ComposeRuntime.computeKey(this.mode | 1);
        StringResources.renderTextStyle(this.style, this.text, this.size, this.bold, composer, i);
        return Unit.INSTANCE;
    }
}
