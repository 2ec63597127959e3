// Library names: Compose foundation's interactions (androidx.compose.foundation.interaction) under the
// short name that compiled code uses: MutableInteractionSource.
package o0

import androidx.compose.foundation.interaction.MutableInteractionSource

/** MutableInteractionSource.tryEmit under its short name b (`import o0.b`; MultiCaseLambda's completion handler). */
fun MutableInteractionSource.b(interaction: androidx.compose.foundation.interaction.Interaction): Boolean = tryEmit(interaction)
