// Library names: the Compose runtime's effects in compiled form (runtime.Effects: collectAsState, LaunchedEffect) and
// Composer.Empty, under the names app.lambdas2.PlanSettingContent imports from app.compose.
package app.compose

typealias ComposeEffects = runtime.Effects

object ComposerConstants {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
