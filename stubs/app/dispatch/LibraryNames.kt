// Library member as app.dispatch.DispatchFunction kind 0 calls it (same package): Deferred.completedValue = getCompleted.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch

import kotlinx.coroutines.Deferred

internal fun Deferred<*>.completedValue(): Any? = getCompleted()
