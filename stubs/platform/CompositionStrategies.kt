// Library names: ViewCompositionStrategy (androidx.compose.ui.platform) under the name that platform's importers use.
package platform

import androidx.compose.ui.platform.ViewCompositionStrategy

object CompositionStrategies {
    @JvmField val viewStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    /** An activity's content view (WorkoutActionInfoActivity): the library's default strategy. */
    @JvmField val activityStrategy: ViewCompositionStrategy = ViewCompositionStrategy.Default
}
