@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// Library name: a LifecycleCoroutineScope launch under its short name a (the workout-done pages start their delayed
// animations with lifecycleScope.a { delay(...); ... }): launch in the lifecycle's scope, cancelled when it is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.a(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** The same launch with a compiled coroutine class (a SuspendLambda of arity 2, i.e. suspend CoroutineScope.() -> Unit). */
@Suppress("UNCHECKED_CAST")
fun LifecycleCoroutineScope.a(block: kotlin.coroutines.jvm.internal.SuspendLambda): Job =
    launch(block = block as suspend CoroutineScope.() -> Unit)
