package ne

import M0.callComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * hh.ComposeLambda kind 6's host: a holder of a composable content that reports a result to the callback it is drawn
 * with (m0). Nothing builds it yet (a holder holds and draws what it holds).
 */
class e_2(private val content: @Composable (onResult: (Any?) -> Unit) -> Unit) {
    @Suppress("UNUSED_PARAMETER")
    fun m0(onResult: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        composer.callComposable { content { onResult(it) } }
}
