// Library names: Compose's software keyboard controller, a() its hide().
package ui

import androidx.compose.ui.platform.SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
