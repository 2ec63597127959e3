// Library name: Compose foundation's MutableInteractionSource under the name that compiled-form code imports.
package app.activity.coroutine

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
