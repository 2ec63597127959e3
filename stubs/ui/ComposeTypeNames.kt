// Library names: Compose UI types under the names that com.bumptech.glide.f_2 imports from `ui`.
package ui

typealias Modifier = androidx.compose.ui.Modifier
typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
typealias F0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
