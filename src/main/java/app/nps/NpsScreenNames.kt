package app.nps

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The NPS screens under the class name that compiled callers use: prompt is the Done header (RenderHeader, whose
 * only other caller is its own restart), as the header lambda (ComposeSlotBlock kind 13) calls it with no modifier.
 */
object NpsScreens {
    @JvmStatic
    fun prompt(modifier: Modifier?, composer: Composer, changed: Int) = RenderHeader(modifier ?: Modifier, composer, changed)
}
