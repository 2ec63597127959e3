// Library name: foundation's MutableInteractionSource under the name ui.dialog.RatingDialogUi casts its remembered source to.
package interaction

typealias InteractionState = androidx.compose.foundation.interaction.MutableInteractionSource

/** The same type under the name ScreenContentLambda imports. */
typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
