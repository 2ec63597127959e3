/*
 * Pointer input handler that runs drag detection through ActionDispatcher.detectDrag. It passes a
 * DragGesture over state and interactionSource, and a ScopeLauncher in mode 0 that launches
 * ResetOnUserInput on scope for source and onDrag.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import coil.request.MutableStateHolder;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import gestures.ActionDispatcher;
import gestures.DragState;
import input.ActivityHost;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final MutableState state;
    public final MutableStateHolder interactionSource;
    public final CoroutineScope scope;
    public final DragState source;
    public final MutableState onDrag;

    public PointerGestureHandler(MutableState mutableState, MutableStateHolder mutableStateHolder, CoroutineScope coroutineScope, DragState source, MutableState mutableState2) {
        this.state = mutableState;
        this.interactionSource = mutableStateHolder;
        this.scope = coroutineScope;
        this.source = source;
        this.onDrag = mutableState2;
    }

    @Override
    public final Object invoke(ActivityHost host, Continuation continuation) {
        // Passes the continuation through so that detectDrag may suspend this handler.
        Object d = ActionDispatcher.detectDrag(host, null, new DragGesture(this.state, this.interactionSource, null), new ScopeLauncher(this.scope, this.source, this.onDrag, 0), continuation, 3);
        // If detectDrag suspended, its COROUTINE_SUSPENDED marker must go back to the caller so
        // the coroutine can be resumed later; any other result is replaced by Unit.
        if (d != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return d;
    }

}
