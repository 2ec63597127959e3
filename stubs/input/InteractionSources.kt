// Library name: remember { MutableInteractionSource() } in compiled form under the name input.InteractionSources.
package input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionSources {
    @JvmStatic fun remember(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
