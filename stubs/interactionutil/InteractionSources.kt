// Library name: a remembered MutableInteractionSource as compiled code makes it (ScreenContentLambda), through the
// composer it hands in.
package interactionutil

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionSources {
    @JvmStatic fun rememberSource(composer: Composer): MutableInteractionSource = interaction.Interactions.rememberInteractionSource(composer)
}
