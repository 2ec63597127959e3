package app.coroutine.context

import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.J0_2
import app.coroutine.context.K0_2
import app.coroutine.context.M_2
import app.coroutine.context.P_2
import app.lambda.fold.ContextFoldOperation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineContextUtils {
    /**
     * Adds [addedContext] to [context]. When either side reports elements that need folding,
     * both are folded first and the results are combined.
     */
    @JvmStatic
    fun mergeContexts(
        context: CoroutineContext,
        addedContext: CoroutineContext,
        isNewCoroutine: Boolean
    ): CoroutineContext {
        // Both contexts are checked before anything is folded, so when neither reports elements to
        // fold the result is a plain `+` and no fold runs.
        val contextNeedsFold = context.fold<Any?>(false, ContextFoldOperation(11, 0)) as Boolean
        val addedNeedsFold = addedContext.fold<Any?>(false, ContextFoldOperation(11, 0)) as Boolean
        if (!contextNeedsFold && !addedNeedsFold) {
            return context + addedContext
        }
        // What is left of addedContext after the merge is folded only when addedContext reports such
        // elements itself; otherwise it is added unchanged.
        var leftover = addedContext
        val merge = ContextFoldOperation(12, if (isNewCoroutine) 1 else 0, leftover)
        val folded = context.fold<Any?>(EmptyCoroutineContext, merge) as CoroutineContext
        leftover = merge.leftover
        if (addedNeedsFold) {
            leftover = leftover.fold<Any?>(EmptyCoroutineContext, ContextFoldOperation(13, 0)) as CoroutineContext
        }
        // `+` lets the right side win, so an element in leftover replaces a same-key element from
        // folded.
        return folded + leftover
    }

    /**
     * Builds the context for a coroutine started in this scope; the default dispatcher is added
     * when the result has no [ContinuationInterceptor].
     */
    @JvmStatic
    fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(L(), context, true)
        val defaultDispatcher = P_2.a
        // The identity check skips the interceptor lookup when the result already is the default
        // dispatcher.
        return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null)
            combined + defaultDispatcher else combined
    }

    /**
     * When [context] carries the undispatched marker, walks up the caller frames of this continuation
     * to the nearest undispatched coroutine frame, stores the thread context on it and returns it.
     * Returns `null` when there is no marker or no such frame.
     */
    @JvmStatic
    fun Fb.d_2<*>.undispatchedCompletion(context: CoroutineContext, oldValue: Any?): J0_2? {
        var completion: J0_2? = null
        if (this is CoroutineStackFrame && context[K0_2.a] != null) {
            var frame: CoroutineStackFrame = this
            // The walk stops at an M_2 frame, at a frame without a caller, or at the first J0_2
            // caller frame. This frame itself is never taken as the completion.
            while (frame !is M_2) {
                frame = frame.callerFrame ?: break
                if (frame is J0_2) {
                    completion = frame
                    break
                }
            }
            completion?.e0(context, oldValue)
            return completion
        }
        // Reached when this is not a Hb.d_2 or the context lacks the K0_2.a element; completion is
        // always null here.
        return completion
    }
}
