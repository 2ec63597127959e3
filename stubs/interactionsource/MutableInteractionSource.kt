// Library name: Compose foundation's MutableInteractionSource under interactionsource.
package interactionsource

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
