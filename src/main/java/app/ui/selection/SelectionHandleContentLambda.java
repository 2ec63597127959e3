/*
 * Composes the content of one selection handle. When the composer must recompose, it provides
 * textLayout as LocalTextLayout and runs, inside that provider, a SelectionHandleContentBody built
 * from selection, isStart, modifier and handleSource. Otherwise it skips the group.
 */
package app.ui.selection;

import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import ui.CompositionLocals;
import ui.LayoutState;

public final class SelectionHandleContentLambda implements Function2 {
    public final LayoutState textLayout;
    public final long selection;
    public final boolean isStart;
    public final Modifier modifier;
    public final SelectionOffsetSource handleSource;

    public SelectionHandleContentLambda(LayoutState layoutState, long selection, boolean isStart, Modifier modifier2, SelectionOffsetSource selectionOffsetSource) {
        this.textLayout = layoutState;
        this.selection = selection;
        this.isStart = isStart;
        this.modifier = modifier2;
        this.handleSource = selectionOffsetSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Bit 0 of flags, and whether the low two bits differ from 2, decide recomposition. For
        // example, flags 2 passes 0 and false, while flags 3 passes 1 and true.
        if (composer.shouldRecompose(flags & 1, (flags & 3) != 2)) {
            ProvidedValue providedValue = CompositionLocals.LocalTextLayout.provides(this.textLayout);
            ComposeRuntime.CompositionLocalProvider(providedValue, ComposableLambdaFactory.composableLambda(1260045569, new SelectionHandleContentBody(this.selection, this.isStart, this.modifier, this.handleSource), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
