package app.lambda.ui

import app.coroutine.context.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The dispatcher key's safe cast (CoroutineDispatcher.Key, kind 17): the element when it is a CoroutineDispatcher, else null. */
class ElementCast(@JvmField val kind: Int) : Function1<CoroutineContext.Element, CoroutineDispatcher?> {
    override fun invoke(element: CoroutineContext.Element): CoroutineDispatcher? = element as? CoroutineDispatcher
}
