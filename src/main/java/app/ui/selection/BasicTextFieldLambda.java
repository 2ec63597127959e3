/*
 * Captures every argument of one SharedUtils.DirectionalBox call so the call can be replayed later
 * with whichever Composer is passed in. invoke takes that Composer and an Integer, adjusts the
 * captured changed flags and returns Unit.
 */
package app.ui.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import shape.BoxShape;
import shared.SharedUtils;

public final class BasicTextFieldLambda implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final long offset;
    public final BoxShape style;
    public final SelectionOffsetSource state;
    public final float strokeWidth;
    public final boolean readOnly;
    public final Modifier colors;

    public BasicTextFieldLambda(SelectionOffsetSource selectionOffsetSource, boolean enabled, BoxShape boxShape, boolean readOnly, long offset, float strokeWidth, Modifier colors, int changed) {
        this.state = selectionOffsetSource;
        this.enabled = enabled;
        this.style = boxShape;
        this.readOnly = readOnly;
        this.offset = offset;
        this.strokeWidth = strokeWidth;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SelectionOffsetSource state = this.state;
        boolean enabled = this.enabled;
        BoxShape style = this.style;
        boolean readOnly = this.readOnly;
        long offset = this.offset;
        float strokeWidth = this.strokeWidth;
        Modifier colors = this.colors;
        // Sets bit 0 of the captured flags before ComposeRuntime.updateChangedFlags. For example,
        // changed 4 becomes 5, while 5 stays 5.
        int updatedChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        SharedUtils.DirectionalBox(state, enabled, style, readOnly, offset, strokeWidth, colors, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
