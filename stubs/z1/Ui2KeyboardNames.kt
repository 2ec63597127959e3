// Library names: the software keyboard controller, and its hide() as a() (`import z1.a`).
package z1

fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = hide()
