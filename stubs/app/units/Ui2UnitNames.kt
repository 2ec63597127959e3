// Library names: Compose units (androidx.compose.ui.unit) as app.units names: TextUnit.Unspecified packed, Density.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.units

object TextUnits {
    @JvmField val UNSPECIFIED: Long = androidx.compose.ui.unit.TextUnit.Unspecified.packedValue
}
