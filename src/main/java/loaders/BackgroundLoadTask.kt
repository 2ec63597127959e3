package loaders

import android.content.Context
import app.media.VideoSource
import continuations.ContinuationRef
import coroutinesupport.SuspendLambdaBase
import androidx.compose.runtime.MutableState

/**
 * The player's background still load (app.media.PlayerSourceLoader, on the IO dispatcher): kind 5 loads one source's
 * still, kind 6 the first non-empty source's of a list, into previous (the still the player shows when its next load
 * starts); pending is true while the load runs.
 */
class BackgroundLoadTask(
    val payload: Any?,
    val context: Context,
    val pending: MutableState<Any?>,
    val previous: MutableState<Any?>,
    completion: ContinuationRef?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef =
        BackgroundLoadTask(payload, context, pending, previous, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as ContinuationRef) as BackgroundLoadTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val source = when (kind) {
            5 -> payload as VideoSource
            else -> (payload as List<*>).firstOrNull { it is VideoSource && !it.isEmpty() } as VideoSource?
        }
        if (source == null || source.isEmpty()) return Unit
        pending.value = true
        try {
            previous.value = source.toBitmap(context)
        } finally {
            pending.value = false
        }
        return Unit
    }
}
