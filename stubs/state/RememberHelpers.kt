// Library name: a remembered MutableInteractionSource in compiled form (interaction.Interactions) under the name ui.dialog.RatingDialogUi calls.
package state

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object RememberHelpers {
    @JvmStatic
    fun rememberInteraction(composer: Composer): MutableInteractionSource = interaction.Interactions.rememberInteractionSource(composer)
}
