// Library names: Compose's software keyboard controller under its short name m0_2, a() its hide().
package ui

import androidx.compose.ui.platform.SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
