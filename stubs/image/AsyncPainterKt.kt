// Library name: Coil's AsyncImage in compiled form (LazyItemContent's cover image: the url in the modifier's bounds,
// every other parameter at its default).
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object AsyncPainterKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun asyncImage(changed: Int, composer: Composer, modifier: Modifier, url: Any?) {
        val block: @androidx.compose.runtime.Composable () -> Unit = { AsyncImage(model = url, contentDescription = null, modifier = modifier) }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
