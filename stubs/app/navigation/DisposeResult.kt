// Library names: an empty DisposableEffect result (NavHost's lifecycle-owner effect disposes nothing) and navigation-
// compose's ComposeNavigator under app.navigation (ui.compose.DispatchingFunction1 kinds 5 and 6).
package app.navigation

import androidx.compose.runtime.DisposableEffectResult

class DisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
