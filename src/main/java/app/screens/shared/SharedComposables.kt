package app.screens.shared

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key

/** Shared composables in compiled form (app.compose.LambdaDispatcher's content kinds). */
object SharedComposables {
    /** Compose's key(key) { content() } (LambdaDispatcher kind 22): the content is grouped under [key]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun KeyedContent(key: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.callComposable {
            key(key) { content.invoke(currentComposer, 0) }
        }
    }
}
