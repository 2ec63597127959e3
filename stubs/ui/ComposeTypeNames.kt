// Library names: Compose UI types under the names that com.bumptech.glide.f_2 imports from `ui`.
package ui

typealias Modifier = androidx.compose.ui.Modifier
