// Library names: Compose foundation's MutableInteractionSource; a = emit (`import E0.a`).
package E0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
