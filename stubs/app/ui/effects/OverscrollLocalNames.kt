// Library name: Compose foundation's LocalOverscrollConfiguration under the short name Z_2.a, holding the app's
// OverscrollConfig (Y_2); its default is a fresh default configuration (SingletonProvider kind 14 makes the same), and
// SettingsLambdaSelector kind 9 reads it (null when a composition provides none).
package app.ui.effects

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object Z_2 {
    @JvmField
    val a: ProvidableCompositionLocal<OverscrollConfig?> = compositionLocalOf { OverscrollConfig() }
}
