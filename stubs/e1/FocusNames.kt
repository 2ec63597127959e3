// Library names: short names of Compose focus (androidx.compose.ui.focus): j_2 FocusManager.
package e1

typealias j_2 = androidx.compose.ui.focus.FocusManager
