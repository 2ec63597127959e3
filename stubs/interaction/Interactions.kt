// Library name: a remembered MutableInteractionSource (Compose foundation) in compiled form, created through the given composer.
package interaction

import M0.callComposable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

object Interactions {
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        composer.callComposable { remember { MutableInteractionSource() } }
}
