/*
 * Holds a coroutine body that the effect's scope starts once. The body then repeats the action for
 * as long as the owner lives.
 */
package app.remotetext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** ComposeUtils.RunOnLifecycle's effect (kind 22): runs the action each time the owner is resumed. */
class LifecycleEffect(
    @JvmField val owner: LifecycleOwner?,
    @JvmField val action: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The owner must be non-null here, or !! throws. repeatOnLifecycle suspends until the owner is
     * destroyed, so the effect's coroutine lives that long.
     */
    private val body: suspend CoroutineScope.() -> Unit = {
        owner!!.repeatOnLifecycle(Lifecycle.State.RESUMED) { action.invoke() }
    }

    /**
     * Calling the suspend lambda as a Function2 with the scope and continuation starts the body as
     * a coroutine.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
