// Library names: Compose UI's composition locals (androidx.compose.ui.platform) under the short name
// z1.l0_2 that compiled code reads them by: h LocalDensity, i LocalFocusManager, p
// LocalSoftwareKeyboardController, s LocalViewConfiguration; a0_2.e a ComposeView's composition strategy.
package z1

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration

object l0_2 {
    @JvmField val h = LocalDensity
    @JvmField val i = LocalFocusManager
    @JvmField val p = LocalSoftwareKeyboardController
    @JvmField val s = LocalViewConfiguration
}

/** ViewCompositionStrategy: e DisposeOnViewTreeLifecycleDestroyed (the strategy of a ComposeView in a fragment). */
object a0_2 {
    @JvmField val e: androidx.compose.ui.platform.ViewCompositionStrategy =
        androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
