// Library names: Compose foundation's press interactions under the names that ValueUpdateLambda (kind 2: a clickable's
// pending press, released or cancelled into its interaction source) imports.
package app.activity.coroutine

import androidx.compose.foundation.interaction.PressInteraction

typealias Params = androidx.compose.foundation.interaction.Interaction
typealias Request2 = PressInteraction.Press
typealias StateValueEmpty = PressInteraction.Cancel
typealias StateValueLoaded = PressInteraction.Release
