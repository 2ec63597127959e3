package app.paywall

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The discount section's launched effect (kind 0): tells the caller once that the section is shown. */
class LaunchedCall(
    @JvmField val onShown: Function0<Unit>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { onShown?.invoke() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
