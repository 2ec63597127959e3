// Library names: a Box with a content lambda in compiled form (modifier, content alignment, content, composer, changed,
// defaults) and the full-height size modifier (the dim overlay's background fills the width before it), as
// app.app.beatmap.CursorUtil.dimOverlay calls them.
package layout

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ContainerLayouts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun container(modifier: Modifier, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            Box(modifier, alignment ?: Alignment.TopStart) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        }
    }

    @JvmStatic fun decorate(modifier: Modifier): Modifier = modifier.fillMaxHeight()
}
