package zf

import M0.callComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * hh.ComposeLambda kind 28's host: a holder of a composable content drawn with an action (okhttp3.internal.http2.c_2
 * kind 21 over the host) and a result callback (m0). Nothing builds it yet (a holder holds and draws it).
 */
class b_2(private val content: @Composable (action: () -> Unit, onResult: (Any?) -> Unit) -> Unit) {
    @Suppress("UNUSED_PARAMETER")
    fun m0(changed: Int, composer: Composer, action: Function0<Unit>, onResult: Function1<Any?, Unit>) =
        composer.callComposable { content({ action() }, { onResult(it) }) }
}
