/*
 * Callback that, each time it receives an Offset, launches a ResetOnUserInput coroutine on scope
 * for source and state, carrying its own mode into it as 0 or 1.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeLauncher implements Function1 {
    public final CoroutineScope scope;
    public final DraggableState source;
    public final MutableState state;
    public final int mode;

    public ScopeLauncher(CoroutineScope coroutineScope, DraggableState source, MutableState mutableState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.source = source;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument must be an Offset, or the cast throws.
        Offset packedOffset = (Offset) obj;
        DraggableState source = this.source;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // The launched job is not kept, so it cannot be cancelled through this object.
                DelayUtils.launch(coroutineScope, null, null, new ResetOnUserInput(source, this.state, null, 0), 3);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 launches the mode-1 coroutine.
                DelayUtils.launch(coroutineScope, null, null, new ResetOnUserInput(source, this.state, null, 1), 3);
                return Unit.INSTANCE;
        }
    }

}
