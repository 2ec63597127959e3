// Library names: composition locals (androidx.compose.ui.platform) under the name that ui's importers use.
package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

/**
 * Only LocalDensity (four names) and LocalFocusManager; other platform locals are absent.
 */
object CompositionLocals {
    @JvmField val density: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LOCAL_DENSITY: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val localDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val focusManager: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> =
        androidx.compose.ui.platform.LocalFocusManager
}
