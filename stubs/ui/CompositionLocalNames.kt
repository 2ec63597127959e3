// Library names: compose-ui's composition locals under the short name ui.l0_2 (h LocalDensity, s LocalViewConfiguration)
// and ui.K0_2 = androidx.compose.ui.platform.ViewConfiguration.
package ui

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration

typealias K0_2 = androidx.compose.ui.platform.ViewConfiguration

object l0_2 {
    @JvmField val h = LocalDensity
    @JvmField val s = LocalViewConfiguration
}
