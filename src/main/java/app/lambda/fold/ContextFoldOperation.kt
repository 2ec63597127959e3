package app.lambda.fold

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The fold steps of a coroutine context merge (app.coroutine.context.CoroutineContextUtils.mergeContexts):
 * kind 11 asks whether any element is a copyable thread-context element; 12 and 13 rebuild a context
 * with each such element replaced by its copy for the child.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ContextFoldOperation(@JvmField val kind: Int, @JvmField val arg: Int) : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (kind) {
        11 -> acc as Boolean || element is CopyableThreadContextElement<*>
        else -> (acc as CoroutineContext) + (if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
    }
}
