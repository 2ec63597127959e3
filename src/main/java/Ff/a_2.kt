package Ff

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** hh.ComposeLambda kind 20's overlay in compiled form (nothing else names it). */
object a_2 {
    /** While [shown], a spinner over the content's area; nothing otherwise. [content] is not drawn by this form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(shown: Boolean, modifier: Modifier?, content: Any?, composer: Composer, changed: Int) = composer.callComposable {
        if (shown) {
            Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
