// Library names: Compose foundation's interactions (androidx.compose.foundation.interaction) under the
// short name that compiled code uses: k_2 MutableInteractionSource.
package o0

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k_2 = MutableInteractionSource

/** A press interaction (o0.m_2) and any interaction (o0.j_2). */
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias j_2 = androidx.compose.foundation.interaction.Interaction

/** MutableInteractionSource.tryEmit under its short name b (`import o0.b`; MultiCaseLambda's completion handler). */
fun MutableInteractionSource.b(interaction: androidx.compose.foundation.interaction.Interaction): Boolean = tryEmit(interaction)
