// Library names: Compose foundation layout in compiled form under layout.Layouts: container = Box(modifier,
// contentAlignment, content) (defaults bit 1: TopStart), insetsPadding = Modifier.systemBarsPadding(), spacer = Spacer.
package layout

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Layouts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun container(modifier: Modifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = content as Function3<BoxScope, Composer, Int, Unit>
        composer.callComposable {
            Box(modifier, if (defaults and 2 != 0 || alignment == null) Alignment.TopStart else alignment) {
                // The changed argument is ignored and the content gets 0, so it compares its own
                // inputs rather than taking the caller's bits as the library's compiled Box passes
                // them on.
                body.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) {
        composer.callComposable { Spacer(modifier) }
    }
}
