// Library name: LocalDensity (androidx.compose.ui.platform) as app.platform.Locals.DENSITY.
package app.platform

object Locals {
    @JvmField val DENSITY: androidx.compose.runtime.CompositionLocal<androidx.compose.ui.unit.Density> =
        androidx.compose.ui.platform.LocalDensity
}
