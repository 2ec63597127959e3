// Library names for kotlinx.coroutines' dispatcher as the merged copy app.coroutine.context.CoroutineDispatcher uses them:
// x_2 = the stdlib's AbstractCoroutineContextKey (made concrete) (a polymorphic key over a base key and a safe cast), I0_2 the unconfined
// dispatcher's type (one that needs no dispatch; a stand-in marker).
@file:OptIn(ExperimentalStdlibApi::class)

package app.coroutine.context

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext

open class x_2<B : CoroutineContext.Element, E : B>(baseKey: CoroutineContext.Key<B>, safeCast: (element: CoroutineContext.Element) -> E?) :
    AbstractCoroutineContextKey<B, E>(baseKey, safeCast)

interface I0_2
