package app.layout

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Containers that the merged page lambdas call in compiled form (LambdaDispatcher kind 9):
 * Container(modifier, content) draws the content in a box with the modifier.
 */
object ContentContainers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Container(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.callComposable { Box(modifier) { content.invoke(currentComposer, 0) } }
    }
}
