package app.progress

import app.coroutine.SuspendBlock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The cursor blink's restart as a coroutine-scope block (UiEffectCoroutine kind 10 hands it the cursor state with
 * kind 5): app.coroutine.SuspendBlock, whose case 5 takes the same (state, scope) and swaps in a new blink job.
 */
@Suppress("UNCHECKED_CAST")
fun ProgressCoroutine(captured: Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    SuspendBlock(captured, completion, kind) as suspend CoroutineScope.() -> Any?
