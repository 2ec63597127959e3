package app.lambda.fold

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The fold steps of a coroutine context merge (app.coroutine.context.CoroutineContextUtils.mergeContexts):
 * kind 11 asks whether any element is a copyable thread-context element; 12 rebuilds the scope's context with
 * each such element merged with the one of its key in [leftover] (which it takes out of [leftover]), else copied
 * for the child when [arg] is 1 (a new coroutine); 13 rebuilds a context with each such element copied for the child.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class ContextFoldOperation(@JvmField val kind: Int, @JvmField val arg: Int, @JvmField var leftover: CoroutineContext = EmptyCoroutineContext) : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (kind) {
        11 -> acc as Boolean || element is CopyableThreadContextElement<*>
        12 -> {
            val added = if (element is CopyableThreadContextElement<*>) leftover[element.key] else null
            if (added != null) leftover = leftover.minusKey(element.key)
            (acc as CoroutineContext) + when {
                element !is CopyableThreadContextElement<*> -> element
                added != null -> (element as CopyableThreadContextElement<Any?>).mergeForChild(added)
                arg == 1 -> element.copyForChild()
                else -> element
            }
        }
        else -> (acc as CoroutineContext) + (if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
    }
}
