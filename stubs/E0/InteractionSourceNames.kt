// Library names: Compose foundation's MutableInteractionSource under E0.f_2; a = emit (`import E0.a`).
package E0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
