// Library name: the ViewCompositionStrategy that ComposeViews inside RecyclerView rows use (ProfileItemDelegate):
// DisposeOnDetachedFromWindowOrReleasedFromPool, Compose UI's default for pooled list items.
package compose

import androidx.compose.ui.platform.ViewCompositionStrategy

object ComposeStrategies {
    @JvmField
    val itemStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
}
