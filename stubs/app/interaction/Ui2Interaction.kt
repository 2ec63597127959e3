// Library name: MutableInteractionSource (androidx.compose.foundation.interaction) as app.interaction.InteractionSourceRef.
package app.interaction

typealias InteractionSourceRef = androidx.compose.foundation.interaction.MutableInteractionSource
