// Library names: androidx.compose.ui.unit types under the `unit` names that com.bumptech.glide.f_2 imports.
package unit

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
